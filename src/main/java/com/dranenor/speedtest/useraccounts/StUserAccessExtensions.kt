/*
 * Converts account data between the app's StUserAccess model and the API's UserSummary model, in
 * both directions. toApiStAccount builds a summary from local access and copies only each
 * subscription's type name. toUserAccess goes back the other way: it turns the API dates into
 * strings and hands identity conversion to toUserAccessIdentity.
 */
package com.dranenor.speedtest.useraccounts

import com.dranenor.speedtest.vpn.StUserAccess
import com.dranenor.speedtest.vpn.StUserIdentity
import com.dranenor.speedtest.vpn.StUserSubscription
import com.dranenor.speedtestapi.model.User
import com.dranenor.speedtestapi.model.UserAccess
import com.dranenor.speedtestapi.model.UserSubscription
import com.dranenor.speedtestapi.model.UserSummary

fun StUserAccess.toApiStAccount(): UserSummary {

    // An empty access yields a summary with an empty subscription list and no user set at all.
    if (isEmpty()) {
        return UserSummary().subscriptions(emptyList())
    }

    val apiSubscriptions = mutableListOf<UserSubscription>()
    // Subscription dates are not carried over; each API subscription gets only its type name.
    if (userSubscriptions.isNotEmpty()) {
        userSubscriptions.forEach {
            val subscription = UserSubscription()
            subscription.subscriptionTypeName(it.subscriptionTypeName)
            apiSubscriptions.add(subscription)
        }
    }
    val apiUser = UserAccess()
            .userId(userId)
            .accountKey(accountKey)

    // The identity is attached only when one is present; otherwise the API user has no identity.
    userIdentity?.let { identity ->
        apiUser.identity = User()
                .email(identity.email)
                .userName(identity.userName)
                .externalAccount(identity.externalAccount)
                .hash(identity.hash)
    }

    return UserSummary()
            .subscriptions(apiSubscriptions)
            .user(apiUser)
}

fun UserSummary.toUserAccess(): StUserAccess? {
    val list: List<StUserSubscription> = subscriptions.map {
        StUserSubscription(
            subscriptionTypeName = it.subscriptionTypeName,
            createDate = it.creationDate.toString(),
            updateDate = it.lastUpdatedDate.toString(),
            expiredDate = it.expirationDate?.toString()
        )
    }

    // Returns null when the summary has no user, and any subscriptions already mapped are then
    // discarded.
    return user?.let {
        StUserAccess(
            userId = it.userId,
            accountKey = it.accountKey,
            userSubscriptions = list,
            userIdentity = it.identity?.toUserAccessIdentity()
        )
    }
}

fun User.toUserAccessIdentity() = StUserIdentity(
    userName = this.userName,
    email = this.email,
    externalAccount = this.externalAccount,
    hash = this.hash
)
