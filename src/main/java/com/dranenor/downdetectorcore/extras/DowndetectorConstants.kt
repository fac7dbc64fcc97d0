package com.dranenor.downdetectorcore.extras

/**
 * Limits of the outage features for the current user: how many favourite sites the subscription
 * tier allows (0 without a subscription).
 */
interface DowndetectorConstants {
    fun getMaxFavorites(): Int
}
