/*
 * Builds the presenter over the interactor and data source, a prompt handler that does nothing,
 * and a carrier provider seeded with the given carrier. The map and the view append to one shared
 * calls list, so each assertion checks the order in which the presenter reaches them across both.
 * The config source passed in picks the path: one answers at once with no config, the other never
 * answers. The map's state and camera streams are subjects nobody pushes to, so the presenter gets
 * no map state in either test.
 */
package com.dranenor.speedtest.consumermapssdk.mvp

import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.observableOf
import com.badoo.reaktive.subject.publish.PublishSubject
import com.dranenor.kmm.framework.functional.MaybeA
import com.dranenor.mobile4.app.data.maps.MapsAnalyticsImpl
import com.dranenor.speedtest.consumermapssdk.core.CoverageCarrier
import com.dranenor.speedtest.consumermapssdk.core.CoverageMap
import com.dranenor.speedtest.consumermapssdk.core.CoverageMapState
import com.dranenor.speedtest.consumermapssdk.core.O2CameraState
import com.dranenor.speedtest.consumermapssdk.core.O2Position
import com.dranenor.speedtest.consumermapssdk.core.TechType
import com.dranenor.speedtest.consumermapssdk.core.UserCoverageCarrierProvider
import com.dranenor.speedtest.consumermapssdk.data.CoverageConfigurationDataSource
import com.dranenor.speedtest.consumermapssdk.data.CoverageMapDataSourceImpl
import com.dranenor.speedtest.consumermapssdk.data.UserLocationSource
import com.dranenor.speedtest.consumermapssdk.prompt.ConsumerMapsPrompt
import com.dranenor.speedtest.consumermapssdk.prompt.ConsumerMapsPromptHandler
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The coverage map screen's presenter over the built interactor and data source: with no coverage
 * config for this device it shows loading, then "incompatible" (the map is not started); a picked
 * tech type is stored, shown, and the selected carrier's coverage is drawn again with it.
 */
class CoverageMapPresenterImplTest {

    /**
     * An instance field, so JUnit's new instance for each test method starts every test with an
     * empty list.
     */
    private val calls = mutableListOf<String>()
    private val alpha = CoverageCarrier(7.0, 3.0, "Alpha", "US")
    /**
     * Records initialize and showCoverageForCarrier only; terminate records nothing.
     */
    private val map = object : CoverageMap {
        override val stateChanges: Observable<CoverageMapState> = PublishSubject()
        override val cameraStateUpdates: Observable<O2CameraState> = PublishSubject()
        override fun initialize(initParam: CoverageMap.InitParam) { calls += "map started" }
        // Logs the carrier name and tech type, as in "coverage Alpha MostCommon".
        override fun showCoverageForCarrier(carrier: CoverageCarrier, selectedTechType: TechType) {
            calls += "coverage ${carrier.carrierName} $selectedTechType"
        }
        override fun terminate() = Unit
    }
    /**
     * Only showLoading, showDeviceIncompatible and updateTechType are logged; every other view
     * call is ignored.
     */
    private val view = object : CoverageView {
        override fun showPrompt(prompt: ConsumerMapsPrompt) = Unit
        override fun showEmptyCarriers() = Unit
        override fun dismissPrompt(prompt: ConsumerMapsPrompt) = Unit
        override fun showLoading() { calls += "loading" }
        override fun showAttributionIcon() = Unit
        override fun showMapLoaded() = Unit
        override fun showDeviceIncompatible() { calls += "incompatible" }
        override fun showTechTypeInfo() = Unit
        override fun updateTechType(techType: TechType) { calls += "tech type $techType" }
        override fun showUnknownProvider(carriers: Collection<UICoverageCarrierItem>, techType: TechType) = Unit
        override fun showCoverageCarriers(carriers: Collection<UICoverageCarrierItem>, selectedCarrier: UICoverageCarrierItem, selectedTechType: TechType) = Unit
        override fun dismissTechTypeInfo() = Unit
    }

    /**
     * selected becomes both the stored pick and the only known carrier; when it is null,
     * listOfNotNull gives an empty list and there is no pick.
     */
    private fun presenter(config: CoverageConfigurationDataSource, selected: CoverageCarrier?) = CoverageMapPresenterImpl(map,
        CoverageInteractorImpl(
            config,
            object : UserLocationSource {
                override val currentLocation: O2Position? = null
                override val location = observableOf<MaybeA<O2Position>>()
            },
            CoverageMapDataSourceImpl(),
            object : ConsumerMapsPromptHandler {
                override fun addListener(listener: ConsumerMapsPromptHandler.Listener) = Unit
                override fun clearListeners() = Unit
                override fun getInitialPromptToShow() = Unit
                override fun processAcceptedPrompt(prompt: ConsumerMapsPrompt) = Unit
                override fun processRejectedPrompt(prompt: ConsumerMapsPrompt) = Unit
            },
            object : UserCoverageCarrierProvider {
                override val userCoverageCarriers = listOfNotNull(selected)
                override var userSelectedCarrier: CoverageCarrier? = selected
            }
        ), MapsAnalyticsImpl())

    @Test
    fun noConfigShowsIncompatible() {
        presenter(object : CoverageConfigurationDataSource {
            // Answers synchronously, so both view calls land during onViewPresented.
            override fun getCoverageConfig(listener: CoverageConfigurationDataSource.Listener) = listener.onNoConfigAvailable()
        }, null).onViewPresented(view)

        // No "map started" entry: initialize is not expected on this path.
        assertEquals(listOf("loading", "incompatible"), calls)
    }

    @Test
    fun aPickedTechTypeIsShownAndRedrawsTheSelectedCarriersCoverage() {
        val presenter = presenter(object : CoverageConfigurationDataSource {
            // Never calls the listener, so neither branch of the config result runs.
            override fun getCoverageConfig(listener: CoverageConfigurationDataSource.Listener) = Unit
        }, alpha)
        presenter.onViewPresented(view)

        // Comes after onViewPresented, whose only logged effect is "loading".
        presenter.onUserSelectedTechType(TechType.MostCommon)

        // The tech type reaches the view before the map redraws alpha with it; alpha is the
        // provider's stored pick.
        assertEquals(listOf("loading", "tech type MostCommon", "coverage Alpha MostCommon"), calls)
    }
}
