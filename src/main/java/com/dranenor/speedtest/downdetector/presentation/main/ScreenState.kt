/*
 * Pairs a drawer state with whether the drawer is shown and which dialog to display, with one
 * variant for the site list screen and one for the site detail screen. Each variant passes its own
 * fields to the base constructor, so the base properties mirror them. By default the drawer is not
 * shown and the dialog is ScreenState2.EmptyState.
 */
package com.dranenor.speedtest.downdetector.presentation.main

sealed class ScreenState(
    val drawerState: DrawerState,
    val showDrawer: Boolean,
    val dialogState: ScreenState2,
) {
    data class SiteListState(
        val drawer: DrawerState,
        val drawerVisible: Boolean = false,
        val dialog: ScreenState2 = ScreenState2.EmptyState,
    ) : ScreenState(drawer, drawerVisible, dialog)

    /**
     * Only this variant records whether a back button is shown.
     */
    data class SiteDetailState(
        val drawer: DrawerState,
        val showBackButton: Boolean,
        val drawerVisible: Boolean = false,
        val dialog: ScreenState2 = ScreenState2.EmptyState
    ) : ScreenState(drawer, drawerVisible, dialog)

}
