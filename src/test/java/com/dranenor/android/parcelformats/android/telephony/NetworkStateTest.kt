package com.dranenor.android.parcelformats.android.telephony

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The older accessors of NetworkState.kt read each variant's own fields, and variants they predate
 * through the built accessors.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NetworkStateTest {

    @Test
    fun huaweiRoamingVariantIsInServiceAndNewerVariantFallsBack() {
        val huawei = NetworkRegistrationInfoParcelData.V29Huawei(
            2, 1, 5, 3, 13, 7, false, listOf(2), null, null, null, 0, 4, 20
        )
        assertTrue(huawei.isInService())
        assertEquals(7, huawei.rejectCause2)
        assertEquals(4, huawei.huaweiNsaState)
        assertEquals(20, huawei.huaweiConfigRadioTech)

        val older = NetworkRegistrationInfoParcelData.V28(2, 1, "", null, null, listOf(1))
        assertFalse(older.isInService())
        assertNull(older.registrationState2)
        assertEquals(listOf(1), older.availableServices2)
    }
}
