/*
 * Shows, hides and animates the network status line on the background curtain. bind2 sets the
 * final look at once, while bindWithAnimation fades and slides the text. When the text is already
 * visible, an update runs a fade-out followed by a fade-in. Each animated path reports its end
 * through the listener's onAnimationEnd, which receives a fresh ObjectAnimator rather than the
 * animator that ran. bindStatusText maps GOOD, UNSTABLE and ERROR to a message and colour.
 */
package com.dranenor.mobile4.screens.main.internet.viewholder

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.dranenor.networkstatus.main.NetworkState
import com.dranenor.networkstatus.main.NetworkStatusUiState
import com.dranenor.speedtest.view.O2TextView
import org.syrario.android.speedtest.china.R
import org.syrario.android.speedtest.databinding.BackgroundCurtainBinding

class NetworkStatusViewHolder(context: Context, rootView: ViewGroup, resources: Resources) : InternetViewHolder(context, rootView, resources) {
    var binding = BackgroundCurtainBinding.bind(rootView)
    @JvmField
    var statusText: O2TextView = binding.networkStatusText
    private val animationDuration = 300L
    /**
     * The text enters from 100 px below its place and leaves to 100 px above, so it always travels
     * upward.
     */
    private val slideOffset = 100f
    private val hiddenOffset = -slideOffset

    fun bind2(visibleOrTransitioningTo: Boolean, networkStatus: NetworkStatusUiState) {
        // Cancelling first stops any running fade; ViewPropertyAnimator skips end actions on
        // cancel, so a pending animateIn or listener callback is dropped.
        statusText.animate().cancel()
        // The visible state shows the current text fully in place; the hidden state leaves it
        // transparent, raised by the hidden offset and INVISIBLE, which keeps its layout space.
        if (visibleOrTransitioningTo) {
            statusText.apply {
                bindStatusText(networkStatus)
                alpha = 1f
                translationY = 0f
                visibility = View.VISIBLE
            }
        } else {
            statusText.apply {
                alpha = 0f
                translationY = hiddenOffset
                visibility = View.INVISIBLE
            }
        }
    }

    fun bindWithAnimation(visibleOrTransitioningTo: Boolean, networkState: NetworkStatusUiState, animatorListener: Animator.AnimatorListener) {
        if (visibleOrTransitioningTo) {
            animateUpdate(animatorListener, networkState)
        } else {
            animateOut(animatorListener, false, networkState)
        }
    }

    private fun setupAnimator(animator: ViewPropertyAnimator): ViewPropertyAnimator {
        return animator.setDuration(animationDuration).setInterpolator(FastOutSlowInInterpolator())
    }

    private fun animateUpdate(animatorListener: Animator.AnimatorListener, networkState: NetworkStatusUiState) {
        // A visible text is first faded out and then faded back in with the new status; otherwise
        // it only fades in.
        if (statusText.visibility == View.VISIBLE) {
            animateOut(animatorListener, true, networkState)
        } else {
            animateIn(animatorListener, networkState)
        }
    }

    private fun bindStatusText(networkState: NetworkStatusUiState) {
        // Non-NetworkStatus states such as None return early and leave the previous text and
        // colour in place.
        var status = networkState as? NetworkStatusUiState.NetworkStatus ?: return
        when (status.status) {
            NetworkState.GOOD -> {
                statusText.text = resources.getString(R.string.network_status_you_are_connected)
                statusText.setTextColor(getColor(R.color.network_status_success))
            }
            NetworkState.UNSTABLE -> {
                statusText.text = resources.getString(R.string.network_status_may_be_unstable)
                statusText.setTextColor(getColor(R.color.network_status_unstable))
            }
            NetworkState.ERROR -> {
                statusText.text = resources.getString(R.string.network_status_test_may_fail)
                statusText.setTextColor(getColor(R.color.network_status_error))
            }
        }
    }

    private fun animateIn(animatorListener: Animator.AnimatorListener, networkState: NetworkStatusUiState) {
        bindStatusText(networkState)
        // The text is reset to its start pose, transparent and 100 px low, before animating to
        // full opacity at its place.
        statusText.apply {
            alpha = 0f
            translationY = slideOffset
            visibility = View.VISIBLE
        }
        setupAnimator(statusText.animate().alpha(1f).translationY(0f)).apply {
            withEndAction {
                animatorListener.onAnimationEnd(ObjectAnimator())
            }
            start()
        }
    }

    // Fades the text out; when showAfter is set, the new status is faded back in afterwards
    private fun animateOut(animatorListener: Animator.AnimatorListener, showAfter: Boolean, networkState: NetworkStatusUiState) {
        setupAnimator(statusText.animate().alpha(0f).translationY(hiddenOffset)).apply {
            // The text becomes INVISIBLE only after the fade ends; then either the new status
            // fades in or the listener is told the work is done.
            withEndAction {
                statusText.visibility = View.INVISIBLE
                if (showAfter) {
                    animateIn(animatorListener, networkState)
                } else {
                    animatorListener.onAnimationEnd(ObjectAnimator())
                }
            }
            start()
        }
    }
}
