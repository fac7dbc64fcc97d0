package com.dranenor.commoncardsframework.speedtest

/**
 * One Visibility per screen element, fixed at construction. Callers read them only through the get
 * functions, so code written against ScreenVisibility works with any screen state.
 */
sealed class ScreenVisibility(
    private val backgroundVisibility: Visibility,
    private val goButtonVisibility: Visibility,
    private val vpnDisclaimerVisibility: Visibility,
    private val errorPopUpVisibility: Visibility,
    private val drawerVisibility: Visibility,
    private val connectingVisibility: Visibility,
    private val serverProviderVisibility: Visibility,
    private val progressBarVisibility: Visibility,
    private val testDetailButtonVisibility: Visibility,
    private val resultIdVisibility: Visibility,
    private val adsVisibility: Visibility,
    private val testAgainVisibility: Visibility
) {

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
     * The Local suffix keeps these names from generating JVM getters like
     * getBackgroundVisibility(), which would clash with the base class functions of the same
     * signature. Arguments pass by name, so reordering either list cannot swap two elements.
     */
    data class Idle(
        val backgroundVisibilityLocal: Visibility,
        val goButtonVisibilityLocal: Visibility,
        val vpnDisclaimerVisibilityLocal: Visibility,
        val errorPopUpVisibilityLocal: Visibility,
        val drawerVisibilityLocal: Visibility,
        val connectingVisibilityLocal: Visibility,
        val serverProviderVisibilityLocal: Visibility,
        val progressBarVisibilityLocal: Visibility,
        val testDetailButtonVisibilityLocal: Visibility,
        val resultIdVisibilityLocal: Visibility,
        val adsVisibilityLocal: Visibility,
        val testAgainVisibilityLocal: Visibility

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
