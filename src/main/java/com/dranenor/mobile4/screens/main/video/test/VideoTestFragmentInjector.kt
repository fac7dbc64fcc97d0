/*
 * Builds a video fragment Dagger component from the host activity's AppComponent and injects the
 * fragment. The fragment must be attached, since requireActivity throws otherwise, and tests may
 * replace injector.
 */
package com.dranenor.mobile4.screens.main.video.test

import androidx.annotation.VisibleForTesting
import com.dranenor.mobile4.app.AppComponent
import com.dranenor.mobile4.app.ComponentFinder

object VideoTestFragmentInjector {
    @VisibleForTesting
    var injector: (VideoTestFragment) -> Unit = {
        val component = DaggerVideoFragmentComponent.builder()
                .appComponent(ComponentFinder.getComponent(it.requireActivity(), AppComponent::class.java))
                .build()
        component.inject(it)
    }

    fun inject(fragment: VideoTestFragment) {
        injector(fragment)
    }
}
