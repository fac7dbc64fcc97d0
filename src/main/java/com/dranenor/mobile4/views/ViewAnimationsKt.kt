/*
 * Extension functions that fade a view's alpha through its ViewPropertyAnimator. Each fade runs
 * either over the full duration or over the share of the duration that is left from the current
 * alpha.
 */
package com.dranenor.mobile4.views

import android.animation.Animator
import android.view.View
import org.syrario.android.speedtest.china.R

/*
 * Fade animation helpers for views
 */
fun View.fadeIn(
        delay: Long = 0L,
        duration: Int = this.resources.getInteger(R.integer.standard_animation_duration),
        alpha: Float = 1.0f
) {
    // Setting the view transparent and visible first makes the fade run over the full range. The
    // null listener clears any listener that an earlier fadeOut left on the view's shared
    // animator.
    this.alpha = 0.0f
    this.visibility = View.VISIBLE
    this.animate()
            .setStartDelay(delay)
            .setDuration(duration.toLong())
            .alpha(alpha)
            .setListener(null)
            .start()
}

fun View.fadeOut(
        delay: Long = 0L,
        duration: Int = this.resources.getInteger(R.integer.standard_animation_duration),
        listener: Animator.AnimatorListener? = null
) {
    this.animate()
            .setStartDelay(delay)
            .setDuration(duration.toLong())
            .alpha(0.0f)
            .setListener(listener)
            .start()
}

fun View.fadeInRemaining(
        duration: Int = this.resources.getInteger(R.integer.standard_animation_duration)
) {
    // Example: duration 300 at alpha 0.4 gives 300 × 0.6 = 180ms. Cancelling first stops any fade
    // that is still running.
    val newDuration = duration * (1 - this.alpha)
    this.animate().cancel()
    this.animate()
            .setStartDelay(0)
            .setDuration(Math.floor(newDuration.toDouble()).toLong())
            .alpha(1.0f)
            .setListener(null)
            .start()
}

fun View.fadeOutRemaining(
        delay: Int = 0,
        duration: Int = this.resources.getInteger(R.integer.standard_animation_duration),
        listener: Animator.AnimatorListener? = null
) {
    // Example: duration 300 at alpha 0.4 gives 120ms, so a half-faded view finishes sooner. As in
    // fadeOut, the visibility is not changed.
    val newDuration = duration * (this.alpha)
    this.animate().cancel()
    this.animate()
            .setStartDelay(delay.toLong())
            .setDuration(Math.floor(newDuration.toDouble()).toLong())
            .alpha(0.0f)
            .setListener(listener)
            .start()
}
