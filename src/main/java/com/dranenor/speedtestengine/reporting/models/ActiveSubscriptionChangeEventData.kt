/*
 * Pairs the active subscription id with the active subscriptions, whose list uses
 * ActiveSubscriptionListSerializer.
 */
package com.dranenor.speedtestengine.reporting.models

import kotlinx.serialization.Serializable

@Serializable
data class ActiveSubscriptionChangeEventData(
    val activeSubscriptionId: Int,
    @Serializable(ActiveSubscriptionListSerializer::class)
    val activeSubscriptions: List<ActiveSubscriptionData>,
)
