/*
 * Tests of ZendeskManagerImpl wired to a recording fake of ZendeskSdk, the real
 * ZendeskSupportManagerImpl and ZendeskUserPrefsImpl over the settings database. The fake's
 * initialize runs the real SDK init and then starts the support manager with that instance; every
 * other SDK call is only recorded. The tests check that the identity comes from the stored user,
 * that refreshing the ticket history clears the reload flag, and that launching the support flow
 * sets it again or asks for an identity first.
 */
package com.dranenor.mobile4.app.support

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.dranenor.mobile4.app.data.ZendeskUser
import com.dranenor.mobile4.app.data.ZendeskUserPrefsImpl
import com.dranenor.speedtest.vpn.VpnAccountManagerImpl
import com.dranenor.speedtestengine.SettingsDbShim
import com.dranenor.speedtestengine.StaticSettingsDb
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import zendesk.core.AnonymousIdentity
import zendesk.core.Identity
import zendesk.core.Zendesk
import zendesk.support.Support

/** Support: the user's identity from the stored name and email, ticket history, the support flow. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ZendeskManagerImplTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    /** The SDK calls the manager makes, with the SDK start as the app's ZendeskSdkImpl does it. */
    private class RecordingSdk(private val supportManager: ZendeskSupportManager) : ZendeskSdk {
        // The identity from the latest setIdentity call.
        var lastIdentity: Identity? = null
        // A label for each launched screen, in launch order.
        val screens = mutableListOf<String>()
        override fun initialize(context: Context) {
            // Init runs first, and then the support manager is started with the same SDK instance.
            Zendesk.INSTANCE.init(context, "http://127.0.0.1/help", "app-id", "client-id")
            supportManager.initialize(Zendesk.INSTANCE)
        }
        override fun setIdentity(identity: Identity) { lastIdentity = identity }
        override fun launchRequestIdentityScreen(context: Context) { screens += "identity" }
        override fun launchTicketHistoryScreen(context: Context) { screens += "history" }
        override fun launchKnowledgeBase(context: Context) { screens += "knowledge" }
        // The VPN user name is kept in the label so a test can check what was passed.
        override fun launchTicketCreationScreen(context: Context, vpnUserName: String) { screens += "create:$vpnUserName" }
    }

    private fun prefs(): ZendeskUserPrefsImpl {
        // Binds the settings database to the context before the shim is built.
        StaticSettingsDb.setContext(app)
        return ZendeskUserPrefsImpl(SettingsDbShim())
    }

    @Test
    fun storedIdentityIsSetAndTicketHistoryComesFromTheSupportSdk() {
        val prefs = prefs()
        prefs.storeZendeskIdentity(ZendeskUser("ann@example.org", "Ann"))
        val support = ZendeskSupportManagerImpl(Support.INSTANCE)
        val sdk = RecordingSdk(support)
        val manager = ZendeskManagerImpl(sdk, support, prefs, VpnAccountManagerImpl())

        manager.initialize(app)
        // The manager sets an anonymous identity that carries the stored name and email.
        val identity = sdk.lastIdentity as AnonymousIdentity
        assertEquals("Ann", identity.name)
        assertEquals("ann@example.org", identity.email)

        // Subscribed before the refresh so its states are collected; the last one is the result.
        val states = manager.getState().test()
        // Forces the reload flag on so the refresh has a flag to clear, as the next assertion
        // checks.
        prefs.setReloadTicketHistory(true)
        manager.refreshTicketHistoryState()
        shadowOf(Looper.getMainLooper()).idle()
        // no ticket on the support side, and no paid account to create one
        assertEquals(ZendeskState(false, false), states.values().last())
        assertFalse(prefs.shouldReloadTicketHistory().blockingGet())

        // Starting the support flow sets the reload flag again, so the next refresh will reload
        // the history.
        manager.launchGetSupportFlow(app)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(prefs.shouldReloadTicketHistory().blockingGet())
    }

    @Test
    fun withoutStoredIdentitySupportAsksForNameAndEmail() {
        val support = ZendeskSupportManagerImpl(Support.INSTANCE)
        val sdk = RecordingSdk(support)
        val manager = ZendeskManagerImpl(sdk, support, prefs(), VpnAccountManagerImpl())
        manager.initialize(app)
        // With no stored user, the identity is still anonymous but has no name.
        assertEquals(null, (sdk.lastIdentity as AnonymousIdentity).name)

        manager.launchGetSupportFlow(app)
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly one screen is launched, the identity request; no history, knowledge base or
        // ticket creation screen.
        assertEquals(listOf("identity"), sdk.screens)
    }
}
