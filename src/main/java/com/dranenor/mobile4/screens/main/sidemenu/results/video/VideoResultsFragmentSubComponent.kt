package com.dranenor.mobile4.screens.main.sidemenu.results.video

/**
 * Injects a [VideoResultsFragment]; the screen hosting the side menu hands out the
 * [VideoResultsFragmentSubComponentProvider] through its context.
 */
interface VideoResultsFragmentSubComponent {

    fun inject(fragment: VideoResultsFragment)

    interface VideoResultsFragmentSubComponentProvider {
        fun createVideoResultsFragmentSubComponent(fragment: VideoResultsFragment): VideoResultsFragmentSubComponent
    }
}
