/*
 * Each call reads or writes the bound property directly, so a row never holds its own copy and
 * always shows the current stored value.
 */
package setting

import kotlin.reflect.KMutableProperty0

/**
 * One settings row: its icon, its title and the stored flag that its switch shows and sets.
 */
class SettingItem(val iconRes: Int, val titleRes: Int, private val flag: KMutableProperty0<Boolean>) {
    fun isChecked() = flag.get()

    fun setChecked(checked: Boolean) = flag.set(checked)
}
