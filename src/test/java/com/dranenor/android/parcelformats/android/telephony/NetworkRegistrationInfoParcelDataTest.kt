/*
 * Runs at SDK 35 against real NetworkRegistrationInfo objects built with the platform constructor.
 * NetworkRegistrationInfoParcelData.factory must choose the V34Variant1 layout and expose each
 * constructor argument in its matching field. Converting back must give an equal platform object.
 * areEqual must see changes to the reject cause and the cell id. A converter that holds only the
 * other layouts, and V34Variant0 on its own, must both reject the registration with
 * IllegalArgumentException.
 */
package com.dranenor.android.parcelformats.android.telephony

import android.os.Parcel
import android.telephony.AccessNetworkConstants
import android.telephony.CellIdentityLte
import android.telephony.LteVopsSupportInfo
import android.telephony.NetworkRegistrationInfo
import android.telephony.TelephonyManager
import com.dranenor.android.parcelformats.fakes.FakeDataSpecificRegistrationInfoV34
import com.dranenor.android.parcelformats.fakes.FakeLteVopsSupportInfoV31
import com.dranenor.android.parcelutils.ParcelFormat2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A real NetworkRegistrationInfo, as Android 15 writes it, read through the layouts of the
 * sealed parcel-data class.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, sdk = [35])
class NetworkRegistrationInfoParcelDataTest {

    /**
     * Only ci varies. The same helper builds both the registration and the expected mCellIdentity,
     * so the two always agree on the other fields.
     */
    private fun lteCell(ci: Int) = CellIdentityLte(
        ci, 7, 1234, 5230, intArrayOf(13), 10000, "310", "260", "Carrier", "C", emptyList(), null
    )

    /**
     * The defaults are reject cause 0 and cell id 42. Each test overrides at most one of them, so
     * a failed comparison points to that field. The last five arguments become the data-specific
     * info checked at the expected FakeDataSpecificRegistrationInfoV34.
     */
    private fun dataRegistration(rejectCause: Int = 0, cellId: Int = 42) = NetworkRegistrationInfo(
        NetworkRegistrationInfo.DOMAIN_PS,
        AccessNetworkConstants.TRANSPORT_TYPE_WWAN,
        NetworkRegistrationInfo.REGISTRATION_STATE_HOME,
        TelephonyManager.NETWORK_TYPE_LTE,
        rejectCause,
        false,
        listOf(NetworkRegistrationInfo.SERVICE_TYPE_DATA),
        lteCell(cellId),
        "310260",
        4,
        false,
        true,
        true,
        LteVopsSupportInfo(LteVopsSupportInfo.LTE_STATUS_SUPPORTED, LteVopsSupportInfo.LTE_STATUS_NOT_SUPPORTED),
    )

    @Test
    fun androidFifteenRegistrationReadsAsV34Variant1WithItsValues() {
        val info = dataRegistration()

        val parcelData = NetworkRegistrationInfoParcelData.factory(info)

        // The cast fails the test with a ClassCastException if factory chooses any other variant.
        parcelData as NetworkRegistrationInfoParcelData.V34Variant1
        assertEquals(NetworkRegistrationInfo.DOMAIN_PS, parcelData.mDomain)
        assertEquals(AccessNetworkConstants.TRANSPORT_TYPE_WWAN, parcelData.mTransportType)
        assertEquals(NetworkRegistrationInfo.REGISTRATION_STATE_HOME, parcelData.mRegistrationState)
        assertEquals(TelephonyManager.NETWORK_TYPE_LTE, parcelData.mAccessNetworkTechnology)
        assertEquals(listOf(NetworkRegistrationInfo.SERVICE_TYPE_DATA), parcelData.mAvailableServices)
        assertEquals("310260", parcelData.mRplmn)
        assertEquals(lteCell(42), parcelData.mCellIdentity)
        // This is a data-domain registration built with no voice info, so the voice-specific slot
        // must read as null.
        assertNull(parcelData.mVoiceSpecificInfo)
        // The attach result type and extra info are not among the constructor arguments. Their
        // expected values are therefore taken from the platform object, whatever it holds for
        // them.
        assertEquals(
            FakeDataSpecificRegistrationInfoV34(
                4, false, true, true,
                FakeLteVopsSupportInfoV31(LteVopsSupportInfo.LTE_STATUS_SUPPORTED, LteVopsSupportInfo.LTE_STATUS_NOT_SUPPORTED),
                info.dataSpecificInfo!!.lteAttachResultType,
                info.dataSpecificInfo!!.lteAttachExtraInfo,
            ),
            parcelData.mDataSpecificInfo
        )
        assertEquals("V34Variant1", NetworkRegistrationInfoParcelData.formatName(parcelData))
    }

    @Test
    fun parcelDataWritesBackTheLayoutThePlatformReads() {
        val info = dataRegistration()

        val recreated = NetworkRegistrationInfoParcelData.factory(info).toNetworkRegistrationInfo()

        // This relies on the platform's equals, so every field the layout carries has to be
        // written back in the order the platform reads it.
        assertEquals(info, recreated)
    }

    @Test
    fun registrationsCompareByTheirParcelFields() {
        assertTrue(NetworkRegistrationInfoParcelData.areEqual(dataRegistration(), dataRegistration()))
        assertFalse(NetworkRegistrationInfoParcelData.areEqual(dataRegistration(), dataRegistration(rejectCause = 11)))
        assertFalse(NetworkRegistrationInfoParcelData.areEqual(dataRegistration(), dataRegistration(cellId = 43)))
        // Two nulls count as equal here.
        assertTrue(NetworkRegistrationInfoParcelData.areEqualOrBothNull(null, null))
    }

    @Test
    fun aRegistrationThatFitsNoLayoutIsRejected() {
        val info = dataRegistration()
        // V34Variant1 is left out on purpose. None of the layouts in the list fits what SDK 35
        // writes.
        val olderLayouts = listOf(
            NetworkRegistrationInfoParcelData.V29.factory(),
            NetworkRegistrationInfoParcelData.V30.factory(),
            NetworkRegistrationInfoParcelData.V31.factory(),
            NetworkRegistrationInfoParcelData.V34Variant0.factory(),
        )

        assertThrows(IllegalArgumentException::class.java) {
            // converter tries each listed layout, and it throws when none of them fits.
            ParcelFormat2.converter<NetworkRegistrationInfo, NetworkRegistrationInfoParcelData>(olderLayouts)(info)
        }
        val parcel = Parcel.obtain()
        info.writeToParcel(parcel, 0)
        // end is the length of the platform's output. The reader is given it as the position where
        // its read has to end.
        val end = parcel.dataPosition()
        assertThrows(IllegalArgumentException::class.java) {
            // V34Variant0 fails even when told the true end position, so it cannot be mistaken for
            // the real layout.
            NetworkRegistrationInfoParcelData.V34Variant0.factory()(end)(parcel)
        }
        parcel.recycle()
    }
}
