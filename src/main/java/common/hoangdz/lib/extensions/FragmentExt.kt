/*
 * FragmentManager shorthands that commit one transaction per call and key fragments by their
 * class's simple name, so findFragment looks up what replace put in.
 */
package common.hoangdz.lib.extensions

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit

/**
 * Puts the fragment into the container, tagged by its class's simple name.
 */
fun FragmentManager.replace(container: ViewGroup, fragment: Fragment) {
    // commit is asynchronous, so findFragment may not see the fragment until the transaction runs.
    // Two fragments of the same class share one tag.
    commit { replace(container.id, fragment, fragment.javaClass.simpleName) }
}

fun FragmentManager.remove(fragment: Fragment) {
    commit { remove(fragment) }
}

/**
 * A tag that no fragment holds removes nothing.
 */
fun FragmentManager.remove(tag: String) {
    findFragmentByTag(tag)?.let { remove(it) }
}

/**
 * @return the fragment added under the simple class name of the given one, or null
 */
fun FragmentManager.findFragment(fragment: Fragment): Fragment? =
    findFragmentByTag(fragment.javaClass.simpleName)
