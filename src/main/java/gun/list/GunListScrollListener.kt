package gun.list

import androidx.recyclerview.widget.RecyclerView
import com.taltenia.gun_sound.component.main.MainActivity
import common.hoangdz.lib.extensions.launchIO
import common.hoangdz.lib.extensions.runMain
import androidx.lifecycle.lifecycleScope

class GunListScrollListener(private val activity: MainActivity) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Going idle clears scrollingToType, so the next scroll tracks the visible type again.
            activity.scrollingToType = false
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (activity.scrollingToType) return
        // The previous job is cancelled, so only the latest scroll picks a type.
        activity.visibleTypeJob?.cancel(null)
        activity.visibleTypeJob = activity.lifecycleScope.launchIO {
            // Pick the gun type whose guns take up the largest share of the visible items
            val selected = synchronized(activity) {
                // If either call throws, -1 means that no type gets selected.
                val first = try {
                    activity.layoutManager.findFirstVisibleItemPosition()
                } catch (e: Exception) {
                    return@synchronized -1
                }
                // The + 1 makes last exclusive for subList. That is why the check below lets it
                // equal size.
                val last = try {
                    activity.layoutManager.findLastVisibleItemPosition()
                } catch (e: Exception) {
                    return@synchronized -1
                } + 1

                var index = -1
                if (first <= last && first in activity.gunAdapter.items.indices && last in 0..activity.gunAdapter.items.size) {
                    val gunList = activity.gunAdapter.items.subList(first, last)
                    var percent = 1f

                    var i = 0

                    for (type in activity.gunViewModel.gunTypes) {
                        val gunCount = type.guns.size
                        var hiddenCount = type.guns.size
                        for (gun in gunList) {
                            if (type.guns.contains(gun)) {
                                hiddenCount--
                            }
                        }

                        // hiddenCount / gunCount is the share of this type's guns that are not
                        // visible. For example, 4 guns with 3 visible gives 0.25. The smallest
                        // share wins. A type with none visible never beats the start value of 1,
                        // and ties keep the earlier type.
                        if (hiddenCount * 1f / gunCount < percent) {
                            percent = hiddenCount * 1f / gunCount
                            index = i
                        }
                        i++
                    }
                }
                index
            }

            if (selected in 0 until activity.gunViewModel.gunTypes.size) {
                runMain {
                    // Blocking the select callback around the programmatic change keeps the menu
                    // from treating it as an item selection.
                    activity.binding.weaponTypeMenu.requestBlockSelectItemCallback = true
                    activity.binding.weaponTypeMenu.selectedMenuItem = selected
                    activity.binding.weaponTypeMenu.requestBlockSelectItemCallback = false
                }
            }
        }
    }
}
