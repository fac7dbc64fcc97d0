/*
 * Models which parts of a speed test screen are shown, as one VisibilityState per screen part held
 * on a sealed base class. Idle, the subtype declared here, takes its own twelve values and passes
 * them positionally to the base constructor, so callers can read either the base or the Local
 * names and get the same value.
 */
package com.dranenor.commoncardsframework.speedtest

import com.dranenor.commoncardsframework.mainview.VisibilityState

/**
 * Arguments are positional and all share one type, so subtypes must keep this order or flags
 * silently land on the wrong screen part.
 */
sealed class SpeedtestViewState(
    val backgroundVisibility: VisibilityState,
    val goButtonVisibility: VisibilityState,
    val vpnDisclaimerVisibility: VisibilityState,
    val errorPopUpVisibility: VisibilityState,
    val drawerVisibility: VisibilityState,
    val connectingVisibility: VisibilityState,
    val serverProviderVisibility: VisibilityState,
    val progressBarVisibility: VisibilityState,
    val testDetailButtonVisibility: VisibilityState,
    val resultIdVisibility: VisibilityState,
    val adsVisibility: VisibilityState,
    val testAgainVisibility: VisibilityState,
) {
    /**
     * As a data class, Idle builds equals, hashCode and copy from its Local properties only; copy
     * re-runs the base constructor, so the base fields follow any changed value.
     */
    data class Idle(
        val backgroundVisibilityLocal: VisibilityState,
        val goButtonVisibilityLocal: VisibilityState,
        val vpnDisclaimerVisibilityLocal: VisibilityState,
        val errorPopUpVisibilityLocal: VisibilityState,
        val drawerVisibilityLocal: VisibilityState,
        val connectingVisibilityLocal: VisibilityState,
        val serverProviderVisibilityLocal: VisibilityState,
        val progressBarVisibilityLocal: VisibilityState,
        val testDetailButtonVisibilityLocal: VisibilityState,
        val resultIdVisibilityLocal: VisibilityState,
        val adsVisibilityLocal: VisibilityState,
        val testAgainVisibilityLocal: VisibilityState
    ) : SpeedtestViewState(
        backgroundVisibilityLocal,
        goButtonVisibilityLocal,
        vpnDisclaimerVisibilityLocal,
        errorPopUpVisibilityLocal,
        drawerVisibilityLocal,
        connectingVisibilityLocal,
        serverProviderVisibilityLocal,
        progressBarVisibilityLocal,
        testDetailButtonVisibilityLocal,
        resultIdVisibilityLocal,
        adsVisibilityLocal,
        testAgainVisibilityLocal
    )
}
