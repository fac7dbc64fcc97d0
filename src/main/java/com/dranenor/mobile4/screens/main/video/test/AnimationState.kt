package com.dranenor.mobile4.screens.main.video.test

/** What [VideoTestAnimationController] shows for a test stage. */
internal sealed class AnimationState {
    object Idle : AnimationState()
    object Pulse : AnimationState()
    object Connecting : AnimationState()
    object Loop : AnimationState()
    object Hidden : AnimationState()
}
