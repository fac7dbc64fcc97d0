/*
 * Checks RenderableLayerImpl and the adapters that write into it. prepareStateForUpdate hands out
 * a deep copy of the current RSApp, and publishState makes a given copy current and emits it;
 * observers see only published states. Each adapter test reads the outcome back through observe()
 * or a fresh prepareStateForUpdate. The ads, survey and network-status adapters are each driven by
 * a local implementation of their source. The VPN connection types are checked as updates that
 * return a new RSVpn and leave their input unchanged.
 */
package com.dranenor.mobile4.screens.renderablelayer

import com.dranenor.mobile4.app.config.SurveyOption
import com.dranenor.mobile4.app.data.DispatcherProvider
import com.dranenor.networkstatus.main.NetworkStatusManager
import com.dranenor.networkstatus.main.NetworkStatusUiState
import com.dranenor.networkstatus.business.StatusCheckTerminationCause
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import com.dranenor.mobile4.app.config.SurveyQuestion
import com.dranenor.mobile4.app.data.survey.NPSSurveyTestType
import com.dranenor.mobile4.app.data.survey.TestResultSurveyPolicy
import com.dranenor.mobile4.screens.main.RSApp
import com.dranenor.mobile4.screens.main.RSEngineState
import com.dranenor.mobile4.screens.main.RSSurveyType
import com.dranenor.mobile4.screens.main.RSVpn
import com.dranenor.mobile4.screens.main.RenderableLayerImpl
import com.dranenor.speedtest.ads.AdsManager
import com.dranenor.speedtest.vpn.VpnConnected
import com.dranenor.speedtest.vpn.VpnDisconnecting
import com.dranenor.speedtest.vpn.VpnServer
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The app-wide renderable state (RSApp) and the adapters that publish into it.
 */
class AppRenderableLayerTest {

    @Test
    fun aPreparedStateIsADeepCopyUntilPublished() {
        val layer = RenderableLayerImpl(RSApp())
        val published = mutableListOf<RSApp>()
        layer.observe().subscribe { published += it }

        // Changes on this copy, across engine state, test results and VPN, must not reach the
        // layer until published.
        val update = layer.prepareStateForUpdate()
        update.engine.engineState = RSEngineState.UPLOAD_COMPLETED
        update.engine.testResults.downloadResult.setValue(0.5f, 1_000_000L)
        update.vpn.setIsVpnPaid(true)

        // A second copy still shows the defaults, so the first copy shares no nested objects with
        // the current state.
        val current = layer.prepareStateForUpdate()
        assertEquals(RSEngineState.IDLE, current.engine.engineState)
        assertNull(current.engine.testResults.downloadResult.bpsValue)
        assertFalse(current.vpn.isVpnPaid)
        // Preparing and editing copies emits nothing.
        assertTrue(published.isEmpty())

        layer.publishState(update)
        val after = layer.prepareStateForUpdate()
        assertEquals(RSEngineState.UPLOAD_COMPLETED, after.engine.engineState)
        assertEquals(1_000_000L, after.engine.testResults.downloadResult.bpsValue)
        assertTrue(after.vpn.isVpnPaid)
        // After publishing, a new prepare still returns a copy, not the instance that was
        // published.
        assertNotSame(update, after)
        // The observer received exactly the published instance, once.
        assertEquals(listOf(update), published)
    }

    /**
     * Keeps its listeners so the test can fire state changes itself; getAdsState returns whatever
     * state is set.
     */
    private class FakeAdsManager(var state: Int) : AdsManager {
        val listeners = mutableListOf<AdsManager.AdsManagerListener>()
        override fun initialize() {}
        override fun addListener(listener: AdsManager.AdsManagerListener) {
            listeners += listener
        }
        override fun removeListener(listener: AdsManager.AdsManagerListener) = listeners.remove(listener)
        override fun getAdsState() = state
    }

    @Test
    fun adsShowOnlyInTheShowAdsStateAndFollowEveryChange() {
        val layer = RenderableLayerImpl(RSApp())
        val published = mutableListOf<Boolean>()
        layer.observe().subscribe { published += it.isAdsEnabled }
        val ads = FakeAdsManager(AdsManager.ADS_STATE_SHOW_ADS)

        // Starting the adapter publishes at once: SHOW_ADS gives true.
        AdsRLAdapter(layer, ads).observeDependencies()
        assertEquals(listOf(true), published)

        // AD_FREE maps to false, so this change publishes false.
        ads.state = AdsManager.ADS_STATE_AD_FREE
        ads.listeners.forEach { it.onAdsStateChange() }
        // An unchanged state publishes nothing.
        ads.listeners.forEach { it.onAdsStateChange() }
        // UNSUPPORTED also maps to false; since the flag did not change, nothing is published and
        // the list ends as true then false.
        ads.state = AdsManager.ADS_STATE_UNSUPPORTED
        ads.listeners.forEach { it.onAdsStateChange() }
        assertEquals(listOf(true, false), published)
    }

