package com.dranenor.mobile4.math

import java.math.BigDecimal
import java.math.RoundingMode

object MathUtils {

    /** [value] rounded half up to [decimals] places, e.g. a coordinate sent with 3 decimals. */
    @JvmStatic
    fun roundToDecimals(value: Float, decimals: Int): Float =
        BigDecimal(value.toString()).setScale(decimals, RoundingMode.HALF_UP).toFloat()
}
