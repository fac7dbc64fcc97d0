/*
 * Checks that prompts reach a subscriber of the interactor's prompt stream only while that
 * subscription lasts. The handler keeps its listeners in a list and, when asked for the initial
 * prompt, sends the enable-background-scanning prompt to each one. The initial prompt is asked for
 * once before and once after disposing, and exactly one prompt should be collected. Config,
 * location and carriers are given fixed answers so that only the prompt path does anything.
 */
package com.dranenor.speedtest.consumermapssdk.mvp

import com.badoo.reaktive.completable.subscribe as subscribeCompletable
import com.badoo.reaktive.observable.observableOf
import com.badoo.reaktive.observable.subscribe
import com.dranenor.kmm.framework.functional.MaybeA
import com.dranenor.speedtest.consumermapssdk.core.CoverageCarrier
import com.dranenor.speedtest.consumermapssdk.core.O2Position
import com.dranenor.speedtest.consumermapssdk.core.UserCoverageCarrierProvider
import com.dranenor.speedtest.consumermapssdk.data.CoverageConfigurationDataSource
import com.dranenor.speedtest.consumermapssdk.data.CoverageMapDataSourceImpl
import com.dranenor.speedtest.consumermapssdk.data.UserLocationSource
import com.dranenor.speedtest.consumermapssdk.prompt.AndroidConsumerMapsPrompt
import com.dranenor.speedtest.consumermapssdk.prompt.ConsumerMapsPrompt
import com.dranenor.speedtest.consumermapssdk.prompt.ConsumerMapsPromptHandler
import org.junit.Assert.assertEquals
import org.junit.Test

/** The map's prompts reach the screen while it listens; none after it stops. */
class CoverageInteractorImplTest {

    private class Handler : ConsumerMapsPromptHandler {
        /**
         * Holds whatever listeners the interactor adds; clearListeners empties it, after which
         * getInitialPromptToShow reaches nobody.
         */
        val listeners = mutableListOf<ConsumerMapsPromptHandler.Listener>()
        override fun addListener(listener: ConsumerMapsPromptHandler.Listener) { listeners += listener }
        override fun clearListeners() = listeners.clear()
        /**
         * Sends the prompt synchronously to each listener present at the time of the call; with an
         * empty list, nothing happens.
         */
        override fun getInitialPromptToShow() =
            listeners.forEach { it.onPromptToShow(AndroidConsumerMapsPrompt.BackgroundScansPrompt.EnableBackgroundScanning) }
        override fun processAcceptedPrompt(prompt: ConsumerMapsPrompt) = Unit
        override fun processRejectedPrompt(prompt: ConsumerMapsPrompt) = Unit
    }

    @Test
    fun promptsRelayedWhileSubscribed() {
        val handler = Handler()
        val carriers = object : UserCoverageCarrierProvider {
            override val userCoverageCarriers = emptyList<CoverageCarrier>()
            override var userSelectedCarrier: CoverageCarrier? = null
        }
        val interactor = CoverageInteractorImpl(
            object : CoverageConfigurationDataSource {
                // Reports at once that no config exists.
                override fun getCoverageConfig(listener: CoverageConfigurationDataSource.Listener) = listener.onNoConfigAvailable()
            },
            object : UserLocationSource {
                override val currentLocation: O2Position? = null
                // An empty observable, so no location ever arrives.
                override val location = observableOf<MaybeA<O2Position>>()
            },
            CoverageMapDataSourceImpl(), handler, carriers
        )
        val shown = mutableListOf<ConsumerMapsPrompt>()
        // This subscription is what lets prompts through; disposing of it below is what the test
        // is about.
        val subscription = interactor.consumerMapsPromptsState().subscribe { shown += it }

        // Subscribing runs the request while the prompt stream is still subscribed.
        interactor.getInitialPromptToShow().subscribeCompletable()
        subscription.dispose()
        // The same request after disposal; if the prompt still got through, shown would hold two
        // entries and the assertion would fail.
        interactor.getInitialPromptToShow().subscribeCompletable()

        assertEquals(listOf<ConsumerMapsPrompt>(AndroidConsumerMapsPrompt.BackgroundScansPrompt.EnableBackgroundScanning), shown)
    }
}
