/*
 * Models the host settings state as a sealed hierarchy of four data classes. All four share the
 * selected unit, unit list, selected scale, scale list and the provider and server HostState
 * values. They differ only in whether a UiProvider, a UiServer, both or neither is attached.
 */
package com.dranenor.commoncardsframework.hostsettings

/**
 * Each subclass passes its own constructor values up here, so a base property and its subclass
 * twin always hold the same value.
 */
sealed class HostSettingsState(
    val unitType: UnitType,
    val units: List<UnitType>,
    val selectedScaleIndex: Int,
    val scale: List<Int>,
    val providerState: HostState,
    val serverState: HostState
) {
    /**
     * Has a server but no provider.
     */
    data class LoadingProvider(
        val unit: UnitType,
        val unitList: List<UnitType>,
        val selectedScale: Int,
        val scaleList: List<Int>,
        val providerStateType: HostState,
        val serverStateType: HostState,
        val server: UiServer
    ) : HostSettingsState(unit, unitList, selectedScale, scaleList, providerStateType, serverStateType)

    /**
     * Has a provider but no server.
     */
    data class LoadingServer(
        val unit: UnitType,
        val unitList: List<UnitType>,
        val selectedScale: Int,
        val scaleList: List<Int>,
        val providerStateType: HostState,
        val serverStateType: HostState,
        val provider: UiProvider
    ) : HostSettingsState(unit, unitList, selectedScale, scaleList, providerStateType, serverStateType)

    /**
     * Has neither a provider nor a server.
     */
    data class LoadingProviderAndServer(
        val unit: UnitType,
        val unitList: List<UnitType>,
        val selectedScale: Int,
        val scaleList: List<Int>,
        val providerStateType: HostState,
        val serverStateType: HostState
    ) : HostSettingsState(unit, unitList, selectedScale, scaleList, providerStateType, serverStateType)

    /**
     * The only variant that has both.
     */
    data class ProviderAndServerAvailable(
        val unit: UnitType,
        val unitList: List<UnitType>,
        val selectedScale: Int,
        val scaleList: List<Int>,
        val providerStateType: HostState,
        val serverStateType: HostState,
        val provider: UiProvider,
        val server: UiServer
    ) : HostSettingsState(unit, unitList, selectedScale, scaleList, providerStateType, serverStateType)
}
