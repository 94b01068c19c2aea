/*
 * Forwards each checked change, from the user or from code, to SettingItem.setChecked.
 */
package app.obrovia.ui

import android.widget.CompoundButton
import setting.SettingItem

/**
 * Stores a row's switch at once.
 */
class SwitchCheckedChangeListener(private val item: SettingItem) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        item.setChecked(isChecked)
    }
}
