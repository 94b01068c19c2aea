/*
 * Click handler built on WeatherView's binding. It flips the weather row's visibility on every
 * tap.
 */
package detailview

import android.view.View
import com.taltenia.gun_sound.component.detail_gun.view.WeatherView
import common.hoangdz.lib.extensions.visibleBy

/**
 * The weather button opens and closes the row of weather items.
 */
class WeatherButtonClickListener(private val weatherView: WeatherView) : (View) -> Unit {
    override fun invoke(view: View) {
        // Any state other than visible, including invisible, counts as closed, so a tap shows the
        // row. A visible row becomes gone.
        with(weatherView.binding.lnWeather) { visibleBy(visibility != View.VISIBLE) }
    }
}
