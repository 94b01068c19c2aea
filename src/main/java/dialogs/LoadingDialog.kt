/*
 * Binding-based loading dialog that always reports itself as not cancelable.
 */
package dialogs

import base.BaseBindingDialogFragment
import com.taltenia.gun_sound.databinding.DialogLoadingBinding

class LoadingDialog : BaseBindingDialogFragment<DialogLoadingBinding>() {
    override fun isCancelable(): Boolean = false
}
