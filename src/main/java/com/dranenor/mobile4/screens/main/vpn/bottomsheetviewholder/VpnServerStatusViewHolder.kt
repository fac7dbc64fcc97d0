/*
 * Bottom-sheet holder that drives the VPN server status drawer from UI state.
 * setVpnDrawerServerStatus first decides whether to hide or show the sheet. It then chooses
 * between an animated transition and a direct change on VpnServerDrawerView. Finally it records
 * the connection state, so the next call can tell whether the state changed.
 */
package com.dranenor.mobile4.screens.main.vpn.bottomsheetviewholder

import android.content.Context
import android.content.res.Resources
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dranenor.mobile4.screens.main.vpn.UiState
import com.dranenor.mobile4.screens.main.vpn.UiVpnConnectionState
import com.dranenor.mobile4.views.BottomSheetCoordinatorLayout
import com.dranenor.mobile4.views.vpn.VpnServerDrawerView

import org.syrario.android.speedtest.databinding.VpnDrawerBinding

class VpnServerStatusViewHolder(
        context: Context,
        rootView: ViewGroup,
        resources: Resources
) : BottomSheetCoordinatorLayout.BottomSheetHolder(context, rootView, resources) {

    var drawerBinding: VpnDrawerBinding = VpnDrawerBinding.bind(rootView)
    lateinit var vpnServerDrawerView: VpnServerDrawerView

    init {
        vpnServerDrawerView = drawerBinding.vpnServerDrawer
    }


    /**
     * Null until the first call, so the first transition request always counts as a change.
     */
    private var currentState: UiVpnConnectionState? = null

    fun setVpnDrawerServerStatus(state: UiState, isTransition: Boolean, shouldBeHided: Boolean) {
        if (shouldBeHided) {
            hide()
        } else {
            // The sheet is shown only while the behavior is hideable; during a transition, a sheet
            // that is already expanded is left as it is.
            if (behavior.isHideable) {
                if (!isTransition) {
                    show()
                } else {
                    if (behavior.state != BottomSheetBehavior.STATE_EXPANDED) {
                        show()
                    }
                }
            }
        }

        // Animates only on a real change. With isTransition true, CONNECTING followed by CONNECTED
        // calls transitionToOnConnected, but a second CONNECTED calls changeToOnConnected.
        // DISCONNECTED always uses the direct change.
        if (isTransition && state.vpnState.connectionState != currentState) {
            when (state.vpnState.connectionState) {
                UiVpnConnectionState.CONNECTING -> vpnServerDrawerView.transitionToOnConnecting(state)
                UiVpnConnectionState.CONNECTED -> vpnServerDrawerView.transitionToOnConnected(state)
                UiVpnConnectionState.DISCONNECTING -> vpnServerDrawerView.transitionToOnDisconnecting(state)
                UiVpnConnectionState.DISCONNECTED -> vpnServerDrawerView.changeToOnDisconnected(state)
            }
        } else {
            when (state.vpnState.connectionState) {
                UiVpnConnectionState.CONNECTING -> vpnServerDrawerView.changeToOnConnecting(state)
                UiVpnConnectionState.CONNECTED -> vpnServerDrawerView.changeToOnConnected(state)
                UiVpnConnectionState.DISCONNECTING -> vpnServerDrawerView.changeToOnDisconnecting(state)
                UiVpnConnectionState.DISCONNECTED -> vpnServerDrawerView.changeToOnDisconnected(state)
            }
        }
        // Recorded even when the sheet was hidden.
        currentState = state.vpnState.connectionState
    }

    /**
     * Expanded, hidden, dragging and settling states all return false.
     */
    fun isBottomSheetCollapsed(): Boolean = behavior.state == BottomSheetBehavior.STATE_COLLAPSED
}
