package com.dranenor.commoncardsframework.adapters

/**
 * Receives whether the user is ads free, on every change.
 */
fun interface AdsFreeListener {
    fun onPublish(isAdsFree: Boolean)
}
