/*
 * Checks the fixed behaviour of the VPN managers as built. The connection manager emits one
 * disconnected state and completes, and its actions complete at once. The account manager has no
 * account and refuses a session, the server manager offers a selection with no server, and each
 * account kind maps to its UI state.
 */
package com.dranenor.speedtest.vpn

import android.app.Application
import com.dranenor.mobile4.screens.main.vpn.UiVpnAccountState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The VPN state as built: never connected, actions complete at once, no account. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VpnStateTest {

    @Test
    fun connectionManagerReportsDisconnectedAndCompletesActions() {
        val manager = VpnConnectionManager()

        // Exactly one VpnDisconnected(true, null), then completion.
        manager.observe().test().assertValue(VpnDisconnected(true, null)).assertComplete()
        manager.connect().test().assertComplete()
        manager.disconnect().test().assertComplete()
        manager.isConnectedOrConnecting().test().assertValue(false)
        // No local country code is emitted at all, only completion.
        manager.observeLocalCountryCode().test().assertNoValues().assertComplete()
    }

    @Test
    fun accountAndServerManagersHaveNoAccountAndAutomaticSelection() {
        VpnAccountManagerImpl().observeVpnAccount().test().assertValue(NoVpnAccount)
        VpnAccountManagerImpl().syncVpnAccountState().test().assertValue(NoVpnAccount)
        // With no account, creating a session fails with IllegalStateException.
        VpnAccountManagerImpl().createVpnSession().test().assertError(IllegalStateException::class.java)
        // The current selection holds a null server, and the state stream completes without
        // emitting.
        VpnServerManagerImpl().getCurrentSelection().test().assertValue(VpnServerSelection(null))
        VpnServerManagerImpl().observeState().test().assertNoValues().assertComplete()
    }

    @Test
    fun accountKindsMapToUiStates() {
        assertEquals(UiVpnAccountState.NO_ACCOUNT, NoVpnAccount.toUiVpnAccountState())
        // A free account built with the default usage of 500.0 maps to FREE.
        assertEquals(UiVpnAccountState.FREE, FreeVpnAccount("u", VpnAccountUsage.createDefault(500.0)).toUiVpnAccountState())
        assertEquals(UiVpnAccountState.PAID, PaidVpnAccount("u").toUiVpnAccountState())
    }
}
