package com.dranenor.mobile4.views

/** A view that shows a loading animation between startLoading and stopLoading. */
interface LoadingIndicator {
    fun startLoading()

    fun stopLoading()
}
