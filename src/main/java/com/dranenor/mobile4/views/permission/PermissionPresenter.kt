package com.dranenor.mobile4.views.permission

import com.dranenor.framework.rx.ObserverFactories
import com.dranenor.mobile4.app.interactor.PermissionsInteractor
import com.dranenor.mobile4.app.permission.PermissionsPolicyState
import com.dranenor.mobile4.app.permission.PermissionsPolicyState.AutoRevokePrePrompt
import com.dranenor.mobile4.app.permission.PermissionsPolicyState.AutoRevokePermissionsPolicyState
import com.dranenor.mobile4.app.permission.PermissionsPolicyState.OTPForLocationPermissionsPolicyState
import com.dranenor.mobile4.app.permission.PermissionRequest
import com.dranenor.mobile4.views.permission.PermissionEvent.Granted
import com.dranenor.mobile4.views.permission.PermissionEvent.LaunchPermissionRequest
import com.dranenor.mobile4.views.permission.PermissionEvent.ShowRationale
import com.dranenor.rx.addTo
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

class PermissionPresenter(private val permissionsInteractor: PermissionsInteractor) : PermissionPresenterContract {

    private val disposables = CompositeDisposable()
    private val eventSubject: io.reactivex.subjects.PublishSubject<PermissionEvent> = io.reactivex.subjects.PublishSubject.create()

    // Our View method that maps from our Business logic to our UI events.
    private fun emitResult(result: PermissionRequest) {
        // Every interactor result becomes a launch request, even one with an empty list. The flow
        // controller drops those.
        return eventSubject.onNext(LaunchPermissionRequest(result.requestCode, result.permissionList))
    }

    // Our View method that maps from our Business logic to our UI events.
    private fun emitState(state: PermissionsPolicyState) {
        when (state) {
            is AutoRevokePermissionsPolicyState -> { }
            is OTPForLocationPermissionsPolicyState -> {
                // Policy-driven requests always carry 9997, unlike emitResult, which passes the
                // interactor's own request code.
                eventSubject.onNext(LaunchPermissionRequest(9997, state.permissionsList))
            }
            is AutoRevokePrePrompt -> {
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
        disposables.clear()
    }

    override fun onReady() {
        // Start event flowing from the Permissions interactor back to the UI
        permissionsInteractor.observePermissionPolicyChanges()
                .subscribeWith(ObserverFactories.nextOf(::emitState))
                .addTo(disposables)
        // This subscription is added to disposables, so release ends it.
        permissionsInteractor.observePermissionRequestObservable()
                .subscribe(::emitResult)
                .addTo(disposables)
    }

}
