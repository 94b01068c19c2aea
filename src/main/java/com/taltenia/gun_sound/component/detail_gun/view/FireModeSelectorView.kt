/*
 * Builds a list of checkbox-style fire mode rows from ItemSelectorData. Each row shows the item
 * name and takes its checked look from the item's state function at build time. Clicks go to a
 * FireModeClickListener that receives the item, this view and the row's binding. checkViews
 * collects each row's check image in build order.
 */
package com.taltenia.gun_sound.component.detail_gun.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import ui.UiHandler
import com.taltenia.gun_sound.databinding.ItemFireSelectorBinding
import com.taltenia.gun_sound.databinding.LayoutFireModeSelectorBinding
import common.hoangdz.lib.extensions.clickNoAnim
import common.hoangdz.lib.extensions.layoutInflater
import detailview.FireModeClickListener

class FireModeSelectorView(context: Context, attrs: AttributeSet?) :
    UiHandler<LayoutFireModeSelectorBinding>(context, attrs) {
    internal val checkViews by lazy { mutableListOf<ImageView>() }

    fun setItemSelector(items: List<ItemSelectorData>) {
        // Old rows leave the layout here, but checkViews is not cleared, so each call appends
        // after earlier entries.
        binding.lnParent.removeAllViews()
        items.forEach {
            val bindingItem = ItemFireSelectorBinding.inflate(context.layoutInflater, null, false)
            // state() is read once, here, so the check image shows the state at build time.
            bindingItem.imgCheckBox.isSelected = it.state()
            bindingItem.tvCheckbox.text = it.name
            bindingItem.root.clickNoAnim(
                FireModeClickListener(
                    it,
                    this@FireModeSelectorView,
                    bindingItem
                )
            )
            checkViews.add(bindingItem.imgCheckBox)
            binding.lnParent.addView(bindingItem.root)
        }
    }

    data class ItemSelectorData(
        @JvmField val key: String,
        val name: String,
        val state: () -> Boolean,
        @JvmField val onStateChange: (Boolean) -> Unit
    )


}
