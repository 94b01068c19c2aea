package common.hoangdz.lib.extensions

import android.content.Context
import java.io.IOException

/**
 * Joins with exactly one '/': "guns/".appendUrlPath("/a") and "guns".appendUrlPath("a") both
 * give "guns/a". An empty base gives the path itself ("".appendUrlPath("a") is "a").
 */
fun String.appendUrlPath(path: String): String =
    if (isEmpty()) path else removeSuffix("/") + "/" + path.removePrefix("/")

/**
 * "guns/a/thumb.png" gives "file:///android_asset/guns/a/thumb.png".
 */
fun String.mergeToAndroidAssetsPath(): String = "file:///android_asset/".appendUrlPath(this)

/**
 * "effects/fire.atlas" gives "fire".
 */
fun String.getNameOfPathWithoutExt(): String = substringAfterLast('/').substringBeforeLast('.')

/**
 * @return the asset's text, or null when it can't be read
 */
fun Context.readStringFromAsset(path: String): String? = try {
    // use closes the reader, and with it the asset stream, even when readText throws.
    assets.open(path).bufferedReader().use { it.readText() }
} catch (e: IOException) {
    null
}
