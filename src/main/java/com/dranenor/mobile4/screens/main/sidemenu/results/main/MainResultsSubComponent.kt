package com.dranenor.mobile4.screens.main.sidemenu.results.main

/**
 * Injects a [MainResultsFragment]; the screen hosting the side menu hands out the
 * [MainResultsSubComponentProvider] through its context.
 */
interface MainResultsSubComponent {

    fun inject(fragment: MainResultsFragment)

    interface MainResultsSubComponentProvider {
        fun createMainResultsSubcomponent(fragment: MainResultsFragment): MainResultsSubComponent
    }
}
