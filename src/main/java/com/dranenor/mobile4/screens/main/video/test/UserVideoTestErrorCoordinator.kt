package com.dranenor.mobile4.screens.main.video.test

/**
 * Turns a failed video test into an error prompt for the user.
 */
interface UserVideoTestErrorCoordinator {
    /**
     * Whether a prompt is waiting to be shown, so autoplay holds back.
     */
    fun hasErrorPromptEnqueued(): Boolean
}
