package com.dranenor.mobile4.screens.main.sidemenu.homescreen

/**
 * Injects a [HomeScreenFragment]; the screen hosting the side menu hands out the
 * [SideMenuComponent] through its context.
 */
interface HomeScreenComponent {

    fun inject(fragment: HomeScreenFragment)

    interface SideMenuComponent {
        fun createSubcomponent(fragment: HomeScreenFragment): HomeScreenComponent
    }
}
