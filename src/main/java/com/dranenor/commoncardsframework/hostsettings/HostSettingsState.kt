package com.dranenor.commoncardsframework.hostsettings

/**
 * Each subclass passes its own fields up under other names, so base and subclass properties hold
 * the same values. Code needing only unit, scale or chart state can read them without branching on
 * the subclass.
 */
sealed class HostSettingsState(
    val unitType: DisplayManagerReport2,
    val units: List<DisplayManagerReport2>,
    val selectedScaleIndex: Int,
    val scale: List<Int>,
    val providerState: ChartType,
    val serverState: ChartType
) {
    /**
     * The server is already known while the provider is still loading.
     */
    data class LoadingProvider(
        val unit: DisplayManagerReport2,
        val unitList: List<DisplayManagerReport2>,
        val selectedScale: Int,
        val scaleList: List<Int>,
        val providerStateType: ChartType,
        val serverStateType: ChartType,
        val server: UiServer
    ) : HostSettingsState(unit, unitList, selectedScale, scaleList, providerStateType, serverStateType)

    /**
     * The reverse of LoadingProvider: the provider is known and the server is pending.
     */
    data class LoadingServer(
        val unit: DisplayManagerReport2,
        val unitList: List<DisplayManagerReport2>,
        val selectedScale: Int,
        val scaleList: List<Int>,
        val providerStateType: ChartType,
        val serverStateType: ChartType,
        val provider: UiProvider
    ) : HostSettingsState(unit, unitList, selectedScale, scaleList, providerStateType, serverStateType)

    /**
     * Holds no provider or server.
     */
    data class LoadingProviderAndServer(
        val unit: DisplayManagerReport2,
        val unitList: List<DisplayManagerReport2>,
        val selectedScale: Int,
        val scaleList: List<Int>,
        val providerStateType: ChartType,
        val serverStateType: ChartType
    ) : HostSettingsState(unit, unitList, selectedScale, scaleList, providerStateType, serverStateType)

    /**
     * The only state that holds both a provider and a server.
     */
    data class ProviderAndServerAvailable(
        val unit: DisplayManagerReport2,
        val unitList: List<DisplayManagerReport2>,
        val selectedScale: Int,
        val scaleList: List<Int>,
        val providerStateType: ChartType,
        val serverStateType: ChartType,
        val provider: UiProvider,
        val server: UiServer
    ) : HostSettingsState(unit, unitList, selectedScale, scaleList, providerStateType, serverStateType)
}
