/*
 * Copies the DownDetector subscription limits into an ExtrasKeyStore. Each value from
 * observeLimits() becomes a subscription type and a maximum favorites count. Nothing is written
 * until startReporting() is called, and that subscription is kept in the app scope.
 */
package com.dranenor.mobile4.app.data.downdetector

import com.dranenor.downdetectorcore.extras.ExtrasKeyStore
import com.dranenor.downdetectorcore.extras.SubscriptionType
import com.dranenor.extensions.addToAppScope
import com.dranenor.framework.rx.ObserverFactories

class DDSubscriptionReporter(
    private val ddSubscriptionRepository: DDSubscriptionRepository,
    private val ddUserAccountInfo: ExtrasKeyStore
) {
    fun startReporting() {
        ddSubscriptionRepository.observeLimits().subscribeWith(ObserverFactories.nextOf {
            // now write it to the configured reporter
            ddUserAccountInfo.setSubscription(
                newSubscriptionType = it.subscription?.subscriptionTypeName.toExtrasType(),
                newMaxFavorites = it.favoritesLimit
            )
        }).addToAppScope("App Scoped")
    }

    /**
     * A null type, or any type not listed, becomes NONE. The three legacy tiers and the three pro
     * tiers each collapse to a single value, so DD_PRO_T2 becomes PRO.
     */
    private fun DDSubscriptionType?.toExtrasType() = when (this) {
        DDSubscriptionType.DD_FREE -> SubscriptionType.FREE
        DDSubscriptionType.DD_LEGACY_T1 -> SubscriptionType.LEGACY
        DDSubscriptionType.DD_LEGACY_T2 -> SubscriptionType.LEGACY
        DDSubscriptionType.DD_LEGACY_T3 -> SubscriptionType.LEGACY
        DDSubscriptionType.DD_PRO_T1 -> SubscriptionType.PRO
        DDSubscriptionType.DD_PRO_T2 -> SubscriptionType.PRO
        DDSubscriptionType.DD_PRO_T3 -> SubscriptionType.PRO
        else -> SubscriptionType.NONE
    }
}
