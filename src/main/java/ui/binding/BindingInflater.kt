/*
 * When invoked as a function, inflates a view binding for the holder, using the layout inflater
 * from the holder's context.
 */
package ui.binding

import androidx.viewbinding.ViewBinding
import ui.UiHandler
import common.hoangdz.lib.extensions.inflateViewBinding
import common.hoangdz.lib.extensions.layoutInflater

class BindingInflater(private val holder: UiHandler<ViewBinding>) : () -> ViewBinding {
    override fun invoke(): ViewBinding = holder.inflateViewBinding(holder.context.layoutInflater, holder, true)
}
