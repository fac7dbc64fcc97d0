/*
 * Translates interactor streams into UI states pushed through one PublishSubject for the view.
 * onReady subscribes to policy changes and to permission requests, and onUnReady clears both. A
 * request keeps its own code and list. A policy state becomes a request with a fixed code, a
 * pre-prompt, no event, or NoPermissionsRequired. The subject does not replay, so states emitted
 * before the view subscribes are lost.
 */
package com.dranenor.mobile4.views.permission

import com.dranenor.framework.rx.alarmingObserverOf
import com.dranenor.mobile4.app.interactor.PermissionsInteractor
import com.dranenor.mobile4.app.permission.PermissionRequest
import com.dranenor.mobile4.app.permission.PermissionsPolicyState
import com.dranenor.rx.manageWith
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.Observable

class PermissionsPresenterImpl(
    private val permissionsInteractor: PermissionsInteractor
) : PermissionsPresenter {

    /**
     * Never completed, so the view can subscribe again after onUnReady.
     */
    private val uiEventSubject: PublishSubject<PermissionsUiState> = PublishSubject.create()
    private var lifecycleDisposables: CompositeDisposable = CompositeDisposable()

    private fun handleNewRequest(newRequest: PermissionRequest) {
        uiEventSubject.onNext(
            PermissionsUiState.LaunchPermissionRequest(newRequest.requestCode, newRequest.permissionList)
        )
    }

    private fun handlePolicyState(policyState: PermissionsPolicyState) {
        when (policyState) {
            is PermissionsPolicyState.AutoRevokePermissionsPolicyState -> {
                // Nothing to emit for this state
            }
            is PermissionsPolicyState.OTPForLocationPermissionsPolicyState -> {
                // The fixed code 9997 travels through the view and back with the results.
                uiEventSubject.onNext(
                    PermissionsUiState.LaunchPermissionRequest(9997, policyState.permissionsList)
                )
            }
            is PermissionsPolicyState.AutoRevokePrePrompt -> {
                uiEventSubject.onNext(PermissionsUiState.LaunchPermissionPrePrompt)
            }
            else -> {
                // Any other policy state tells the view nothing is needed.
                uiEventSubject.onNext(PermissionsUiState.NoPermissionsRequired)
            }
        }
    }

    override fun observePermissionsUiState(): Observable<PermissionsUiState> {
        return uiEventSubject
    }

    /**
     * Each call adds a new pair of subscriptions, so calls should alternate with onUnReady.
     */
    override fun onReady() {
        permissionsInteractor.observePermissionPolicyChanges()
            .subscribeWith(alarmingObserverOf { handlePolicyState(it) })
            .manageWith(lifecycleDisposables)

        permissionsInteractor.observePermissionRequestObservable()
            .subscribe { handleNewRequest(it) }
            .manageWith(lifecycleDisposables)
    }

    override fun onUnReady() {
        // clear leaves the container usable, so onReady can run again.
        lifecycleDisposables.clear()
    }
}
