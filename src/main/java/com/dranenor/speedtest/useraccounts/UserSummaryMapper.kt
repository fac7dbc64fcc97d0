/*
 * Converts between StUserAccess and the API's UserSummary model in both directions, and converts
 * an API User into a StUserIdentity. toUserSummary builds the API objects through chained setters,
 * and fromUserSummary reverses it, reusing toUserIdentity for the identity. Across a round trip
 * only subscription type names and details survive, because toUserSummary never sets creation,
 * update or expiration dates or billing source.
 */
package com.dranenor.speedtest.useraccounts

import com.dranenor.speedtestapi.model.User
import com.dranenor.speedtestapi.model.UserAccess
import com.dranenor.speedtestapi.model.UserSubscription
import com.dranenor.speedtestapi.model.UserSubscriptionDetails
import com.dranenor.speedtestapi.model.UserSummary

fun StUserAccess.toUserSummary(): UserSummary {
    // An incomplete access maps to a summary without a user
    if (isIncomplete()) {
        return UserSummary().subscriptions(emptyList())
    }

    val subscriptions = if (userSubscriptions.isNotEmpty()) {
        // Only the type name's enum value and the details are copied; favoritesLimit is carried
        // into favouritesLimit.
        userSubscriptions.map { stub ->
            val subObj = UserSubscription().subscriptionTypeName(stub.subscriptionTypeName.value)
            stub.details?.let { details ->
                subObj.details(
                    UserSubscriptionDetails()
                        .favouritesLimit(details.favoritesLimit)
                        .isLegacy(details.isLegacy)
                )
            }
            return@map subObj
        }
    } else emptyList()

    val userAccess = UserAccess().userId(userId).accountKey(accountKey)
    // A null identity leaves the access without an identity instead of building an empty User.
    userIdentity?.let { userIdentity->
        userAccess.setIdentity(
                User().email(userIdentity.email)
                .userName(userIdentity.userName)
                .externalAccount(userIdentity.externalAccount)
                .hash(userIdentity.hash)
        )
    }

    return UserSummary()
        .subscriptions(
            subscriptions
        )
        .user(userAccess)
}

fun UserSummary.fromUserSummary(): StUserAccess? {
    // Subscriptions are converted before the user check, so a summary with no user still returns
    // null even when it has subscriptions.
    val subscriptions = this.subscriptions.map {
        StUserSubscription(
            subscriptionTypeName = UserSubscription.SubscriptionTypeNameEnum.fromValue(it.subscriptionTypeName),
            createDate = it.creationDate?.toString() ?: "",
            updateDate = it.lastUpdatedDate?.toString() ?: "",
            expiredDate = it.expirationDate?.toString(),
            billingSource = it.billingSource,
            details = it.details?.let { details ->
                StSubscriptionDetails(details.favouritesLimit, details.isLegacy)
            }
        )
    }
    val userAccess = user ?: return null
    return StUserAccess(
        userId = userAccess.userId,
        accountKey = userAccess.accountKey,
        userSubscriptions = subscriptions,
        userIdentity = userAccess.identity?.toUserIdentity()
    )
}

fun User.toUserIdentity() : StUserIdentity {
    return StUserIdentity(
        userName = userName,
        email = email,
        externalAccount = externalAccount,
        hash = hash
    )
}
