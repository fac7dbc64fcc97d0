package com.dranenor.mobile4.screens.main.video.test

import com.airbnb.lottie.LottieAnimationView

/**
 * Drives the video tab's Lottie animation from the test's stages ([VideoTestAnimationController]):
 * the go-button pulse, the connecting intro and its loop, and its release with the view.
 */
interface AnimationCoordinator {
    fun setAnimationView(lottieAnimationView: LottieAnimationView)

    fun onStateChanged(newState: VideoTestStage)

    fun playGoButtonPulse()

    fun playConnectingLoop()

    fun release()
}
