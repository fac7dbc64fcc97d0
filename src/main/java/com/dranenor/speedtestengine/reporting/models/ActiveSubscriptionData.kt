/*
 * Wraps one subscription's info; @Contextual means its serializer is looked up at runtime from the
 * encoder's serializers module.
 */
package com.dranenor.speedtestengine.reporting.models

import com.dranenor.speedtestengine.reporting.models.telephony.SubscriptionInfoReport2
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class ActiveSubscriptionData(
    @Contextual val subscriptionInfo: SubscriptionInfoReport2,
)
