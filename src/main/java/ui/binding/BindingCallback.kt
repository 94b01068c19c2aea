/*
 * When invoked as a function, binds the holder to its own binding.
 */
package ui.binding

import androidx.viewbinding.ViewBinding
import ui.UiHandler

class BindingCallback(private val holder: UiHandler<ViewBinding>) : () -> Unit {
    override fun invoke() = holder.bind(holder.binding)
}
