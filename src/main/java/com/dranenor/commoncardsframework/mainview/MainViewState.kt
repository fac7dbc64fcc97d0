/*
 * Immutable snapshot of the main screen's cards, icon visibility, banner ad state and padding,
 * dialog state, and a lab mode flag defaulting to false.
 */
package com.dranenor.commoncardsframework.mainview

import com.dranenor.commoncardsframework.personalBest.DialogState

data class MainViewState(
    val cardsViewState: CardsViewState,
    val closeIconViewState: VisibilityState,
    val shareIconViewState: VisibilityState,
    val bannerAdViewState: BannerAdViewState,
    val showBannerAdPadding: Boolean,
    val showLabMode: Boolean = false,
    val dialogState: DialogState,
)
