/*
 * Declares the contract between the VPN screen and its presenter. The view subscribes to streams
 * of connection state, bottom-sheet state, user prompts and intents to launch. It reports
 * lifecycle events, VPN permission results and every user action on the dialogs back through the
 * on- and user- methods.
 */
package com.dranenor.mobile4.screens.main.vpn

import android.app.Activity
import android.content.Intent
import io.reactivex.Observable

interface VpnPresenter {
    /**
     * Emits UiState values for the view to render. The Observable may emit repeatedly as the
     * connection changes.
     */
    fun observeVpnState(): Observable<UiState>

    fun observeBottomSheetState(): Observable<UiVpnBottomSheetState>

    fun onStartVpn()

    fun onStopVpn()

    fun onReady()

    fun onUnready()

    /**
     * These three methods, together with onVpnServicePrepareIntent, report the possible outcomes
     * of preparing the VPN service: granted earlier, no intent needed, an intent to launch, or the
     * user's answer.
     */
    fun onUserPreviouslyGrantedVpnPermission()

    fun onNullVpnServicePrepareIntent()

    fun userRespondedToVpnPermissionRequest(granted: Boolean)

    fun userTapDownloadIpVanish()

    fun userCancelInstallDialog()

    fun userReadInstallDialog()

    fun userRequestVpnPremiumPurchaseFromMaxQuotaDialog(activity: Activity)

    fun userRequestVpnPremiumPurchase(activity: Activity)

    fun userRequestedVpnPremiumPurchaseWhileVpnConnected(activity: Activity)

    fun userCancelVpnMaxQuotaReachedDialog()

    fun userDismissVpnMaxQuotaReachedDialog()

    fun userCancelGoPremiumDialog()

    fun userCancelPrivacyPrompt()

    fun userAcceptedPrivacyPrompt()

    fun userDismissGoPremiumWhileVpnConnectedDialog()

    fun userCancelGoPremiumWhileVpnConnectedDialog()

    fun userCloseLearnMoreDialog()

    fun userDismissGoPremiumDialog()

    fun userDismissVpnSunsetDialog()

    fun userDismissCantGetVpnPriceError()

    fun userDismissVpnError()

    fun observeUserPromptState(): Observable<UiVpnPromptState>

    fun onVpnServicePrepareIntent()

    /**
     * Intents the view is expected to launch, such as the VPN permission request.
     */
    fun observeIntentStream(): Observable<Intent>

    /**
     * A null country code is accepted here.
     */
    fun onServerSelected(countryCode: String?)

    fun onLearnMorePressed()

    fun onBottomSheetStateUpdate(bottomSheetState: UiVpnBottomSheetState)

    fun refreshUsage()
}
