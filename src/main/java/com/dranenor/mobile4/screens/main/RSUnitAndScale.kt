/*
 * Pairs a unit id with a scale id. DEFAULT uses unit 1 and scale 2, and copy() rebuilds the pair
 * field by field.
 */
package com.dranenor.mobile4.screens.main

import com.dranenor.lang.Copyable

data class RSUnitAndScale(val unitId: Int, val scaleId: Int) : Copyable<RSUnitAndScale> {
    companion object {
        val DEFAULT = RSUnitAndScale(
                1,
                2
        )
    }

    override fun copy(): RSUnitAndScale = RSUnitAndScale(unitId, scaleId)
}
