/*
 * Holds the items for a RecyclerView, binds each one to a BindingViewHolder, and tells registered
 * listeners whenever the list is replaced. A coroutine scope is created when the adapter is
 * attached and cancelled when it is detached. While that scope is active, replacing a non-empty
 * list is posted to the main dispatcher, and each new request cancels the pending one. Listeners
 * get false for a fresh replacement and true when attaching replays items that were already set.
 */
package app.recycler

import android.content.Context

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import app.coroutines.CoroutineContexts
import app.coroutines.CoroutineScopes
import app.coroutines.LaunchedJob
import app.scopes.ContextBoundScope

import common.hoangdz.lib.extensions.launchMain
import common.hoangdz.lib.extensions.unRegisterEventBus
import kotlinx.coroutines.isActive

abstract class BaseRecyclerViewAdapter<D>(val appContext: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = ArrayList<D>()
    val listeners by lazy { ArrayList<(List<D>, Boolean) -> Unit>() }
    var dataListener: ((D, Int) -> Unit)? = null
    var coroutineScope: ContextBoundScope? = null
    var hasData = false
    val animateChanges: Boolean = true
    var replaceJob: LaunchedJob? = null

    /**
     * Copies data into items, so later changes to the caller's list don't reach the adapter.
     * Listeners still receive the caller's list.
     */
    private fun dispatchData(data: List<D>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
        listeners.forEach { listener -> listener(data, false) }
    }

    fun replaceData(data: List<D>) {
        hasData = true
        // animateChanges is always true, so only an empty list, or one given while no active scope
        // is attached, is filled synchronously; otherwise the swap is posted to the main dispatcher.
        if (items.isEmpty() || !animateChanges || coroutineScope?.isActive != true) dispatchData(data) else {
            // Cancelling the pending job stops an older list from being dispatched after a newer
            // one.
            replaceJob?.cancel(null)
            replaceJob = coroutineScope?.launchMain {
                dispatchData(data)
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        coroutineScope = CoroutineScopes.createScope(CoroutineContexts.scopeContext) as ContextBoundScope
        // Replays the current items only if replaceData has run at least once.
        if (hasData) listeners.forEach { listener -> listener(items, true) }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Any holder that is not a BindingViewHolder throws ClassCastException here.
        val bindingHolder = holder as BindingViewHolder<ViewBinding, D>
        bindingHolder.bind(
            bindingHolder.binding,
            items[bindingHolder.adapterPosition],
            bindingHolder.adapterPosition
        )
        // Resets scale to 1, so a recycled view shows at full size whatever scale it had before.
        bindingHolder.binding.root.apply {
            scaleX = 1f
            scaleY = 1f
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        coroutineScope?.let { CoroutineScopes.cancelScope(it) }
        unRegisterEventBus()
    }

    override fun getItemCount(): Int = items.size
}
