package com.dranenor.mobile4.views.permission

import com.dranenor.framework.rx.ObserverFactories
import com.dranenor.mobile4.app.interactor.PermissionsInteractor
import com.dranenor.mobile4.app.permission.PermissionPolicyState
import com.dranenor.mobile4.app.permission.PermissionPolicyState.Done
import com.dranenor.mobile4.app.permission.PermissionPolicyState.Idle
import com.dranenor.mobile4.app.permission.PermissionPolicyState.RequestPermissions
import com.dranenor.mobile4.app.permission.PermissionResult
import com.dranenor.mobile4.views.permission.PermissionEvent.Granted
import com.dranenor.mobile4.views.permission.PermissionEvent.LaunchPermissionRequest
import com.dranenor.mobile4.views.permission.PermissionEvent.ShowRationale
import com.dranenor.rx.addTo
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

class PermissionPresenter(private val permissionsInteractor: PermissionsInteractor) : PermissionPresenterContract {

    private val disposables = CompositeDisposable()
    private val eventSubject: io.reactivex.subjects.c<PermissionEvent> = io.reactivex.subjects.c.create()

    // Our View method that maps from our Business logic to our UI events.
    private fun emitResult(result: PermissionResult) {
        // Every interactor result becomes a launch request, even one with an empty list. The flow
        // controller drops those.
        return eventSubject.onNext(LaunchPermissionRequest(result.requestCode, result.permissionsList))
    }

    // Our View method that maps from our Business logic to our UI events.
    private fun emitState(state: PermissionPolicyState) {
        when (state) {
            is Idle -> { }
            is RequestPermissions -> {
                // Policy-driven requests always carry 9997, unlike emitResult, which passes the
                // interactor's own request code.
                eventSubject.onNext(LaunchPermissionRequest(9997, state.permissions))
            }
            is Done -> {
                eventSubject.onNext(ShowRationale)
            }

            else -> {
                eventSubject.onNext(Granted)
            }
        }
    }

    override fun getEvents(): Observable<PermissionEvent> {
        return eventSubject
    }

    override fun release() {
        // Release all resources
        disposables.d()
    }

    override fun onReady() {
        // Start event flowing from the Permissions interactor back to the UI
        permissionsInteractor.policyStates()
                .subscribeWith(ObserverFactories.nextOf(::emitState))
                .addTo(disposables)
        // This subscription is not added to disposables, so release does not end it.
        permissionsInteractor.requestResults()
                .subscribe(::emitResult)
    }

}
