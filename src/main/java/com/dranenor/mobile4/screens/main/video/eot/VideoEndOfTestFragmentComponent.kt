/*
 * Dagger component that injects VideoEndOfTestFragment, drawing its bindings from the app and
 * main-activity components and declaring no modules of its own.
 */
package com.dranenor.mobile4.screens.main.video.eot

import com.dranenor.framework.di.FragmentScope
import com.dranenor.mobile4.app.AppComponent
import com.dranenor.mobile4.screens.main.MainViewActivityComponent
import dagger.Component

@FragmentScope
@Component(modules = [],
           dependencies = [AppComponent::class, MainViewActivityComponent::class])
interface VideoEndOfTestFragmentComponent {
    fun inject(fragment: VideoEndOfTestFragment)
}
