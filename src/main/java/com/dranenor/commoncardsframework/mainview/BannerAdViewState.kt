/*
 * Banner ad states: settled Hidden or Visible, or a transition toward either carrying an Int
 * duration.
 */
package com.dranenor.commoncardsframework.mainview

sealed class BannerAdViewState {
    data object Hidden : BannerAdViewState()

    data object Visible : BannerAdViewState()

    data class HiddenTransition(val duration: Int) : BannerAdViewState()

    data class VisibleTransition(val duration: Int) : BannerAdViewState()
}
