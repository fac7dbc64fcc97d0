/*
 * Source of preference updates, given a listener to push them to.
 */
package com.dranenor.commoncardsframework.adapters

interface UserPrefsAdapterDelegate {
    fun setListener(listener: UserPrefsListener)
}
