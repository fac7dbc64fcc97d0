package com.dranenor.downdetectorcore.business.favorites

/**
 * The favourites' permission gate as the outage core asks it: whether to ask again for the
 * permissions favourites need (notifications, location), and the switch and reset of the
 * permission accounting behind that answer.
 */
interface FavoritesPermissions {

    fun setAccountingEnabled(enabled: Boolean)

    fun shouldRequestPermissions(): Boolean

    fun resetPermissionsAccounting()
}
