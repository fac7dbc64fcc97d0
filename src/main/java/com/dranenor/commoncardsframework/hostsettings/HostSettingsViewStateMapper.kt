/*
 * Builds a host-settings view state from provider and VPN status. While the provider loads, both
 * host and server are LOADING. Once it is available, the host becomes AVAILABLE, the server stays
 * LOADING, and a UiProvider is built. Its name and endpoint come from the VPN status when that
 * status allows it, and otherwise from the provider and the passed default.
 */
package com.dranenor.commoncardsframework.hostsettings

import com.dranenor.commoncardsframework.adapters.ProviderState
import com.dranenor.commoncardsframework.adapters.VpnStatus

internal fun mapToViewState(
    defaultEndPoint: String,
    providerState: ProviderState,
    vpnState: VpnStatus
): HostSettingsState {
    return when (providerState) {
        // Mbps is preselected and every UnitType entry is offered, the same as in the available
        // branch.
        ProviderState.Loading -> HostSettingsState.LoadingProviderAndServer(
            UnitType.MBPS,
            UnitType.entries,
            0,
            emptyList(),
            HostState.LOADING,
            HostState.LOADING,
        )
        is ProviderState.Available -> {
            // Apply some basic decision logic on how we want to pattern the view state
            // to make it easier to consume.

            val speedtestVpnState = vpnState
            // Any status that is not a connected VpnState counts as disconnected, including
            // statuses of other types.
            val isVpnConnected = (speedtestVpnState as? VpnStatus.VpnState)?.isConnected ?: false
            // For example, with the VPN connected the name is "Speedtest VPN" whatever the
            // provider is called.
            val name =
                if (isVpnConnected) "Speedtest VPN" else providerState.provider.name

            // Try to get the endpoint from the VPN if available
            val endpoint = (vpnState as? VpnStatus.VpnState).let {
                // A VpnState with a non-null endpoint supplies the endpoint even when it is not
                // connected. Any other status falls back to defaultEndPoint.
                it?.vpnEndPoint ?: defaultEndPoint
            }

            // The provider is resolved but the server is still pending, so the host is AVAILABLE
            // and the server is LOADING.
            HostSettingsState.LoadingServer(
                UnitType.MBPS,
                UnitType.entries,
                0,
                emptyList(),
                HostState.AVAILABLE,
                HostState.LOADING,
                UiProvider(
                    providerState.provider.connectionType,
                    isVpnConnected,
                    name,
                    endpoint,
                )
            )
        }
    }
}
