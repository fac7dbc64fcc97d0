/*
 * Injects the video result details fragment through a reassignable function.
 */
@file:JvmName("VideoResultDetailsFragmentKt")

package com.dranenor.mobile4.screens.main.sidemenu.results.video.details

import com.dranenor.framework.FindInContextChain

/**
 * Finds a subcomponent provider in the activity's context chain and injects the fragment;
 * requireActivity throws if the fragment is not attached.
 */
var fnInject: (VideoResultDetailsFragment) -> Unit =  { fragment ->
    FindInContextChain.findContextWith(
        fragment.requireActivity(),
        VideoResultDetailsSubComponent.VideoResultDetailsSubComponentProvider::class.java
    )
        .createVideoResultDetailsSubComponent(fragment)
        .inject(fragment)
}

internal fun inject(fragment: VideoResultDetailsFragment) {
    fnInject(fragment)
}
