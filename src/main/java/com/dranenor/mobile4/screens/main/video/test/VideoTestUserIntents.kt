package com.dranenor.mobile4.screens.main.video.test

/** What the user does on the video test screen. */
interface VideoTestUserIntents {
    fun onScreenResumed()

    fun onAnimationClicked()

    fun onCloseClicked()

    fun onEnticementDismissed()
}
