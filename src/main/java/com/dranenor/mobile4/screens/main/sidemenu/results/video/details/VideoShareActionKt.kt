package com.dranenor.mobile4.screens.main.sidemenu.results.video.details

import com.dranenor.framework.ContextLookup

// Can be replaced through its setter; defaults to the activity lookup below.
internal var shareAction: (VideoResultDetailsFragment) -> Unit = ::openShareScreen

/**
 * Looks up shareAction on every call, so a replacement set through its setter applies to the next
 * share.
 */
internal fun share(fragment: VideoResultDetailsFragment) {
    shareAction(fragment)
}

private fun openShareScreen(fragment: VideoResultDetailsFragment) {
    // requireActivity throws if the fragment is not attached to an activity.
    ContextLookup.find(fragment.requireActivity(), VideoResultDetailsSubComponent.VideoResultDetailsSubComponentProvider::class.java)
        .createVideoResultDetailsSubComponent(fragment)
        .inject(fragment)
}
