/*
 * Returns CellIdentity's Class object, the same result as the Variant0 supplier gives.
 */
package com.dranenor.android.parcelformats.android.telephony

import android.telephony.CellIdentity

internal object V34Variant1CellIdentityClass : () -> Class<CellIdentity> {
    override fun invoke() = CellIdentity::class.java
}
