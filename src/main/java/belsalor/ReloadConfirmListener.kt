package belsalor

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import callback.OnWorkCallback

class ReloadConfirmListener(private val dialog: ReloadConfirmDialog) : OnWorkCallback {
    override fun onWork() {
        dialog.lifecycleScope.launch {
            // Runs the reload hook only if one is set, then closes the dialog.
            dialog.viewModel.getGunSource().onReload?.invoke()

            dialog.dismiss()
        }
    }
}
