/*
 * Construction only posts a BindingCallback, and the binding is inflated into this view on its
 * first read. bind runs onBindView as an extension on the binding, so subclasses put their setup
 * in onBindView.
 */
package ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import ui.binding.BindingCallback
import ui.binding.BindingInflater

/**
 * Base of the custom views: the view's own binding is inflated into it on first use, and its bind
 * hook runs once the view is attached, after the subclass is fully built.
 */
@Suppress("UNCHECKED_CAST")
abstract class UiHandler<VB : ViewBinding>(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    val binding: VB by lazy { BindingInflater(this as UiHandler<ViewBinding>).invoke() as VB }

    init {
        // Posted rather than run here, because subclass fields are not yet set while this base
        // initializer runs.
        post(BindingCallback(this as UiHandler<ViewBinding>))
    }

    fun bind(binding: VB) = binding.onBindView()

    open fun VB.onBindView() {}
}
