/*
 * One-line Glide helper: the request is bound to this view, and into replaces any request the view
 * held before.
 */
package common.hoangdz.lib.extensions

import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Loads an image URL, such as "file:///android_asset/guns/a/thumb.png", into the view.
 */
fun ImageView.loadGlide(url: String?) {
    Glide.with(this).load(url).into(this)
}
