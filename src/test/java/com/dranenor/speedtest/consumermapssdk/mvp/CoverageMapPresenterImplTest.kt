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

/** With no coverage config for this device the map screen shows loading, then "incompatible"; the map is not started. */
class CoverageMapPresenterImplTest {

    @Test
    fun noConfigShowsIncompatible() {
        val calls = mutableListOf<String>()
        val map = object : CoverageMap {
            override val stateChanges: Observable<CoverageMapState> = PublishSubject()
            override val cameraStateUpdates: Observable<O2CameraState> = PublishSubject()
            override fun initialize(initParam: CoverageMap.InitParam) { calls += "map started" }
            override fun showCoverageForCarrier(carrier: CoverageCarrier, selectedTechType: TechType) = Unit
            override fun terminate() = Unit
        }
        val interactor = CoverageInteractorImpl(
            object : CoverageConfigurationDataSource {
                override fun getCoverageConfig(listener: CoverageConfigurationDataSource.Listener) = listener.onNoConfigAvailable()
            },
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
                override val userCoverageCarriers = emptyList<CoverageCarrier>()
                override var userSelectedCarrier: CoverageCarrier? = null
            }
        )
        val view = object : CoverageView {
            override fun showPrompt(prompt: ConsumerMapsPrompt) = Unit
            override fun showEmptyCarriers() = Unit
            override fun dismissPrompt(prompt: ConsumerMapsPrompt) = Unit
            override fun showLoading() { calls += "loading" }
            override fun showAttributionIcon() = Unit
            override fun showMapLoaded() = Unit
            override fun showDeviceIncompatible() { calls += "incompatible" }
            override fun showTechTypeInfo() = Unit
            override fun updateTechType(techType: TechType) = Unit
            override fun showUnknownProvider(carriers: Collection<UICoverageCarrierItem>, techType: TechType) = Unit
            override fun showCoverageCarriers(carriers: Collection<UICoverageCarrierItem>, selectedCarrier: UICoverageCarrierItem, selectedTechType: TechType) = Unit
            override fun dismissTechTypeInfo() = Unit
        }

        CoverageMapPresenterImpl(map, interactor, MapsAnalyticsImpl()).onViewPresented(view)

        assertEquals(listOf("loading", "incompatible"), calls)
    }
}
