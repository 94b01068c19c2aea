/*
 * Wraps a ViewBinding as a view holder; subclasses fill it from one item.
 */
package app.recycler

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BindingViewHolder<VB : ViewBinding, D>(val binding: VB) : RecyclerView.ViewHolder(binding.root) {
    abstract fun bind(vb: VB, data: D, position: Int)
}
