package com.dranenor.view.animation.lottie

import android.animation.Animator

/**
 * Wraps [listener] so that it hears the end of the animation once, and only when the animation ran
 * to its end: a cancelled run is not "done", and after the first end the wrapper removes itself
 * from the animator, so later ends (a cancel on unbind, a replay) do not call it again.
 */
fun toDoneOnce(listener: Animator.AnimatorListener): Animator.AnimatorListener =
    object : Animator.AnimatorListener {
        private var cancelled = false
        private var done = false

        override fun onAnimationStart(animation: Animator) {
            cancelled = false
        }

        override fun onAnimationCancel(animation: Animator) {
            cancelled = true
        }

        override fun onAnimationRepeat(animation: Animator) {}

        override fun onAnimationEnd(animation: Animator) {
            if (done || cancelled) return
            done = true
            animation.removeListener(this)
            listener.onAnimationEnd(animation)
        }
    }
