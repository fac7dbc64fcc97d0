package com.dranenor.commoncardsframework.adapters

/**
 * The app side of the ads-free state: it tells one listener of every change.
 */
interface AdsFreeAdapterDelegate {
    fun setListener(listener: AdsFreeListener)
}
