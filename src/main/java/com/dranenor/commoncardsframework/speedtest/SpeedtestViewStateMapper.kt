/*
 * Maps a speedtest state to the idle screen layout: the Go button and drawer are visible and every
 * other element is hidden. Both branches build identical values, so the result is the same for
 * every state and every unit setting. The suspend modifier only means that callers must be in a
 * coroutine.
 */
package com.dranenor.commoncardsframework.speedtest

import com.dranenor.commoncardsframework.mainview.VisibilityState

class SpeedtestViewStateMapper {

    suspend operator fun invoke(state: SpeedtestState, isMetric: Boolean): SpeedtestViewState.Idle {
        // Idle input takes this branch, and the other branch returns an equal value.
        return if (state is SpeedtestState.Idle) {
            SpeedtestViewState.Idle(
                backgroundVisibilityLocal = VisibilityState.Hidden,
                goButtonVisibilityLocal = VisibilityState.Visible,
                vpnDisclaimerVisibilityLocal = VisibilityState.Hidden,
                errorPopUpVisibilityLocal = VisibilityState.Hidden,
                drawerVisibilityLocal = VisibilityState.Visible,
                connectingVisibilityLocal = VisibilityState.Hidden,
                serverProviderVisibilityLocal = VisibilityState.Hidden,
                progressBarVisibilityLocal = VisibilityState.Hidden,
                testDetailButtonVisibilityLocal = VisibilityState.Hidden,
                resultIdVisibilityLocal = VisibilityState.Hidden,
                adsVisibilityLocal = VisibilityState.Hidden,
                testAgainVisibilityLocal = VisibilityState.Hidden,
            )
        } else {
            // Every non-Idle state, including states in the middle of a test, still gets the idle
            // layout with the Go button shown.
            SpeedtestViewState.Idle(
                backgroundVisibilityLocal = VisibilityState.Hidden,
                goButtonVisibilityLocal = VisibilityState.Visible,
                vpnDisclaimerVisibilityLocal = VisibilityState.Hidden,
                errorPopUpVisibilityLocal = VisibilityState.Hidden,
                drawerVisibilityLocal = VisibilityState.Visible,
                connectingVisibilityLocal = VisibilityState.Hidden,
                serverProviderVisibilityLocal = VisibilityState.Hidden,
                progressBarVisibilityLocal = VisibilityState.Hidden,
                testDetailButtonVisibilityLocal = VisibilityState.Hidden,
                resultIdVisibilityLocal = VisibilityState.Hidden,
                adsVisibilityLocal = VisibilityState.Hidden,
                testAgainVisibilityLocal = VisibilityState.Hidden,
            )
        }
    }
}
