/*
 * Short alias that sends image loads through the Glide helper.
 */
package image

import android.widget.ImageView
import common.hoangdz.lib.extensions.loadGlide

fun ImageView.load(url: String?) = loadGlide(url)
