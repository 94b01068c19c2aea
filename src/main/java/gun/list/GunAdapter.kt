/*
 * Shows each Gun as a list row with its thumbnail and name, and covers guns the LockChecker
 * reports as locked with an overlay and a lock icon from app assets. A tap is routed by lock
 * state: locked guns go to onItemClick, unlocked ones to the base adapter's dataListener with the
 * bound position.
 */
package gun.list

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.recycler.BaseRecyclerViewAdapter
import app.recycler.BindingViewHolder
import com.taltenia.gun_sound.databinding.ItemGunBinding
import common.hoangdz.lib.extensions.appendUrlPath
import common.hoangdz.lib.extensions.clickNoAnim
import common.hoangdz.lib.extensions.layoutInflater
import common.hoangdz.lib.extensions.visibleBy
import calrivio.Gun
import image.load
import lock.LockChecker

class GunAdapter constructor(
    context: Context, private val lockChecker: LockChecker
) : BaseRecyclerViewAdapter<Gun>(context) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return GunViewHolder(ItemGunBinding.inflate(appContext.layoutInflater, parent, false))
    }

    var onItemClick: ((Gun) -> Unit)? = null

    inner class GunViewHolder(binding: ItemGunBinding) :
        BindingViewHolder<ItemGunBinding, Gun>(binding) {

        override fun bind(vb: ItemGunBinding, data: Gun, position: Int) = with(vb) {
            imgGun.load(data.getThumbPath())

            // One lock result drives both views, so the overlay and the lock icon are always shown
            // or hidden as a pair.
            val isLocked = lockChecker.isLocked(data)

            imgLock.visibleBy(isLocked)
            imgOverlay.visibleBy(isLocked)

            // The asset images load only for locked rows; unlocked rows just hide both views.
            if (isLocked) {
                imgOverlay.load(overlayUrl)
                imgLock.load(lockIconUrl)
            }

            tvName.text = data.name

            itemView.clickNoAnim {
                // Lock state is read again at tap time instead of reusing isLocked from bind.
                if (lockChecker.isLocked(data)) {
                    onItemClick?.invoke(data)
                } else {
                    dataListener?.invoke(data, position)
                }
            }
        }
    }

    companion object {
        private val lockIconUrl = "file:///android_asset/".appendUrlPath("other/ic_lock.png")
        private val overlayUrl = "file:///android_asset/".appendUrlPath("other/mask.png")
    }
}
