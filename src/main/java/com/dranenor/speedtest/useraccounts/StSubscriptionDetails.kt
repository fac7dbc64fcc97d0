/*
 * Serializable holder of optional subscription limits; either field may be null.
 */
package com.dranenor.speedtest.useraccounts

import kotlinx.serialization.Serializable

@Serializable
data class StSubscriptionDetails (
    val favoritesLimit: Int?,
    val isLegacy: Boolean?,
)
