/*
 * Plays a Lottie view in step with video test stages. Each stage is first reduced to an
 * AnimationState, and the transition from the previous state decides whether anything plays.
 * Entering Connecting runs a one-shot intro whose end listener starts the infinite loop, and
 * Hidden fades the view out and cancels it. Every view call is skipped while no view is set, so
 * nothing plays before setAnimationView or after release. The go-button pulse runs only when
 * playGoButtonPulse is called.
 */
package com.dranenor.mobile4.screens.main.video.test

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import androidx.core.view.isVisible
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.dranenor.mobile4.views.fadeInRemaining
import com.dranenor.mobile4.views.fadeOutRemaining
import com.dranenor.view.animation.lottie.toDoneOnce

class VideoTestAnimationController : AnimationCoordinator {
    private var animationView: LottieAnimationView? = null
    private var currentState: AnimationState = AnimationState.Idle

    override fun setAnimationView(lottieAnimationView: LottieAnimationView) {
        animationView = lottieAnimationView
    }

    override fun onStateChanged(newState: VideoTestStage) {
        val targetAnimationState = newState.toAnimationState()
        val oldState = currentState
        // The new state is recorded before the check, so a skipped transition still becomes the
        // baseline for the next one.
        currentState = targetAnimationState

        if (!shouldAnimate(oldState, targetAnimationState)) {
            return
        }

        when {
            targetAnimationState is AnimationState.Connecting -> playConnectingAnimation()
            targetAnimationState is AnimationState.Loop -> {
                // The loop is started when the connecting animation ends
            }
            targetAnimationState is AnimationState.Hidden -> hideAnimation()
        }
    }

    /**
     * Idle and repeated states never animate, and Loop to Connecting is refused. Once the intro
     * has finished, an Adaptive stage that is loading without a first frame maps to Connecting
     * again and would otherwise replay the intro.
     */
    private fun shouldAnimate(old: AnimationState, new: AnimationState): Boolean {
        return when {
            new == AnimationState.Idle -> false
            new == old -> false
            old == AnimationState.Loop && new == AnimationState.Connecting -> false
            else -> true
        }
    }

    override fun playGoButtonPulse() {
        animationView?.run {
            playFrameRange(GO_BUTTON_PULSE_START, GO_BUTTON_PULSE_END)
            repeatCount = LottieDrawable.INFINITE
            playAnimation()
        }
    }

    override fun playConnectingLoop() {
        animationView?.run {
            fadeInRemaining()
            playFrameRange(CONNECTING_LOOP_START, CONNECTING_LOOP_END)
            repeatCount = LottieDrawable.INFINITE
            playAnimation()
        }
    }

    private fun LottieAnimationView.playFrameRange(startFrame: String, endFrame: String) {
        // Bounds are widened first so the new start marker is not clamped by the previous range's
        // end, for example when moving from an earlier range to a later one.
        setMinAndMaxFrame(Int.MIN_VALUE, Int.MAX_VALUE)
        setMinFrame(startFrame)
        setMaxFrame(endFrame)
    }

    override fun release() {
        // Listeners are removed before cancelling so none of them reacts to the cancel.
        animationView?.removeAllAnimatorListeners()
        animationView?.removeAllUpdateListeners()
        animationView?.cancelAnimation()
        animationView = null
    }

    private fun playConnectingAnimation() {
        animationView?.let { view ->
            view.pauseAnimation()
            view.playFrameRange(CONNECTING_START, CONNECTING_END)
            // repeatCount 0 plays the intro once so its end callback fires and switches to the
            // loop; setting Loop there makes shouldAnimate ignore later Connecting targets.
            view.repeatCount = 0
            view.addAnimatorListener(toDoneOnce(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Connecting animation complete, transition to loop
                    currentState = AnimationState.Loop
                    playConnectingLoop()
                }
            }))
            view.playAnimation()
        }
    }

    private fun hideAnimation() {
        animationView?.let { view ->
            if (view.isAnimating || view.isVisible) {
                view.fadeOutRemaining()
                view.cancelAnimation()
            }
        }
    }

    private fun VideoTestStage.toAnimationState(): AnimationState {
        return when (this) {
            is VideoTestStage.Starting -> AnimationState.Idle
            is VideoTestStage.Completed -> AnimationState.Connecting
            is VideoTestStage.Adaptive -> {
                // For Adaptive, not loading hides the view, loading after the first frame loops,
                // and loading before it plays the connecting intro.
                if (!loading) AnimationState.Hidden
                else if (firstFrameShown)
                    AnimationState.Loop
                else
                    AnimationState.Connecting
            }
            is VideoTestStage.Fixed -> {
                if (loading) AnimationState.Loop
                else AnimationState.Hidden
            }
            is VideoTestStage.Finished -> AnimationState.Idle
            is VideoTestStage.Error -> AnimationState.Idle
            is VideoTestStage.ToError -> AnimationState.Pulse
            is VideoTestStage.Idle -> AnimationState.Pulse
            is VideoTestStage.Cancelled -> AnimationState.Pulse
            else -> AnimationState.Hidden
        }
    }

    companion object {
        const val GO_BUTTON_PULSE_START = "goButtonPulseStart"
        const val GO_BUTTON_PULSE_END = "goButtonPulseEnd"

        const val CONNECTING_START = "connectingStart"
        const val CONNECTING_END = "connectingEnd"
        const val CONNECTING_LOOP_START = "connectingLoopStart"
        const val CONNECTING_LOOP_END = "connectingLoopEnd"
    }
}
