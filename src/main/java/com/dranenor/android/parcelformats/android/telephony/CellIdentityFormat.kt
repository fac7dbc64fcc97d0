/*
 * Sealed base for per-layout CellIdentity parcel formats, with companion helpers that compare
 * platform CellIdentity objects by the format they match. A lazily built matcher converts an
 * identity into its format value. The equality helpers compare these values rather than the
 * platform objects. readFromParcel recreates an identity through the platform CREATOR.
 */
package com.dranenor.android.parcelformats.android.telephony

import android.os.Parcel
import android.telephony.CellIdentity
import com.dranenor.android.parcelutils.ParcelWritable
import com.dranenor.android.parcelutils.ParcelFormat2
import com.dranenor.android.parcelutils.copyParcelable

sealed class CellIdentityFormat : ParcelWritable {

    companion object {
        const val typeOne = 1
        const val typeTwo = 2
        const val typeThree = 3
        const val typeFour = 4
        const val typeFive = 5
        const val typeSix = 6

        /**
         * Built once, on first access, and shared by every comparison.
         */
        val matcher: (CellIdentity) -> CellIdentityFormat by lazy {
            createMatcher()
        }

        // Builds a matcher over all known CellIdentity parcel formats.
        private fun createMatcher(): (CellIdentity) -> CellIdentityFormat = ParcelFormat2.converter(
            listOf(
                CellIdentityNrParcelData.V30.reader(),
                CellIdentityNrParcelData.V30Huawei.reader(),
                CellIdentityNrParcelData.V30Other.reader(),
                CellIdentityNrParcelData.V29.reader(),
                CellIdentityNrParcelData.V29Huawei.reader(),
                TdscdmaParcelFormat.V30.factory,
                TdscdmaParcelFormat.V29.factory,
                TdscdmaParcelFormat.V28.factory,
                WcdmaCellIdentityParcel.V30.createReader(),
                WcdmaCellIdentityParcel.V28.createReader(),
                CellIdentityLteParcelData.V30.creator,
                CellIdentityLteParcelData.V28.creator,
                CdmaCellIdentityParcel.V28.getReaderFactory(),
                CdmaCellIdentityParcel.V28SamsungV29.getReaderFactory(),
                GsmCellIdentityParcelFormat.V30.creator,
                GsmCellIdentityParcelFormat.V28.creator,
            )
        )

        /**
         * Reads through the platform CellIdentity.CREATOR and returns null when that yields null.
         */
        private fun createIdentity(parcel: Parcel): CellIdentity? {
            return CellIdentity.CREATOR.createFromParcel(parcel) ?: return null
        }

        /**
         * Unlike areEqual, nothing is caught here, so an IllegalArgumentException from the matcher
         * reaches the caller.
         */
        fun areEquivalent(lhs: CellIdentity, rhs: CellIdentity) = matcher(lhs) == matcher(rhs)
        /**
         * True for two nulls, false for a null and a non-null.
         */
        fun areEquivalentOrBothNull(lhs: CellIdentity?, rhs: CellIdentity?) = (lhs != null && rhs != null && areEquivalent(lhs, rhs))
                || (lhs == null && rhs == null)

        /**
         * Two identities are equal when their parcel data (the fields of the layout they match) are
         * equal; when either fits no known layout, the platform's equals decides. Two nulls are
         * equal, a null and a non-null never.
         */
        fun areEqual(lhs: CellIdentity?, rhs: CellIdentity?): Boolean {
            if (lhs == null) return rhs == null
            if (rhs == null) return false
            return try {
                matcher(lhs) == matcher(rhs)
            } catch (e: IllegalArgumentException) {
                lhs == rhs
            }
        }
    }

    /**
     * Returns null whenever createIdentity does.
     */
    fun readFromParcel(): CellIdentity? {
        // Reads using this format's layout through copyParcelable.
        return copyParcelable { parcel -> createIdentity(parcel) }
    }
}
