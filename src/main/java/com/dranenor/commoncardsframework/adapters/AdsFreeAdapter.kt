package com.dranenor.commoncardsframework.adapters

import kotlinx.coroutines.flow.Flow

/**
 * Whether the user is ads free, for the cards.
 */
interface AdsFreeAdapter {
    fun observeAdsFree(): Flow<Boolean>
}
