/*
 * Derives the DownDetector subscription from the account summaries that AccountManager emits and
 * keeps the latest one in a BehaviorSubject. initialize() must run before that subject is fed.
 * Until then, observeSubscriptions() replays an empty Optional and observeLimits() gives a null
 * subscription with the default favorites limit. loadSubscription() reads a single account value
 * on demand and leaves the subject untouched. Both paths use findSubscription().
 */
package com.dranenor.mobile4.app.data.downdetector

import com.dranenor.extensions.addToAppScope
import com.dranenor.framework.rx.LoggingMaybeObserver
import com.dranenor.speedtest.vpn.AccountManager
import com.dranenor.speedtest.useraccounts.StSubscriptionDetails
import com.dranenor.speedtestapi.model.BillingSource
import com.dranenor.speedtestapi.model.UserSubscription
import com.dranenor.speedtestapi.model.UserSummary
import com.dranenor.tools.logging.Logger
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.util.Optional

private val DDL1_SUBSCRIPTIONS = setOf(
        UserSubscription.SubscriptionTypeNameEnum.DD_LEGACY_T1,
        UserSubscription.SubscriptionTypeNameEnum.DD_PRO_T1
)
private val DDL2_SUBSCRIPTIONS = setOf(
        UserSubscription.SubscriptionTypeNameEnum.DD_LEGACY_T2,
        UserSubscription.SubscriptionTypeNameEnum.DD_PRO_T2
)
private val DDL3_SUBSCRIPTIONS = setOf(
        UserSubscription.SubscriptionTypeNameEnum.DD_LEGACY_T3,
        UserSubscription.SubscriptionTypeNameEnum.DD_PRO_T3,
)
/**
 * This union of the three tier sets plus DD_FREE is the only filter findSubscription() applies. It
 * compares each entry's value with the account's raw type name, so a type left out of this set is
 * treated as no subscription.
 */
private val SUPPORTED_DD_SUBSCRIPTIONS = DDL1_SUBSCRIPTIONS + DDL2_SUBSCRIPTIONS + DDL3_SUBSCRIPTIONS + UserSubscription.SubscriptionTypeNameEnum.DD_FREE

/**
 * Implementation of [DDSubscriptionRepository]
 */
