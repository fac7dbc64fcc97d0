/*
 * Drives a Lottie view through named marker segments in response to video-test stage UI states.
 * Each incoming stage is mapped to an animation phase and stored. The phase is acted on only when
 * canTransition allows it. Entering FirstLoading plays the one-shot connecting intro, whose end
 * callback records Loading and starts the looping segment. Stop fades the view out and cancels it.
 * Every action is skipped while no view is bound, so bind must come first. unBind clears the
 * listeners and drops the view.
 */
package com.dranenor.mobile4.screens.main.video.test

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View

import com.airbnb.lottie.LottieAnimationView
import com.dranenor.mobile4.views.fadeInRemaining
import com.dranenor.mobile4.views.fadeOutRemaining
import com.dranenor.view.animation.lottie.toDoneOnce

class VideoTestAnimationCoordinatorImpl : VideoTestAnimationCoordinator {

    companion object {
        const val CONNECTING_START = "connectingStart"
        const val CONNECTING_END = "connectingEnd"
        const val CONNECTING_LOOP_START = "connectingLoopStart"
        const val CONNECTING_LOOP_END = "connectingLoopEnd"

        const val PULSE_START = "goButtonPulseStart"
        const val PULSE_END = "goButtonPulseEnd"
    }

    /**
     * Null before bind and after unBind; each method reaches it only through a safe call.
     */
    private var lottieAnimationView: LottieAnimationView? = null
    /**
     * Updated on every setVideoTestStageUiState call, even when no transition runs, and also by
     * the intro's end callback.
     */
    private var currentAnimState: VideoTestAnimState = VideoTestAnimState.None

    /**
     * Refuses None, repeats of the same phase, and a move from Loading back to FirstLoading.
     * Example: while in Loading, an Adaptive state with firstFrameShown false maps to FirstLoading
     * and is refused, so the intro does not replay.
     */
    private fun canTransition(currentState: VideoTestAnimState, newState: VideoTestAnimState): Boolean {
        when {
            newState == VideoTestAnimState.None -> return false
            newState == currentState -> return false
            currentState == VideoTestAnimState.Loading
                    && newState == VideoTestAnimState.FirstLoading -> return false
            else -> return true
        }
    }

    private fun setMinAndMaxFrame(lottie: LottieAnimationView, minFrame: String, maxFrame: String) {
        // Resetting to the widest range first lets the new start marker sit beyond the old end
        // marker without the minimum ever passing the maximum.
        lottie.setMinAndMaxFrame(Int.MIN_VALUE, Int.MAX_VALUE)
        lottie.setMinFrame(minFrame)
        lottie.setMaxFrame(maxFrame)
    }

    override fun stop() = stopLoadingAnimation()

    private fun stopLoadingAnimation() {
        lottieAnimationView?.let { lottie ->
            // Nothing to stop when the view is neither animating nor visible
            if (!lottie.isAnimating && lottie.visibility != View.VISIBLE) {
                return
            }

            // Fades the view out and halts it; startLoadingAnimation fades it back in.
            lottie.fadeOutRemaining()
            lottie.cancelAnimation()
        }
    }

    /**
     * Adaptive plays the intro until the first frame is shown, while Fixed goes straight to
     * Loading. Complete and Error map to None, which is never acted on. The three terminating
     * states map to Terminating, and any other type stops the animation.
     */
    private fun toAnimUiState(uiState: VideoTestStageUiState) : VideoTestAnimState {
        return when {
            uiState is VideoTestStageUiState.Idle -> VideoTestAnimState.None
            uiState is VideoTestStageUiState.Started -> VideoTestAnimState.FirstLoading
            uiState is VideoTestStageUiState.Adaptive -> if (uiState.loading) {
                if (uiState.firstFrameShown) {
                    VideoTestAnimState.Loading
                } else {
                    VideoTestAnimState.FirstLoading
                }
            } else {
                VideoTestAnimState.Stop
            }
            uiState is VideoTestStageUiState.Fixed -> if (uiState.loading) {
                VideoTestAnimState.Loading
            } else {
                VideoTestAnimState.Stop
            }
            uiState is VideoTestStageUiState.Complete -> VideoTestAnimState.None
            uiState is VideoTestStageUiState.Error -> VideoTestAnimState.None
            uiState is VideoTestStageUiState.ToError -> VideoTestAnimState.Terminating
            uiState is VideoTestStageUiState.Canceled -> VideoTestAnimState.Terminating
            uiState is VideoTestStageUiState.ToComplete -> VideoTestAnimState.Terminating

            else -> VideoTestAnimState.Stop
        }
    }

    override fun setVideoTestStageUiState(newState: VideoTestStageUiState) {
        val state = toAnimUiState(newState)
        // The new phase is stored before the check, so a refused transition still becomes current.
        // Example: from None, Fixed with loading true gives Loading; the check passes, but that
        // branch plays nothing.
        val previous = currentAnimState
        currentAnimState = state
        if (canTransition(previous, state)) {
            when(state) {
                is VideoTestAnimState.FirstLoading -> transitionToLoadingAnimation()
                is VideoTestAnimState.Loading -> {}
                is VideoTestAnimState.Stop -> stopLoadingAnimation()
                is VideoTestAnimState.None,
                is VideoTestAnimState.Terminating -> {
                    // nothing to do
                }
            }
        }
    }

    override fun bind(lottieAnimationView: LottieAnimationView) {
        this.lottieAnimationView = lottieAnimationView
    }

    override fun startPulsingAnimation() {
        lottieAnimationView?.let { lottie ->
            setMinAndMaxFrame(lottie, PULSE_START, PULSE_END)
            // The pulse repeats until it is cancelled or another segment replaces it.
            lottie.repeatCount = ValueAnimator.INFINITE
            lottie.playAnimation()
        }
    }

    override fun startLoadingAnimation() {
        // Fades the view in, then loops the connecting-loop segment with no repeat limit.
        lottieAnimationView?.let { lottie ->
            lottie.fadeInRemaining()
            setMinAndMaxFrame(lottie, CONNECTING_LOOP_START, CONNECTING_LOOP_END)
            lottie.repeatCount = ValueAnimator.INFINITE
            lottie.playAnimation()
        }
    }

    private fun transitionToLoadingAnimation() {
        lottieAnimationView?.let { lottie ->
            lottie.pauseAnimation()
            setMinAndMaxFrame(lottie, CONNECTING_START, CONNECTING_END)
            // Zero repeats plays the intro once, so its end event fires and hands over to the
            // loop.
            lottie.repeatCount = 0
            lottie.addAnimatorListener(
                toDoneOnce(object : AnimatorListenerAdapter() {
                    // Sets Loading regardless of any phase stored since the intro began, then
                    // starts the loop.
                    override fun onAnimationEnd(animation: Animator) {
                        currentAnimState = VideoTestAnimState.Loading
                        startLoadingAnimation()
                    }
                }))
            lottie.playAnimation()
        }
    }

    override fun unBind() {
        // Listeners are removed before cancelling, so the cancel cannot reach the pending intro
        // end callback and restart the loop on a view being released.
        lottieAnimationView?.removeAllAnimatorListeners()
        lottieAnimationView?.removeAllUpdateListeners()
        lottieAnimationView?.cancelAnimation()
        lottieAnimationView = null
    }
}
