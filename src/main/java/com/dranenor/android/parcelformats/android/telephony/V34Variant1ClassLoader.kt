/*
 * Yields CellIdentity's class loader and throws NullPointerException if that loader is null.
 */
package com.dranenor.android.parcelformats.android.telephony

import android.telephony.CellIdentity

internal object V34Variant1ClassLoader : () -> ClassLoader {
    override fun invoke() = CellIdentity::class.java.classLoader!!
}
