@file:JvmName("ResultDetailMapInjector")

package com.dranenor.mobile4.screens.main.sidemenu.results.main.map

import com.dranenor.mobile4.app.AppComponent
import com.dranenor.mobile4.app.ComponentFinder

const val ARG_RESULT_LOCAL_GUID = "result_local_guid"

/**
 * Kept in a var so the injection step can be replaced. The default needs the fragment attached to
 * an activity that provides AppComponent.
 */
private var performInjection: ResultDetailMapFragment.() -> Unit = {
    DaggerResultDetailMapComponent.builder()
        .appComponent(
            ComponentFinder.getComponent(
            requireActivity(),
            AppComponent::class.java)
        )
        .build()
        .inject(this)
}

fun inject(fragment: ResultDetailMapFragment) {
    fragment.performInjection()
}

/**
 * Receiver form of [inject] (from ResultDetailMapFragmentKt.kt). Gets AppComponent from the hosting
 * activity, so this must run while attached, since requireActivity() throws otherwise.
 */
@JvmName("injectAttached")
internal fun ResultDetailMapFragment.inject() {
    performInjection()
}
