/*
 * Holds the newsletter opt-in flag, readable once or as a stream, and resettable.
 */
package com.dranenor.mobile4.screens.main.sidemenu.createaccount

import kotlinx.coroutines.flow.Flow

interface SubscribeNewsletterRepository {
    fun onSubscribeNewsletterChanged(checked: Boolean)
    fun observeSubscribed(): Flow<Boolean>
    fun isSubscribed(): Boolean
    fun clear()
}
