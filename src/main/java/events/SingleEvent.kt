/*
 * Keeps LiveEvent's pending flag and setValue, but builds each observer's wrapper as a
 * ReloadStateObserver, passing itself, the observer and kind ID.
 */
package events

import androidx.lifecycle.Observer
import app.ui.observers.ReloadStateObserver
import event.LiveEvent

/**
 * A LiveEvent whose observers are wrapped in ReloadStateObserver's single-delivery kind.
 */
class SingleEvent<T> : LiveEvent<T>() {
    @Suppress("UNCHECKED_CAST")
    override fun deliverOnce(observer: Observer<in T>): Observer<T> =
        ReloadStateObserver(this, observer, ID) as Observer<T>

    companion object {
        /**
         * The ReloadStateObserver kind that passes a pending value on once.
         */
        const val ID = 2
    }
}
