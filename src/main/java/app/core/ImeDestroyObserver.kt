/*
 * Reacts only to the lifecycle's destroy event, using a lazily built `ImeCleaner` to look up the
 * input method manager's input view under that manager's lock. It stops early when no lock or view
 * is found or the view is still attached, and otherwise calls `isActive()` when `isPendingHide`
 * reported true.
 */
package app.core

import android.content.Context
import android.view.inputmethod.InputMethodManager

class ImeDestroyObserver(val activity: HostActivity) : LifecycleEventListener {

    companion object {
        /**
         * Built once, on first access, from `SequenceBuilder.imeCleanerFactory` and shared by
         * every observer instance.
         */
        val imeProvider by lazy(SequenceBuilder.imeCleanerFactory)
    }

    override fun onStateChanged(source: LifecycleHost, event: LifecycleEvent) {
        if (event != LifecycleEvent.ON_DESTROY) return

        val inputMethodManager =
            activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        val cleaner = imeProvider as ImeCleaner
        val lock = cleaner.lockFor(inputMethodManager) ?: return
        val shouldUnregisterWindow = synchronized(lock) {
            // `synchronized` is inline, so these `return`s leave `onStateChanged` entirely, not
            // just the lock block.
            val inputMethodView = cleaner.findInputView(inputMethodManager) ?: return
            if (inputMethodView.isAttachedToWindow) return
            cleaner.isPendingHide(inputMethodManager)
        }

        if (shouldUnregisterWindow) {
            inputMethodManager.isActive()
        }
    }
}
