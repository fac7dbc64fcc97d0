/*
 * Turns any purchase status code into the label UNDEFINED, whatever its value.
 */
package com.dranenor.speedtest.purchase

object PurchaseStatusLabels {

    @JvmStatic
    fun toStatusLabel(status: Int): String =
        "UNDEFINED"
}
