package com.dranenor.mobile4.screens.main.sidemenu.results.video

import com.dranenor.framework.FindInContextChain

/**
 * Overridable injection function
 */
var fnInject: (VideoResultsFragment) -> Unit = { fragment ->
    FindInContextChain.findContextWith(
        fragment.requireActivity(),
        VideoResultsFragmentSubComponent.VideoResultsFragmentSubComponentProvider::class.java
    ).createVideoResultsFragmentSubComponent(fragment).inject(fragment)
}

/**
 * Use to inject the video results fragment
 */
internal fun inject(fragment: VideoResultsFragment) = fnInject(fragment)
