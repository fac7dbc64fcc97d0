/*
 * Models purchase flow states: idle, an initiation carrying its initiator and product type,
 * completed, and failed.
 */
package com.dranenor.speedtest.purchase

sealed class PurchaseStep {
    object Idle : PurchaseStep()

    data class Initiate(
        val purchaseInitiator: PurchaseInitiator,
        val productType: ProductType,
    ) : PurchaseStep()

    object Completed : PurchaseStep()

    object Failed : PurchaseStep()
}
