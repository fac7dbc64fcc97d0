package com.dranenor.mobile4.views.permission

import io.reactivex.Observable

/**
 * What PermissionFlowController asks of its presenter (PermissionPresenter): the permission events
 * to act on, a start once the controller subscribes, and a release when it tears down.
 */
interface PermissionPresenterContract {
    fun getEvents(): Observable<PermissionEvent>

    fun release()

    fun onReady()
}
