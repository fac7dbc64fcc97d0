package com.dranenor.speedtestengine.reporting

/**
 * What the report builders read about VPNs: any VPN on the device and the app's own VPN.
 */
interface ReportVpnInfo : VpnStatusProvider, SpeedtestVpnStatusProvider
