/*
 * Holds one fixed VisibilityState for each of twelve screen elements, so a screen can be drawn
 * from a single object. The sealed base class stores the values in private vals and hands them out
 * only through its getters. Idle is a data class that takes the same twelve values under names
 * ending in Local and passes each one to the matching base parameter. As a result, Idle's public
 * properties and the base getters always return the same values, and neither can be changed after
 * construction.
 */
package com.dranenor.commoncardsframework.speedtest

import com.dranenor.commoncardsframework.mainview.VisibilityState

/**
 * One VisibilityState per screen element, fixed at construction. Callers read them only through the get
 * functions, so code written against ScreenVisibility works with any screen state.
 */
sealed class ScreenVisibility(
    private val backgroundVisibility: VisibilityState,
    private val goButtonVisibility: VisibilityState,
    private val vpnDisclaimerVisibility: VisibilityState,
    private val errorPopUpVisibility: VisibilityState,
    private val drawerVisibility: VisibilityState,
    private val connectingVisibility: VisibilityState,
    private val serverProviderVisibility: VisibilityState,
    private val progressBarVisibility: VisibilityState,
    private val testDetailButtonVisibility: VisibilityState,
    private val resultIdVisibility: VisibilityState,
    private val adsVisibility: VisibilityState,
    private val testAgainVisibility: VisibilityState
) {

    /**
     * Each getter returns the value given at construction unchanged. These are plain functions
     * rather than properties, so the private base fields cannot be reassigned through them.
     */
    fun getBackgroundVisibility() = backgroundVisibility
    fun getGoButtonVisibility() = goButtonVisibility
    fun getVpnDisclaimerVisibility() = vpnDisclaimerVisibility
    fun getErrorPopUpVisibility() = errorPopUpVisibility
    fun getDrawerVisibility() = drawerVisibility
    fun getConnectingVisibility() = connectingVisibility
    fun getServerProviderVisibility() = serverProviderVisibility
    fun getProgressBarVisibility() = progressBarVisibility
    fun getTestDetailButtonVisibility() = testDetailButtonVisibility
    fun getResultIdVisibility() = resultIdVisibility
    fun getAdsVisibility() = adsVisibility
    fun getTestAgainVisibility() = testAgainVisibility


    /**
     * Equality, hashCode and copy come from the twelve Local parameters. Two Idle instances built
     * from the same values compare equal. Because copy runs this constructor again,
     * idle.copy(adsVisibilityLocal = x).getAdsVisibility() returns x, while the other eleven
     * getters keep the original values.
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

    ) : ScreenVisibility(
        backgroundVisibility = backgroundVisibilityLocal,
        goButtonVisibility = goButtonVisibilityLocal,
        vpnDisclaimerVisibility = vpnDisclaimerVisibilityLocal,
        errorPopUpVisibility = errorPopUpVisibilityLocal,
        drawerVisibility = drawerVisibilityLocal,
        connectingVisibility = connectingVisibilityLocal,
        serverProviderVisibility = serverProviderVisibilityLocal,
        progressBarVisibility = progressBarVisibilityLocal,
        testDetailButtonVisibility = testDetailButtonVisibilityLocal,
        resultIdVisibility = resultIdVisibilityLocal,
        adsVisibility = adsVisibilityLocal,
        testAgainVisibility = testAgainVisibilityLocal

    )


}
