/*
 * Shows a horizontal strip of weather icons taken from WeatherMenuItemsFactory, with dividers
 * between them. onBindView inflates one binding per menu item and stores it in itemBindings in
 * index order. Each item's click goes to WeatherItemClickListener with its index, and the separate
 * button goes to WeatherButtonClickListener. selectedItem indexes into itemBindings, and its
 * setter moves the selected tint from the old item to the new one.
 */
package com.taltenia.gun_sound.component.detail_gun.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import ui.UiHandler
import com.gun.simulator.shot.sounds.R
import com.taltenia.gun_sound.databinding.ItemWeatherBinding
import com.taltenia.gun_sound.databinding.LayoutWeatherViewBinding
import common.hoangdz.lib.extensions.clickNoAnim
import common.hoangdz.lib.extensions.layoutInflater
import common.hoangdz.lib.extensions.setTint
import common.hoangdz.lib.extensions.visibleBy
import detailview.WeatherButtonClickListener
import detailview.WeatherItemClickListener
import detailview.WeatherMenuItemsFactory

class WeatherView(context: Context, attrs: AttributeSet?) :
    UiHandler<LayoutWeatherViewBinding>(context, attrs) {

    /**
     * Positions here match the menuItems indices, and the selectedItem setter relies on that
     * match.
     */
    private val itemBindings by lazy { mutableListOf<ItemWeatherBinding>() }
    private val menuItems: List<WeatherMenuItem> by lazy {
        WeatherMenuItemsFactory.INSTANCE()
    }


    override fun LayoutWeatherViewBinding.onBindView() {
        menuItems.forEachIndexed { index, item ->
            val isEndItem = index == menuItems.lastIndex
            val itemBinding = ItemWeatherBinding.inflate(context.layoutInflater, null, false)
            // Each item wraps its content width and fills the strip height.
            val lParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
            // The item is tinted from selectedItem at bind time, so a value set before binding
            // still shows once the items exist.
            itemBinding.setIconTinted(
                index == selectedItem
            )
            // Only the last item has no divider; with four items, index 3 alone hides it.
            itemBinding.viewDivider.visibleBy(!isEndItem)

            itemBinding.root.clickNoAnim(
                WeatherItemClickListener(this@WeatherView, index)
            )

            itemBinding.imgWeather.setImageResource(item.iconResId)
            itemBinding.root.layoutParams = lParams
            itemBindings.add(itemBinding)
            binding.lnWeather.addView(itemBinding.root)
        }
        constraintWeatherBtn.clickNoAnim(
            WeatherButtonClickListener(this@WeatherView)
        )
    }

    /**
     * getOrNull makes out-of-range indices do nothing. Example: going from 0 to 2 untints item 0
     * and tints item 2. Setting the current value again untints that item and then tints it, so it
     * stays tinted.
     */
    var selectedItem: Int = INITIAL_SELECTED_INDEX
        set(value) {
            itemBindings.getOrNull(field)?.setIconTinted(false)
            itemBindings.getOrNull(value)?.setIconTinted(true)
            field = value
        }

    /**
     * Selected icons use color_21 and the others use color_20.
     */
    private fun ItemWeatherBinding.setIconTinted(value: Boolean) {
        imgWeather.setTint(
            if (value)
                R.color.color_21
            else R.color.color_20
        )
    }

    var onItemSelected: ((Int) -> Unit)? = null

    class WeatherMenuItem(val iconResId: Int)

    companion object {
        /**
         * The first item starts as the selected, tinted one.
         */
        const val INITIAL_SELECTED_INDEX = 0
    }

}
