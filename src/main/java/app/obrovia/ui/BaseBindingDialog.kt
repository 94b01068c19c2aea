/*
 * Fixes the setup order for list dialogs: width, cancelability, close button, list, then
 * observers, so an observer's first value finds the list already set up.
 */
package app.obrovia.ui

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import base.BaseBindingDialogFragment

/**
 * A binding dialog whose hooks bind the close button, the list and the view model once the view
 * exists. Its content takes getDialogWidth(), and back cancels it only when isCancelable().
 */
abstract class BaseBindingDialog<VB : ViewBinding> : BaseBindingDialogFragment<VB>() {
    abstract fun bindCloseButton(binding: VB)
    abstract fun setupRecycler(binding: VB)
    abstract fun observeViewModel(binding: VB)

    open fun getDialogWidth(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun VB.setupViews() {
        // Assigning the params back, rather than only mutating them, makes the view request a new
        // layout with this width.
        root.layoutParams = root.layoutParams.apply { width = getDialogWidth() }
        setCancelable(isCancelable())
        bindCloseButton(this)
        setupRecycler(this)
        observeViewModel(this)
    }
}
