/*
 * Click handler for one weather item. It first records the item's index as the selection, then
 * tells the listener, if one is set.
 */
package detailview

import android.view.View
import com.taltenia.gun_sound.component.detail_gun.view.WeatherView

class WeatherItemClickListener(private val weatherView: WeatherView, private val index: Int) :
    (View) -> Unit {
    override fun invoke(view: View) {
        weatherView.selectedItem = index
        weatherView.onItemSelected?.invoke(index)
    }
}
