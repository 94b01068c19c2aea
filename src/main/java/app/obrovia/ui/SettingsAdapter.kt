/*
 * Renders SettingItem rows with an icon, a title and a switch. Each bind detaches the old switch
 * listener, restores the item's checked state and makes the whole row toggle the switch. Any
 * resulting change then reaches that item's SwitchCheckedChangeListener.
 */
package app.obrovia.ui

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.recycler.BaseRecyclerViewAdapter
import app.recycler.BindingViewHolder
import com.taltenia.gun_sound.databinding.ItemSettingGunDetailBinding
import common.hoangdz.lib.extensions.clickNoAnim
import common.hoangdz.lib.extensions.layoutInflater
import setting.SettingItem

class SettingsAdapter(context: Context) : BaseRecyclerViewAdapter<SettingItem>(context) {

    inner class SettingViewHolder(binding: ItemSettingGunDetailBinding) :
        BindingViewHolder<ViewBinding, Any?>(binding) {
        override fun bind(
            binding: ViewBinding, item: Any?, position: Int
        ) {
            // The holder is typed with generic ViewBinding and Any?, so the concrete types are
            // restored here. An item of any other type throws ClassCastException.
            binding as ItemSettingGunDetailBinding
            item as SettingItem
            binding.imgSetting.setImageResource(item.iconRes)
            binding.tvSetting.text = appContext.getString(item.titleRes)
            // The previous item's listener goes first, so the new state is not stored for it.
            binding.switchSetting.setOnCheckedChangeListener(null)
            // Set while no listener is attached, so restoring the stored state is not written back
            // to the item as a change.
            binding.switchSetting.isChecked = item.isChecked()
            binding.root.clickNoAnim {
                binding.switchSetting.toggle()
            }
            // Attached last, so only later toggles reach this item's listener, whether from the
            // switch or from a row click through toggle().
            binding.switchSetting.setOnCheckedChangeListener(SwitchCheckedChangeListener(item))
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        return SettingViewHolder(
            ItemSettingGunDetailBinding.inflate(appContext.layoutInflater, parent, false)
        )
    }
}
