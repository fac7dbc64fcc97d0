/*
 * Checks the policy page's presenter and row intents as PolicyFragmentModule builds them. The
 * presenter observes a LifecycleRegistry that the test moves by hand. The tests expect no UI state
 * before the page reaches STARTED, and then a single PolicyUiState carrying the extended version.
 * A subscriber that arrives after the page stops and starts again must also get that state. A fake
 * navigation manager tags each callback, so the order of the recorded tags shows which page each
 * row opened.
 */
package com.dranenor.mobile4.screens.main.sidemenu.policy

import android.app.Application
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.test.core.app.ApplicationProvider
import com.dranenor.mobile4.app.SideMenuWebViewNavigationManager
import com.dranenor.speedtest.app.AppVersionManager
import com.dranenor.speedtest.app.AppVersionManagerRxImpl
import com.dranenor.speedtest.vpn.VpnFeaturePolicy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The side menu's policy page: once started it shows the app's extended version, and its four rows
 * open their pages through the side-menu navigation.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PolicyPageTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val module = PolicyFragmentModule()
    /**
     * One AppVersionManager feeds both sides: the presenter reads it through
     * AppVersionManagerRxImpl, and the assertions read appVersionExtended.version from it, so
     * expected and shown values agree whatever version the build carries.
     */
    private val appVersion = AppVersionManager(context)

    /** Drives the presenter as PolicyFragment does: it observes the page's lifecycle. */
    private class Page : LifecycleOwner {
        // createUnsafe builds a registry that does not check which thread calls it. Setting
        // currentState steps through each event on the way, so INITIALIZED to STARTED dispatches
        // ON_CREATE and then ON_START.
        val registry = LifecycleRegistry.createUnsafe(this)
        override val lifecycle: Lifecycle get() = registry
    }

    /**
     * Each test builds a fresh interactor and presenter, so no state carries over between tests.
     */
    private fun presenter() =
        module.providesPolicyPresenter(module.providePolicyInteractor(AppVersionManagerRxImpl(appVersion), VpnFeaturePolicy()))

    @Test
    fun theStartedPageShowsTheVersion() {
        val presenter = presenter()
        val page = Page()
        page.lifecycle.addObserver(presenter)
        // Subscribing before any lifecycle move means an emission made at creation would be caught
        // by the next assertion.
        val states = presenter.observeUiState().test()

        page.registry.currentState = Lifecycle.State.CREATED
        states.assertNoValues()

        // ON_START is the first event that produces a state, and assertValue requires exactly one.
        page.registry.currentState = Lifecycle.State.STARTED
        states.assertValue(PolicyUiState(appVersion.appVersionExtended.version))
    }

    @Test
    fun aViewComingBackGetsTheVersionAgain() {
        val presenter = presenter()
        val page = Page()
        page.lifecycle.addObserver(presenter)
        page.registry.currentState = Lifecycle.State.STARTED
        // Dropping back to CREATED dispatches ON_STOP, so the next STARTED is a real restart.
        page.registry.currentState = Lifecycle.State.CREATED

        // A new view subscribes after the restart; the last state is replayed to it.
        page.registry.currentState = Lifecycle.State.STARTED
        // assertValue demands exactly one value, so the late subscriber must see a single state
        // even though the page started twice.
        val states = presenter.observeUiState().test()
        states.assertValue(PolicyUiState(appVersion.appVersionExtended.version))
    }

    @Test
    fun eachRowOpensItsPage() {
        val opened = mutableListOf<String>()
        // Each callback appends its own tag, so a row routed to the wrong callback shows up as a
        // wrong tag; create, verify and vpn must never appear here.
        val navigation = object : SideMenuWebViewNavigationManager {
            override fun onAboutSpeedtest() { opened += "about" }
            override fun onCreateAccount() { opened += "create" }
            override fun onPrivacyPolicy() { opened += "privacy" }
            override fun onSoftwareAttribution() { opened += "attribution" }
            override fun onTermsOfUse() { opened += "terms" }
            override fun onVerifyAccount(accountEmail: String) { opened += "verify" }
            override fun onVpnPrivacyDisclosure() { opened += "vpn" }
        }
        val intents = module.providesPolicyUserIntents(navigation)

        intents.onAboutSpeedtestClicked()
        intents.onPrivacyPolicyClicked()
        intents.onTermsOfUseClicked()
        intents.onSoftwareAttributionClicked()

        // The expected list follows the click order, so each click must cause exactly one
        // navigation call, in order.
        assertEquals(listOf("about", "privacy", "terms", "attribution"), opened)
    }
}