    @Test
    fun theVpnConnectionStateSetsOnlyTheConnectedFlag() {
        // Sets flags other than connected, to show they carry over through a connection update.
        val vpn = RSVpn().apply {
            setIsVpnPaid(true)
            videotestVpnDisclaimerWasAlreadyDismissed = true
        }

        // update returns a new RSVpn with the connected flag set and the other flags copied; the
        // original stays unconnected.
        val connected = VpnConnected(VpnServer("SE", "Stockholm")).update(vpn)
        assertTrue(connected.isConnected)
        assertTrue(connected.isVpnPaid)
        assertTrue(connected.wasVideotestVpnDisclaimerAlreadyDismissed())
        assertFalse(vpn.isConnected)

        // A disconnecting state with no server clears the flag on the copy it returns.
        assertFalse(VpnDisconnecting(null).update(connected).isConnected)
    }

    /**
     * Replays whatever the given observable emits; every other policy call does nothing.
     */
    private class FakeSurveyPolicy(private val states: Observable<TestResultSurveyPolicy.SurveyState>) :
        TestResultSurveyPolicy {
        override fun initialize() {}
        override fun observe() = states
        override fun hideSurvey() {}
        override fun onSurveyShown(questionGuid: String?) {}
        override fun onSurveyResponse(questionId: Int, answer: Int, cardId: String) {}
    }

    @Test
    fun eachSurveyStateBecomesTheResultSurveyOfTheState() {
        val layer = RenderableLayerImpl(RSApp())
        val states = PublishSubject.create<TestResultSurveyPolicy.SurveyState>()
        // Starting the adapter subscribes to the subject, so only states sent after this line are
        // seen.
        SurveyRLAdapter(layer, FakeSurveyPolicy(states)).initialize()

        // A question of type nps with options 0 and 10 and a provider parameter; the expected
        // survey maps the type to NET_PROMOTER and the parameter to provider.
        val question = SurveyQuestion(
            id = 12,
            type = "nps",
            text = "Would you recommend it?",
            options = listOf(SurveyOption(0), SurveyOption(10)),
            guid = "guid-12",
            parameters = mapOf("providerName" to "Isle Mobile"),
        )
        // 10 is the stored response and EOT the test type; both are expected to pass straight
        // through.
        states.onNext(TestResultSurveyPolicy.SurveyState(question, 10, NPSSurveyTestType.EOT))

        // Reading through a prepared copy shows the adapter published synchronously within onNext.
        val survey = layer.prepareStateForUpdate().testResultSurvey!!
        assertEquals("guid-12", survey.guid)
        assertEquals(12, survey.id)
        assertEquals(RSSurveyType.NET_PROMOTER, survey.type)
        assertEquals("Isle Mobile", survey.provider)
        assertEquals(listOf(0, 10), survey.options.map { it.value })
        assertEquals(10, survey.response)
        assertEquals(NPSSurveyTestType.EOT, survey.testType)
    }

    /**
     * Runs all three dispatchers unconfined, so coroutine work starts on the calling thread. The
     * flow below is then collected before observeDependencies returns.
     */
    private object Immediate : DispatcherProvider {
        override val main: CoroutineDispatcher = Dispatchers.Unconfined
        override val io: CoroutineDispatcher = Dispatchers.Unconfined
        override val default: CoroutineDispatcher = Dispatchers.Unconfined
    }

    @Test
    fun eachNetworkStatusIsPublished() {
        val layer = RenderableLayerImpl(RSApp())
        val published = mutableListOf<NetworkStatusUiState?>()
        layer.observe().subscribe { published += it.networkStatus?.networkStatusUiState }
        val manager = object : NetworkStatusManager {
            // A finite flow of two states; each must be published in order, with none dropped or
            // merged.
            override fun observeViewState() = flowOf(NetworkStatusUiState.Loading, NetworkStatusUiState.Stopped)
            override fun start() {}
            override fun stop(reason: StatusCheckTerminationCause) {}
        }

        NetworkStatusRLAdapter(layer, manager, Immediate).observeDependencies()

        assertEquals(listOf(NetworkStatusUiState.Loading, NetworkStatusUiState.Stopped), published)
    }
}
