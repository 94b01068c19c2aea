/*
 * Template for binding-based dialogs. It seals the base's setupViews and setupListeners as final
 * and forwards each to hooks that subclasses fill in.
 */
package dialogs

import androidx.viewbinding.ViewBinding
import base.BaseBindingDialogFragment

/**
 * A dialog whose hooks take its binding: onBindingReady once the view exists, then bindListeners,
 * then observeViewModel.
 */
abstract class BindingDialog<VB : ViewBinding> : BaseBindingDialogFragment<VB>() {
    /** The dialog's own theme; 0 leaves the base's. */
    open fun getDialogTheme(): Int = 0

    abstract fun onBindingReady(binding: VB)
    abstract fun bindListeners(binding: VB)
    abstract fun observeViewModel(binding: VB)

    final override fun VB.setupViews() = onBindingReady(this)

    final override fun VB.setupListeners() {
        bindListeners(this)
        observeViewModel(this)
    }
}
