/*
 * Injects VideoEndOfTestFragment by building its Dagger component from components found through
 * the fragment's activity.
 */
package com.dranenor.mobile4.screens.main.video.eot

import com.dranenor.mobile4.app.AppComponent
import com.dranenor.mobile4.app.ComponentFinder
import com.dranenor.mobile4.screens.main.MainViewActivityComponent

private const val LOADING_TRANSITIONED_KEY = "com.dranenor.speedtest.VideoEotFragment.loadingTransitioned"
private const val SHOULD_TRANSITION_KEY = "com.dranenor.speedtest.VideoEotFragment.shouldTransition"

/**
 * Kept as a var so the injection step can be swapped; requireActivity throws if the fragment is
 * not attached, so it must run after attachment.
 */
var fnInject = { fragment: VideoEndOfTestFragment ->
    DaggerVideoEndOfTestFragmentComponent.builder()
            .appComponent(ComponentFinder.getComponent(fragment.requireActivity(), AppComponent::class.java))
            .mainViewActivityComponent(
                    ComponentFinder.getComponent(fragment.requireActivity(), MainViewActivityComponent::class.java))
            .build()
            .inject(fragment)
}

internal fun VideoEndOfTestFragment.inject() {
    fnInject(this)
}
