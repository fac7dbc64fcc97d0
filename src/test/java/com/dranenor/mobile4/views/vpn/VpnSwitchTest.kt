/*
 * Tests VpnSwitch by moving it through the disconnected, connecting and connected states, clicking
 * its animation view after each one and recording every value the listener receives.
 */
package com.dranenor.mobile4.views.vpn

import android.app.Application
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import com.dranenor.mobile4.screens.main.vpn.UiVpnConnectionState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.syrario.android.speedtest.china.R

/**
 * The VPN tab's connect switch: a tap on a settled state asks for the other one (disconnected ->
 * connect, connected -> disconnect); taps while connecting are ignored.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VpnSwitchTest {

    @Test
    fun tapAsksForTheOtherStateOnlyWhenSettled() {
        // The switch is built under an AppCompat Light theme wrapped around the application
        // context.
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext<Application>(), androidx.appcompat.R.style.Theme_AppCompat_Light)
        val switch = VpnSwitch(context)
        val asked = mutableListOf<Boolean>()
        switch.setOnCheckedChangeListener(object : OnVpnCheckedChangedListener {
            override fun onVpnCheckedChanged(isChecked: Boolean) {
                asked.add(isChecked)
            }
        })
        val tapTarget = switch.findViewById<View>(R.id.vpn_switch_animation)!!

        // Three clicks are expected to give two calls: true after DISCONNECTED, nothing during
        // CONNECTING, and false after CONNECTED.
        switch.setVpnStatus(UiVpnConnectionState.DISCONNECTED, false)
        tapTarget.performClick()
        switch.setVpnStatus(UiVpnConnectionState.CONNECTING, true)
        tapTarget.performClick()
        switch.setVpnStatus(UiVpnConnectionState.CONNECTED, true)
        tapTarget.performClick()

        assertEquals(listOf(true, false), asked)
    }
}
