/*
 * Two-valued state saying whether the video badge is shown or not.
 */
package com.dranenor.mobile4.screens.main.video

sealed class VideoBadgeState {
    object Show: VideoBadgeState()
    object None: VideoBadgeState()
}
