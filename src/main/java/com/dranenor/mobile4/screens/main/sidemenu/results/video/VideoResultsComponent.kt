package com.dranenor.mobile4.screens.main.sidemenu.results.video

/**
 * Injects a [VideoTestResultsFragment]; the activity hosting it hands out the [Builder] through its
 * context.
 */
interface VideoResultsComponent {

    fun inject(fragment: VideoTestResultsFragment)

    interface Builder {
        fun fragment(fragment: VideoTestResultsFragment): VideoResultsComponent
    }
}
