/*
 * Click handler for one row of the fire-mode selector. It switches that row's mode on and moves
 * the check mark to the tapped row.
 */
package detailview

import android.view.View
import com.taltenia.gun_sound.component.detail_gun.view.FireModeSelectorView
import com.taltenia.gun_sound.databinding.ItemFireSelectorBinding

class FireModeClickListener(
    private val item: FireModeSelectorView.ItemSelectorData,
    private val selectorView: FireModeSelectorView,
    private val itemBinding: ItemFireSelectorBinding
) : (View) -> Unit {
    override fun invoke(view: View) {
        // The tapped mode is turned on; the settings turn the others off, and the rows follow.
        item.onStateChange(true)
        // Each check view is compared with this row's checkbox, so only the tapped row's view ends
        // up selected.
        selectorView.checkViews.forEach { it.isSelected = it == itemBinding.imgCheckBox }
    }
}
