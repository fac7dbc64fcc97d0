/*
 * Serializable record of a user's subscription, holding its type, date strings, and optional
 * billing source and details; the type goes through a custom string serializer.
 */
package com.dranenor.speedtest.useraccounts

import com.dranenor.speedtestapi.model.BillingSource
import com.dranenor.speedtestapi.model.UserSubscription
import kotlinx.serialization.Serializable

@Serializable
data class StUserSubscription(
    @Serializable(with = SubscriptionTypeNameSerializer::class)
    val subscriptionTypeName: UserSubscription.SubscriptionTypeNameEnum,
    val createDate: String,
    val updateDate: String,
    val expiredDate: String?,
    val billingSource: BillingSource? = null,
    val details: StSubscriptionDetails? = null
) {
  companion object
}
