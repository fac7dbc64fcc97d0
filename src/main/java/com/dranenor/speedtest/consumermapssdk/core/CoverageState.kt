package com.dranenor.speedtest.consumermapssdk.core

/**
 * Every state is one of the subclasses below, so a when over CoverageState can be exhaustive with
 * no else branch.
 */
sealed class CoverageState {
    /**
     * State where all carriers available in the data are loaded
     */
    data class CarriersLoaded(
            /**
             * All carriers available in the data
             */
            val carriers: Collection<Carrier>
            ): CoverageState()

    /**
     * State where a specific carrier's coverage data is loaded
     */
    data class CoverageCarrierLoaded(
            /**
             * The selected carrier for which data is loaded
             */
            val selectedCarrier: Carrier,
            /**
             * Carriers currently visible
             */
            val visibleCarriers: List<Carrier>
            ): CoverageState()

    /**
     * Carries no data, so one shared instance serves every use.
     */
    object Idle: CoverageState()

    /**
     * State while coverage data for a specific carrier is being loaded
     */
    data class LoadingCoverage(val carrier: Carrier): CoverageState()

    object Completed: CoverageState()

    object Failed: CoverageState()
}
