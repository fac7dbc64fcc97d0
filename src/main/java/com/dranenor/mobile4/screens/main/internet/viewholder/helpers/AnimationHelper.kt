/*
 * Builds alpha fade-in animators that take a view from fully transparent to opaque. When a
 * listener is given, it is tied to the view's scope. The animator is returned unstarted.
 */
package com.dranenor.mobile4.screens.main.internet.viewholder.helpers

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import com.dranenor.view.viewscope.ScopedAnimatorListenerAdapter
import com.dranenor.view.viewscope.ViewScopeRegistry
import com.dranenor.view.viewscope.animation.SafeAnimatorListenerAdapter

object AnimationHelper {
    @JvmStatic
    fun createFadeInFor(
        view: View,
        durationMillis: Long,
        listener: SafeAnimatorListenerAdapter?
    ): Animator {
        return ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f)
            .apply {
                setDuration(durationMillis)
                if (listener != null) {
                    // The !! throws NullPointerException when the view has no registered scope, so
                    // any call with a listener needs the view inside one.
                    addListener(ScopedAnimatorListenerAdapter(
                        ViewScopeRegistry.from(view.context).findScope(view)!!,
                        listener
                    ))
                }
            }
    }
}
