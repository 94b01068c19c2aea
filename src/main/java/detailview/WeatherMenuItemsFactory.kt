/*
 * Supplies the weather menu's items as a function, with one shared INSTANCE. Each call builds a
 * fresh list.
 */
package detailview

import com.gun.simulator.shot.sounds.R
import com.taltenia.gun_sound.component.detail_gun.view.WeatherView

/**
 * The weather menu's items in index order: none, rain, snow, sun.
 */
class WeatherMenuItemsFactory : () -> List<WeatherView.WeatherMenuItem> {
    override fun invoke() = listOf(
        R.drawable.ic_weather_none,
        R.drawable.ic_weather_rain,
        R.drawable.ic_weather_snow,
        R.drawable.ic_weather_sun
    ).map { WeatherView.WeatherMenuItem(it) }

    companion object {
        val INSTANCE = WeatherMenuItemsFactory()
    }
}
