/*
 * Loops a Lottie animation over a named marker range while loading, then plays it once through to
 * a finish marker and fades the view out to reveal the content underneath. bind must come before
 * the other calls, and after unBind clears the binding every call does nothing. isAnimatingOut is
 * shared by onFinishLoading and the fade callbacks so that repeated finish calls are dropped while
 * a reveal is running.
 */
package com.dranenor.mobile4.screens.main.downdetector

import android.animation.Animator
import android.view.View
import com.airbnb.lottie.LottieDrawable
import com.dranenor.mobile4.views.fadeOut
import org.syrario.android.speedtest.databinding.DowndetectorBinding

internal class DowndetectorAnimationCoordinator {
    private var vb: DowndetectorBinding? = null
    private var isAnimatingOut: Boolean = false

    fun bind(binding: DowndetectorBinding) {
        vb = binding.apply {
            lottieAnimation.visibility = View.VISIBLE
        }
    }

    fun onStartLoading() {
        vb?.lottieAnimation?.apply {
            // The bounds are marker names in the composition, not frame numbers, and the infinite
            // repeat keeps the loop going until onFinishLoading changes it.
            setMinFrame(LOOP_LOADING_START)
            setMaxFrame(LOOP_LOADING_END)
            repeatCount = LottieDrawable.INFINITE
            playAnimation()
        }
    }

    fun onFinishLoading(animateIn: Boolean) {
        // Repeated finish calls are ignored while a reveal is pending. The flag is cleared when
        // the fade-out starts, or at once when content is shown without animation.
        if (isAnimatingOut) {
            return
        }

        isAnimatingOut = true

        if (!animateIn) {
            showContentImmediately()
        } else {
            showContentInAnimated()
        }
    }

    fun unBind() {
        vb?.let {
            it.lottieAnimation?.apply {
                // The binding is cleared before the animation is cancelled, so later calls on this
                // coordinator find no view and return.
                vb = null
                cancelAnimation()
                removeAllAnimatorListeners()
                removeAllUpdateListeners()
            }
        }
    }

    private fun showContentInAnimated() {
        vb?.lottieAnimation?.apply {
            // Only the upper bound moves, out to the finish marker, and a repeat count of 0 makes
            // this final pass play once.
            setMaxFrame(FINISH_LOADING_END)
            repeatCount = 0
            addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) = Unit

                override fun onAnimationEnd(animation: Animator) = Unit

                override fun onAnimationCancel(animation: Animator) = Unit

                // The fade-out begins as soon as the final pass starts, not when it ends.
                override fun onAnimationStart(animation: Animator) {
                    animateContentIn()
                }
            })
            playAnimation()
        }
    }

    private fun showContentImmediately() {
        // No callback follows in this path, so the flag is reset here so that a later finish call
        // can run.
        isAnimatingOut = false
        vb?.apply {
            lottieAnimation.visibility = View.INVISIBLE
        }
    }

    private fun animateContentIn() {
        val view = vb ?: return
        // The binding is captured locally, so the end callback still reaches the view even if
        // unBind runs during the fade.
        view.lottieAnimation.fadeOut(duration = FADE_ANIM_DELAY, listener = object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) = Unit

            override fun onAnimationEnd(animation: Animator) {
                // Setting it to INVISIBLE keeps the view hidden after the fade and keeps its
                // layout space.
                view.lottieAnimation.visibility = View.INVISIBLE
            }

            override fun onAnimationCancel(animation: Animator) = Unit

            override fun onAnimationStart(animation: Animator) {
                // The flag is cleared when the fade starts, so a finish call made during the fade
                // runs again.
                isAnimatingOut = false

            }
        })
    }

    private companion object {
        const val LOOP_LOADING_END = "connectingLoopEnd"
        const val LOOP_LOADING_START = "connectingLoopStart"
        const val FINISH_LOADING_END = "buttonShrinkEnd"
        const val FADE_ANIM_DELAY = 10
    }
}
