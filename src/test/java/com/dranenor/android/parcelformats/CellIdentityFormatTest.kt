/*
 * Robolectric tests for the cell-identity parcel layouts. The first test builds a CellIdentityLte
 * from V30 layout data and checks that both the data's creator and CellIdentityFormat.matcher read
 * the same data back. A WCDMA identity must survive the same round trip.
 * CellIdentityFormat.areEqual compares identities by their fields and treats null as equal only to
 * null. A fake registration state that holds an LTE identity must come back equal after a write
 * and read through a real Parcel.
 */
package com.dranenor.android.parcelformats

import android.os.Parcel
import android.telephony.AccessNetworkConstants
import android.telephony.CellIdentityLte
import android.telephony.NetworkRegistrationInfo
import com.dranenor.android.parcelformats.android.telephony.CellIdentityFormat
import com.dranenor.android.parcelformats.android.telephony.CellIdentityLteParcelData
import com.dranenor.android.parcelformats.android.telephony.CellIdentityWcdmaParcelData
import com.dranenor.android.parcelformats.fakes.FakeDataSpecificRegistrationStates
import com.dranenor.android.parcelformats.fakes.FakeNetworkRegistrationState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CellIdentityFormatTest {

    /**
     * Every field is fixed except the cell id. Two identities made here differ only in ci, so
     * lte(42) and lte(43) isolate that one field.
     */
    private fun lteData(ci: Int) = CellIdentityLteParcelData.V30(
        "310", "260", "Long", "Short", ci, 7, 3, 1850, intArrayOf(3, 7), 20000, null, null,
    )

    /**
     * !! makes the test fail at once if the layout data cannot be turned into a platform identity.
     */
    private fun lte(ci: Int): CellIdentityLte = lteData(ci).toCellIdentityLte()!!

    @Test
    fun lteIdentityWrittenFromParcelDataReadsBackAsTheSameLayout() {
        val identity = lte(42)
        assertEquals(42, identity.ci)
        assertEquals(listOf(3, 7), identity.bands.toList())
        // The expected value is built again rather than reused, so this checks equality by value
        // and not by identity.
        assertEquals(lteData(42), CellIdentityLteParcelData.creator(identity))
        assertEquals(lteData(42), CellIdentityFormat.matcher(identity))
    }

    @Test
    fun wcdmaIdentityIsScannedIntoItsLayout() {
        val data = CellIdentityWcdmaParcelData.V30("310", "260", "Long", "Short", 7, 42, 3, 4387, null, null)
        assertEquals(data, CellIdentityWcdmaParcelData.fromCellIdentityWcdma(data.toCellIdentityWcdma()!!))
    }

    @Test
    fun identitiesAreEqualByTheirParcelFields() {
        assertTrue(CellIdentityFormat.areEqual(lte(42), lte(42)))
        assertFalse(CellIdentityFormat.areEqual(lte(42), lte(43)))
        assertTrue(CellIdentityFormat.areEqual(null, null))
        assertFalse(CellIdentityFormat.areEqual(lte(42), null))
        assertFalse(CellIdentityFormat.areEqual(null, lte(42)))
    }

    @Test
    fun registrationStateRoundTripsThroughItsParcelFormat() {
        val state = FakeNetworkRegistrationState(
            AccessNetworkConstants.TRANSPORT_TYPE_WWAN, NetworkRegistrationInfo.DOMAIN_PS,
            NetworkRegistrationInfo.REGISTRATION_STATE_HOME, 13, 0, false, intArrayOf(2, 3),
            lte(42), null, FakeDataSpecificRegistrationStates(4),
        )
        // The state is written, the data position is rewound to 0, and then it is read. Without
        // the rewind, the read would start at the end of what was written.
        val parcel = Parcel.obtain()
        FakeNetworkRegistrationState.Creator.write(parcel, state)
        parcel.setDataPosition(0)
        val read = FakeNetworkRegistrationState.Creator.read(parcel)
        parcel.recycle()

        assertEquals(state, read)
        // copy changes only the cell identity. The inequality shows that the identity takes part
        // in the state's equality.
        assertNotEquals(state, read.copy(cellIdentity = lte(43)))
    }
}
