/*
 * Abstract lifecycle observer holding the context, root view and resources a screen works with;
 * the nested default host supplies empty start and stop handlers so it can be created directly.
 */
package com.dranenor.mobile4.screens

import android.content.Context
import android.content.res.Resources
import android.view.ViewGroup
import com.dranenor.view.viewscope.LifecycleObserver

/**
 * Screen host bound to the lifecycle of the mount and root view.
 */
public abstract class ScreenHost(
    public val context: Context,
    public val rootView: ViewGroup,
    public val resources: Resources,
    bind: Boolean = true
) : LifecycleObserver {
    /**
     * Destroy does nothing here, and subclasses may override it.
     */
    public override fun onDestroy(): Unit {
    }

    public open class DefaultScreenHost(
        context: Context,
        rootView: ViewGroup,
        resources: Resources,
        bind: Boolean = true
    ) : ScreenHost(context, rootView, resources, bind) {
        public override fun onStart() {
        }

        public override fun onStop() {
        }
    }
}
