package com.dranenor.mobile4.app.data.downdetector

import com.dranenor.speedtest.useraccounts.StSubscriptionDetails

/**
 * Contains the device subscription entitlement information for DownDetector
 *
 * @see DDSubscriptionRepository
 */
/**
 * @param [subscriptionTypeName] is the subscription type of the device
 * @param [billingSource] the store through which the subscription is billed
 * @param [details] additional details of the subscription
 */
data class DDSubscription(
        val subscriptionTypeName: DDSubscriptionType?,
        val billingSource: DDBillingSource?,
        val details: StSubscriptionDetails?)
