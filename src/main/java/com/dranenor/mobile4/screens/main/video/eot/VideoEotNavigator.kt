package com.dranenor.mobile4.screens.main.video.eot


private const val SHOULD_TRANSITION_KEY = "com.dranenor.speedtest.VideoEotFragment.shouldTransition"
private const val LOADING_TRANSITIONED_KEY = "com.dranenor.speedtest.VideoEotFragment.loadingTransitioned"

/**
 * Reassignable at runtime; showEndOfTest runs whatever is assigned, and the default injects the
 * fragment through VideoEndOfTestFragmentKt.inject (the A graph).
 */
var transition: (VideoEndOfTestFragment) -> Unit = {  // Lambda, argument is fragment
    it.navigateToResults()
}

fun VideoEndOfTestFragment.showEndOfTest() = onShouldTransition()

private fun VideoEndOfTestFragment.navigateToResults() {

    // requireActivity throws if the fragment is detached (the A graph's injection, VideoEndOfTestFragmentKt).
    inject()

}

private fun VideoEndOfTestFragment.onShouldTransition() = transition(this)  // Lambda, argument is fragment
