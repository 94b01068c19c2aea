/*
 * Fragment helpers show short toasts from resource or text, and show dialogs through the child
 * fragment manager.
 */
package common.hoangdz.lib.extensions

import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.DialogFragment

fun Fragment.toastMsg(msg: Int) {
    // requireActivity throws when the fragment is detached; the catch only prints it, so no toast
    // appears.
    try { Toast.makeText(requireActivity(), getString(msg), Toast.LENGTH_SHORT).show() } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun Fragment.toastMsg(msg: String) {
    try { Toast.makeText(requireActivity(), msg, Toast.LENGTH_SHORT).show() } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun Fragment.showDialog(dialogFragment: DialogFragment) {
    dialogFragment.show(childFragmentManager, dialogFragment::class.java.simpleName)
}
