/*
 * A closed set of animation phases that the coordinator maps stage UI states onto and compares
 * when deciding on transitions.
 */
package com.dranenor.mobile4.screens.main.video.test

sealed class VideoTestAnimState {
    object None : VideoTestAnimState()
    object FirstLoading : VideoTestAnimState()
    object Loading : VideoTestAnimState()
    object Stop : VideoTestAnimState()
    object Terminating : VideoTestAnimState()
}
