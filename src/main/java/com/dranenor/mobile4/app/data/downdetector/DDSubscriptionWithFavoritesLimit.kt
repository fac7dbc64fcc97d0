package com.dranenor.mobile4.app.data.downdetector

/**
 * Represents the subscription data specifically related to the downdetector favorites limit feature
 * Combines a [DDSubscription] object with the computed num_favorites limit
 *
 * @param [subscription] might be null if there is no subscription data
 * @param [favoritesLimit] will always have a value, num_favorites limit to apply
 */
data class DDSubscriptionWithFavoritesLimit(val subscription: DDSubscription?, val favoritesLimit: Int)
