/*
 * Builds a list of selectable weapon-type entries from text taken from the view's XML attributes
 * or a later setupMenu call, and tracks the selected one. A click goes through the
 * selectedMenuItem setter, which unhighlights the previous entry, highlights the new one and
 * reports its index to onMenuSelected unless requestBlockSelectItemCallback is set.
 */
package com.taltenia.gun_sound.component.main.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.res.use
import common.hoangdz.lib.extensions.clickNoAnim
import common.hoangdz.lib.extensions.invisible
import common.hoangdz.lib.extensions.layoutInflater
import common.hoangdz.lib.extensions.visible
import com.taltenia.gun_sound.databinding.ItemMenuMainWeaponsBinding
import com.taltenia.gun_sound.databinding.LayoutWeaponsTypeMenuBinding
import ui.UiHandler
import com.gun.simulator.shot.sounds.R

class WeaponsTypeMenuView(context: Context, attrs: AttributeSet?) :
    UiHandler<LayoutWeaponsTypeMenuBinding>(context, attrs) {
    /**
     * Starts at 0 with nothing highlighted; the first assignment does the highlighting, and
     * assigning the current index again still fires the callback.
     */
    var selectedMenuItem = 0
        set(position) {
            // The range check skips an index left over after setupMenu rebuilds a shorter list;
            // the new position must still be a valid index.
            if (field > -1 && field < menuItemViews.size) {
                val previous = menuItemViews[field]
                previous.root.isSelected = false
                previous.tvContent.isSelected = false
                previous.imgTriangleSelector.invisible()
            }
            val current = menuItemViews[position]
            // With requestBlockSelectItemCallback true, code can move the highlight without
            // echoing the change to onMenuSelected.
            if (!requestBlockSelectItemCallback)
                onMenuSelected?.invoke(position)
            current.root.isSelected = true
            current.tvContent.isSelected = true
            current.imgTriangleSelector.visible()
            field = position
        }
    var onMenuSelected: ((Int) -> Unit)? = null
    private val menuItemViews by lazy { mutableListOf<ItemMenuMainWeaponsBinding>() }
    var requestBlockSelectItemCallback = false

    init {
        context.obtainStyledAttributes(attrs, R.styleable.WeaponsTypeMenuView).use {
            // The menu entries declared in XML
            it.getTextArray(R.styleable.WeaponsTypeMenuView_menuItems)
                ?.takeIf { it.isNotEmpty() }
                ?.let {
                    setupMenu(it.toMutableList())
                }
        }
    }

    fun setupMenu(items: List<CharSequence>) {
        // Clearing both views and bindings keeps menuItemViews indexes matching child order, so a
        // repeated call replaces entries instead of appending.
        binding.lnParent.removeAllViews()
        menuItemViews.clear()
        items.forEachIndexed { position, name ->
            ItemMenuMainWeaponsBinding.inflate(context.layoutInflater, null, false)
                .also {
                    it.tvContent.text = name
                    it.root.clickNoAnim { selectedMenuItem = position }
                    menuItemViews.add(it)
                    binding.lnParent.addView(it.root)
                }
        }
    }

    override fun LayoutWeaponsTypeMenuBinding.onBindView() {
        // Nothing to bind here; items are added in setupMenu
    }
}
