/*
 * Checks that ConnectionSnapshot.capture fills its fields from Robolectric's shadowed system
 * services, and that it returns null when there is no active network. The first test sets all
 * device state through the shadows before it captures: screen on, fine location granted, default
 * data subscription 1 mapped to the shadowed TelephonyManager, and one registered LTE cell. The
 * last test grants nothing, so capture runs without fine location and leaves the cell fields null.
 */
package com.dranenor.speedtestengine.reporting.models

import android.Manifest
import android.content.Context
import android.net.ConnectivityManager
import android.os.PowerManager
import android.telephony.CellIdentityLte
import android.telephony.CellInfoLte
import android.telephony.TelephonyManager
import androidx.test.core.app.ApplicationProvider
import com.dranenor.app.AppVisibilityMonitor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSubscriptionManager
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ConnectionSnapshotTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Created here and never marked visible; the first test expects applicationForeground to be
     * false with it.
     */
    private val visibility = AppVisibilityMonitor.create()

    private fun registeredLteCell(ci: Int, earfcn: Int): CellInfoLte {
        val identity = CellIdentityLte(ci, 7, 3, earfcn, intArrayOf(), 20000, "310", "260", "Long", "Short",
            emptyList(), null)
        // Both the construction and the identity field go through ReflectionHelpers. The
        // identity's MCC "310" and MNC "260" strings come back from capture as the int mcc 310 and
        // the string mncString "260".
        val info = ReflectionHelpers.callConstructor(CellInfoLte::class.java)
        ReflectionHelpers.setField(info, "mCellIdentityLte", identity)
        // The cell is flagged as registered, and the first test expects capture to report this
        // cell's ci 4242 and earfcn 1850.
        info.isRegistered = true
        return info
    }

    @Test
    fun snapshotHoldsTheActiveNetworkScreenAndRegisteredLteCell() {
        shadowOf(context.getSystemService(PowerManager::class.java)!!).turnScreenOn(true)
        shadowOf(context.applicationContext as android.app.Application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        ShadowSubscriptionManager.setDefaultDataSubscriptionId(1)
        val telephony = context.getSystemService(TelephonyManager::class.java)!!
        // Subscription 1 maps to the same shadowed manager, so a lookup for the default data
        // subscription reaches the cell list set on the next line.
        shadowOf(telephony).setTelephonyManagerForSubscriptionId(1, telephony)
        shadowOf(telephony).setAllCellInfo(listOf(registeredLteCell(ci = 4242, earfcn = 1850)))
        // The expected connection type is read from Robolectric's default active network rather
        // than fixed in the test.
        val network = context.getSystemService(ConnectivityManager::class.java)!!.activeNetworkInfo!!

        val snapshot = ConnectionSnapshot.capture(context, visibility)!!

        assertEquals(network.type, snapshot.connectionType)
        assertTrue(snapshot.screenOn)
        assertFalse(snapshot.applicationForeground)
        assertEquals(4242, snapshot.cellId)
        assertEquals(310, snapshot.mcc)
        assertEquals("260", snapshot.mncString)
        assertEquals(1850, snapshot.earfcn)
        // sameAs still matches after lteRsrp changes and date is cleared, but a different cellId
        // breaks the match.
        assertTrue(snapshot.sameAs(snapshot.copy(lteRsrp = -90, date = null)))
        assertFalse(snapshot.sameAs(snapshot.copy(cellId = 1)))
    }

    @Test
    fun noActiveNetworkGivesNoSnapshot() {
        shadowOf(context.getSystemService(ConnectivityManager::class.java)!!).setActiveNetworkInfo(null)
        assertNull(ConnectionSnapshot.capture(context, visibility))
    }

    @Test
    fun withoutFineLocationTheCellFieldsStayEmpty() {
        val snapshot = ConnectionSnapshot.capture(context, visibility)!!
        assertNull(snapshot.cellId)
        // A null cellId is left out of the JSON entirely, not written as a null value.
        assertFalse(snapshot.toJson().contains("cellId"))
    }
}
