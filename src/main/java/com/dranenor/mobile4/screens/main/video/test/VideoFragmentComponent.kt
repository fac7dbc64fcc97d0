/*
 * Fragment-scoped Dagger component that takes its bindings from AppComponent and injects
 * VideoTestFragment.
 */
package com.dranenor.mobile4.screens.main.video.test

import com.dranenor.framework.di.FragmentScope
import com.dranenor.mobile4.app.AppComponent
import dagger.Component

@FragmentScope
@Component(
    dependencies = [AppComponent::class]
)
interface VideoFragmentComponent {
    fun inject(videoFragment: VideoTestFragment)
}
