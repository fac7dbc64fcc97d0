/*
 * Merges both providers into one `ReportVpnInfo` by delegating each interface to its provider,
 * with `initialize` forwarded only to the speedtest provider.
 */
package com.dranenor.speedtestengine.reporting

class ReportVpnInfoImpl(private val vpnStatusProvider: VpnStatusProvider, private val speedtestVpnStatusProvider: SpeedtestVpnStatusProvider) : ReportVpnInfo, VpnStatusProvider by vpnStatusProvider, SpeedtestVpnStatusProvider by speedtestVpnStatusProvider {

    override fun initialize() {
        speedtestVpnStatusProvider.initialize()
    }

}