class DDSubscriptionRepositoryImpl(
        private val accountManager: AccountManager,
        private val favoritesLimitDefault: Int
) : DDSubscriptionRepository {
    /**
     * Starts with an empty Optional so a new subscriber always receives a value, even before
     * initialize() has seen an account.
     */
    private val subscriptionSubject: BehaviorSubject<Optional<DDSubscription>> = BehaviorSubject.createDefault(Optional.empty())

    /**
     * Takes only the first account value, and firstOrError() fails if the account stream completes
     * without one. Maybe.fromCallable completes empty when no supported subscription is found.
     */
    override fun loadSubscription(): Maybe<DDSubscription> =
            accountManager.observeApiAccount().firstOrError().flatMapMaybe { stAccount: UserSummary ->
                Maybe.fromCallable {
                    findSubscription(stAccount)
                }
            }

    override fun initialize() {
        accountManager.observeApiAccount()
                .subscribeWith(object : LoggingMaybeObserver<UserSummary>() {
                    override fun onNext(stAccount: UserSummary) {
                        val userIdentifier = stAccount.user?.identity
                        val subscription = findSubscription(stAccount)

                        // An account that has a user identity but no supported subscription is
                        // logged as an error. The empty value is still published.
                        if (userIdentifier != null && subscription == null) {
                            Logger.e(Throwable("Downdetector subscription is not present"))
                        }

                        subscriptionSubject.onNext(Optional.ofNullable(subscription))
                    }
                })
                .addToAppScope("app scoped")
    }

    /**
     * Finds a *single* downdetector subscription. If there are multiple, the first one is used.
     */
    private fun findSubscription(stAccount: UserSummary): DDSubscription? {
        val ddSubscription = stAccount.subscriptions.firstOrNull {
            SUPPORTED_DD_SUBSCRIPTIONS.any { type -> type.value == it.subscriptionTypeName }
        }

        return ddSubscription?.let {
            DDSubscription(
                    subscriptionTypeName = toDDSubscriptionType(UserSubscription.SubscriptionTypeNameEnum.fromValue(it.subscriptionTypeName)),
                    billingSource = it.billingSource?.let { source ->
                        toDDBillingSource(source)
                    },
                    details = it.details?.let { details ->
                        StSubscriptionDetails(details.favouritesLimit, details.isLegacy)
                    }
            )
        }
    }

    private fun toDDSubscriptionType(stne: UserSubscription.SubscriptionTypeNameEnum): DDSubscriptionType? {
        return when (stne) {
            UserSubscription.SubscriptionTypeNameEnum.DD_FREE -> DDSubscriptionType.DD_FREE
            UserSubscription.SubscriptionTypeNameEnum.DD_LEGACY_T1 -> DDSubscriptionType.DD_LEGACY_T1
            UserSubscription.SubscriptionTypeNameEnum.DD_LEGACY_T2 -> DDSubscriptionType.DD_LEGACY_T2
            UserSubscription.SubscriptionTypeNameEnum.DD_LEGACY_T3 -> DDSubscriptionType.DD_LEGACY_T3
            UserSubscription.SubscriptionTypeNameEnum.DD_PRO_T1 -> DDSubscriptionType.DD_PRO_T1
            UserSubscription.SubscriptionTypeNameEnum.DD_PRO_T2 -> DDSubscriptionType.DD_PRO_T2
            UserSubscription.SubscriptionTypeNameEnum.DD_PRO_T3 -> DDSubscriptionType.DD_PRO_T3
            else -> null
        }
    }

    /**
     * The when has no else branch, so it must cover every BillingSource value; adding a new value
     * there stops this from compiling.
     */
    private fun toDDBillingSource(bs: BillingSource): DDBillingSource {
        return when (bs) {
            BillingSource.APPLE_APP_STORE -> DDBillingSource.APPLE_APP_STORE
            BillingSource.GOOGLE_PLAY -> DDBillingSource.GOOGLE_PLAY
            BillingSource.STRIPE -> DDBillingSource.STRIPE
            BillingSource.PROMO_TOKEN_STORE -> DDBillingSource.PROMO_TOKEN_STORE
        }
    }

    /**
     * distinctUntilChanged() relies on data class equality, so an account update that maps to the
     * same subscription and limit is not emitted again.
     */
    override fun observeLimits(): Observable<DDSubscriptionWithFavoritesLimit> =
        subscriptionSubject.map {
            it.orElse(null)?.let { subscription ->
                val limit = subscription.details?.favoritesLimit

                // A zero limit is logged but still used, because only a null limit falls back to
                // favoritesLimitDefault. With a default of 5, a null limit gives 5 and a limit of
                // 0 gives 0.
                if (limit == 0) {
                    Logger.e(Throwable("Downdetector favorites limit should never be 0"))
                }

                DDSubscriptionWithFavoritesLimit(subscription, limit ?: favoritesLimitDefault)
            } ?: DDSubscriptionWithFavoritesLimit(null, favoritesLimitDefault)
        }.distinctUntilChanged()

    /**
     * Only the three pro tiers count. Legacy tiers, free, and a null subscription or type all give
     * false.
     */
    override fun isProTier(ddSubscription: DDSubscription?) : Boolean {
        return when(ddSubscription?.subscriptionTypeName) {
            DDSubscriptionType.DD_PRO_T1,
            DDSubscriptionType.DD_PRO_T2,
            DDSubscriptionType.DD_PRO_T3 -> true
            else -> false
        }
    }

    /**
     * Repeated equal Optionals are dropped, as in observeLimits().
     */
    override fun observeSubscriptions(): Observable<Optional<DDSubscription>> = subscriptionSubject.distinctUntilChanged()
}
