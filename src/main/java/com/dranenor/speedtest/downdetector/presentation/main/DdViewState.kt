/*
 * Models the downdetector main screen as either a site list or a site detail state, each carrying
 * drawer state, drawer visibility, three dialog flags and the active dialog. The sealed base
 * copies each subclass's constructor values into shared properties, so rendering code can read
 * them without checking the subtype.
 */
package com.dranenor.speedtest.downdetector.presentation.main

sealed class DdViewState(
    val drawerState: DrawerState,
    val showDrawer: Boolean,
    val showTooManyFavoritesDialog: Boolean,
    val showLoadingErrorDialog: Boolean,
    val showRefreshLoadingErrorDialog: Boolean,
    val dialogState: DialogState
) {
    /**
     * Everything but drawer defaults to hidden and DialogState.None.
     */
    data class SiteList(
        val drawer: DrawerState,
        val drawerVisible: Boolean = false,
        val showTooManyFavorites: Boolean = false,
        val showLoadingError: Boolean = false,
        val showRefreshLoadingError: Boolean = false,
        val dialog: DialogState = DialogState.None
    ) : DdViewState(
        drawerState = drawer,
        showDrawer = drawerVisible,
        showTooManyFavoritesDialog = showTooManyFavorites,
        showLoadingErrorDialog = showLoadingError,
        showRefreshLoadingErrorDialog = showRefreshLoadingError,
        dialogState = dialog
    )

    /**
     * Differs from SiteList only by showBackButton, which has no default and must be passed.
     */
    data class SiteDetail(
        val drawer: DrawerState,
        val showBackButton: Boolean,
        val drawerVisible: Boolean = false,
        val showTooManyFavorites: Boolean = false,
        val showLoadingError: Boolean = false,
        val showRefreshLoadingError: Boolean = false,
        val dialog: DialogState = DialogState.None
    ) : DdViewState(
        drawerState = drawer,
        showDrawer = drawerVisible,
        showTooManyFavoritesDialog = showTooManyFavorites,
        showLoadingErrorDialog = showLoadingError,
        showRefreshLoadingErrorDialog = showRefreshLoadingError,
        dialogState = dialog
    )
}
