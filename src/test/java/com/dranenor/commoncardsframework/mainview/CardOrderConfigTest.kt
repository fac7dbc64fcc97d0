/*
 * Builds CardOrderConfigManagerImpl with a fake event source whose listener the test drives, a
 * fixed webview card config, an order provider and an analytic that records payloads into reports.
 * The remote field is the JSON returned by the provider at the moment it is read. finishTest sends
 * Starting and then Finished, after which the manager applies the order and records one payload.
 * The last test swaps in the app's RemoteConfigTitleDelegate over FirebaseRemoteConfig to check
 * which key it reads, and restores the app's defaults afterwards.
 */
package com.dranenor.commoncardsframework.mainview

import android.app.Application
import com.dranenor.commoncardsframework.speedtest.SpeedTestEventListener
import com.dranenor.commoncardsframework.speedtest.SpeedTestEventSource
import com.dranenor.commoncardsframework.speedtest.SpeedtestStateHolder
import com.dranenor.commoncardsframework.speedtest.TestEvent
import com.dranenor.commoncardsframework.webview.WebviewCardConfig
import com.dranenor.kmm.framework.coroutine.DispatchersProvider
import com.dranenor.mobile4.app.data.firebase.FirebaseRemoteConfigManagerImpl
import com.dranenor.mobile4.screens.main.maininternet.delegates.RemoteConfigTitleDelegate
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.syrario.android.speedtest.china.R

/**
 * The main screen's card list: the default order until a test finishes, then the remote order
 * (speed-test card always first), reported after every finished test; a config that does not parse
 * keeps the cards shown.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CardOrderConfigTest {

    private class Engine : SpeedTestEventSource {
        lateinit var registered: SpeedTestEventListener
        override fun setListener(listener: SpeedTestEventListener) {
            registered = listener
        }
    }

    private object Immediate : DispatchersProvider {
        override val default: CoroutineDispatcher = Dispatchers.Unconfined
        override val io: CoroutineDispatcher = Dispatchers.Unconfined
    }

    private val engine = Engine()
    /**
     * Read through config() each time, so setting it before finishTest chooses the order applied
     * by that finish; it stays empty until a test sets it.
     */
    private var remote = ""
    private val reports = mutableListOf<String>()
    /**
     * Builds a manager around any order provider, so the remote-config test can reuse every other
     * part.
     */
    private fun manager(order: CardOrderConfigProvider) = CardOrderConfigManagerImpl(
        SpeedtestStateHolder(engine, Immediate),
        object : WebviewCardConfig {
            override val webviewCardUrl = "https://articles.example/today"
        },
        order,
        object : CardsLayoutAnalytic {
            override fun report(payload: String) {
                reports.add(payload)
            }
        },
        Immediate,
    )

    private val manager = manager(object : CardOrderConfigProvider {
        override fun config() = remote
    })

    /**
     * Blocks for the first value of observeCards, which is the current list.
     */
    private fun cards() = runBlocking { manager.observeCards().first() }

    private fun finishTest() {
        engine.registered.onEvent(TestEvent.Starting)
        engine.registered.onEvent(TestEvent.Finished)
    }

    @Test
    fun theRemoteOrderFollowsTheSpeedTestCardAfterAFinishedTest() {
        val default = listOf(
            CardType.Speedtest, CardType.Survey, CardType.Webview("https://articles.example/today"),
            CardType.CompareResults, CardType.TopOutages,
        )
        // Before any finished test, the full default list is shown, whatever remote holds.
        assertEquals(default, cards())

        remote = """[{"type":"top_outages"},{"type":"compare_your_speed"}]"""
        finishTest()

        // Speedtest comes first, followed by the two remote entries in their JSON order: top
        // outages, then compare results.
        assertEquals(listOf(CardType.Speedtest, CardType.TopOutages, CardType.CompareResults), cards())
        // One finished test produces exactly one report.
        assertEquals(listOf("dtocys"), reports)
    }

    @Test
    fun aConfigThatDoesNotParseKeepsTheCardsAndIsStillReported() {
        remote = """[{"type":"survey"}]"""
        finishTest()
        remote = """[{"type":"weather"}]"""
        finishTest()

        // The second finish read a type the config does not accept, so the list from the first
        // finish stays.
        assertEquals(listOf(CardType.Speedtest, CardType.Survey), cards())
        // Both finishes report the same payload, so even a config that does not parse is reported,
        // describing the cards still shown.
        assertEquals(listOf("sur", "sur"), reports)
    }

    @Test
    fun theAppReadsTheOrderFromTheRemoteConfigsCardLayoutKey() {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // Puts the survey-only layout under the cardLayoutOrderConfig key, which the delegate must
        // read for the survey card to appear.
        remoteConfig.setDefaultsAsync(mapOf<String, Any>("cardLayoutOrderConfig" to """[{"type":"survey"}]"""))
        try {
            val fromRemote = manager(RemoteConfigTitleDelegate(FirebaseRemoteConfigManagerImpl(remoteConfig)))
            finishTest()

            assertEquals(listOf(CardType.Speedtest, CardType.Survey), runBlocking { fromRemote.observeCards().first() })
        } finally {
            // getInstance returns a shared instance, so the app's defaults are restored to keep
            // this value out of later tests.
            remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        }
    }
}
