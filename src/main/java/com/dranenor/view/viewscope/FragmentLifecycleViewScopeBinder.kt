package com.dranenor.view.viewscope

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

/**
 * Binds a ViewScope to a Fragment.  Specifically to its lifecycle so we can destroy the viewScope
 * when the fragment is destroyed.  Currently uses the Activity scoped registry but since the
 * fragment's parent/birth activity has to exist this is okay.
 */
internal class FragmentLifecycleViewScopeBinder(
        private val fragment: Fragment,
        private val viewScope: ViewScope2
) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // requireActivity throws if the fragment is detached; ON_DESTROY is dispatched before
        // onDetach, so the activity's registry is still reachable here.
        ViewScopeRegistry.from(fragment.requireActivity())
                .unregister(viewScope)
    }
}
