package com.dranenor.mobile4.views.permission

import io.reactivex.Observable

/**
 * Turns the permission policies' states and pending requests into what the permission view shows.
 */
interface PermissionsPresenter {
    fun observePermissionsUiState(): Observable<PermissionsUiState>

    fun onReady()

    fun onUnReady()
}
