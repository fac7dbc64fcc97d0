/*
 * Injects the video results fragment through a replaceable function, which defaults to a lookup of
 * the component builder from the activity.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.video

import com.dranenor.framework.ContextLookup

var injector: (VideoTestResultsFragment) -> Unit = ::performInjection

// Injection runs through the replaceable injector.
fun injectFragment(object_: VideoTestResultsFragment) = injector(object_)

private fun performInjection(object_: VideoTestResultsFragment) {
    // Needs the fragment attached, since requireActivity throws otherwise.
    ContextLookup.find(object_.requireActivity(), VideoResultsComponent.Builder::class.java)
        .fragment(object_)
        .inject(object_)
}
