package com.dranenor.android.parcelformats.android.telephony

import android.os.Parcel
import android.telephony.CellIdentity
import com.dranenor.android.parcelutils.ParcelFormat
import com.dranenor.android.parcelutils.ParcelFormat2
import com.dranenor.android.parcelutils.ParcelFormats

sealed class CellIdentityFormat : ParcelFormat<CellIdentity> {

    companion object {
        const val typeOne = 1
        const val typeTwo = 2
        const val typeThree = 3
        const val typeFour = 4
        const val typeFive = 5
        const val typeSix = 6

        /**
         * Built once on first use, then shared.
         */
        val matcher: (CellIdentity) -> CellIdentityFormat by lazy {
            createMatcher()
        }

        // Builds a matcher over all known CellIdentity parcel formats.
        private fun createMatcher(): (CellIdentity) -> CellIdentityFormat = ParcelFormat2.chainMatcher(
            listOf(
                CellIdentityNrParcelData.V30.toFormat(),
                CellIdentityNrParcelData.V30Huawei.toFormat(),
                CellIdentityNrParcelData.V30Other.toFormat(),
                CellIdentityNrParcelData.V29.toFormat(),
                CellIdentityNrParcelData.V29Huawei.toFormat(),
                TdscdmaParcelFormat.Tdscdma30Format.toFormat(),
                TdscdmaParcelFormat.Tdscdma29Format.toFormat(),
                TdscdmaParcelFormat.Tdscdma28Format.toFormat(),
                WcdmaCellIdentityParcel.IdentityV30.toFormat(),
                WcdmaCellIdentityParcel.IdentityV28.toFormat(),
                CellIdentityLteParcelData.V30.toFormat(),
                CellIdentityLteParcelData.V28.toFormat(),
                CdmaCellIdentityParcel.V28CellIdentity.toFormat(),
                CdmaCellIdentityParcel.SamsungV29CellIdentity.toFormat(),
                GsmCellIdentityParcelFormat.GsmCellIdentityV30.toFormat(),
                GsmCellIdentityParcelFormat.GsmCellIdentityV28.toFormat(),
            )
        )

        private fun createIdentity(parcel: Parcel): CellIdentity? {
            // Returns null when CREATOR produces no identity.
            return CellIdentity.CREATOR.createFromParcel(parcel) ?: return null
        }

        /**
         * Compares only the matched format, not the identities' field values.
         */
        fun areEquivalent(lhs: CellIdentity, rhs: CellIdentity) = matcher(lhs) == matcher(rhs)
        /**
         * Two nulls count as equivalent; a null and a non-null never do.
         */
        fun areEquivalentOrBothNull(lhs: CellIdentity?, rhs: CellIdentity?) = (lhs != null && rhs != null && areEquivalent(lhs, rhs))
                || (lhs == null && rhs == null)
    }

    fun readFromParcel(): CellIdentity? {
        // Reads using this format's layout through ParcelFormats.unparcel.
        return ParcelFormats.unparcel(this) { parcel -> createIdentity(parcel) }
    }
}
