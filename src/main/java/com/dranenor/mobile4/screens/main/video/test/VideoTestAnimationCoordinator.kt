package com.dranenor.mobile4.screens.main.video.test

import com.airbnb.lottie.LottieAnimationView

/** Plays the video test tab's Lottie animation (go-button pulse, connecting intro and loop) from the test's stage. */
interface VideoTestAnimationCoordinator {
    fun bind(lottieAnimationView: LottieAnimationView)

    fun unBind()

    fun setVideoTestStageUiState(newState: VideoTestStageUiState)

    fun startPulsingAnimation()

    fun startLoadingAnimation()

    fun stop()
}
