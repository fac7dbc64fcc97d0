package com.dranenor.mobile4.app.permission

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * Keeps the latest permission policy state and pushes each published state to its observers.
 */
class PermissionsPolicyStatePublisherImpl : PermissionsPolicyStatePublisher {
    /**
     * A BehaviorSubject replays its latest value, so each new subscriber gets the current state at
     * once; init seeds it with NotRequired.
     */
    private val eventSubject = BehaviorSubject.create<PermissionsPolicyState>()

    init {
        eventSubject.onNext(PermissionsPolicyState.NotRequired)
    }

    override fun observePolicyStateChanges(): Observable<PermissionsPolicyState> {
            return eventSubject
    }

    override fun publish(permissionsPolicyState: PermissionsPolicyState) {
        eventSubject.onNext(permissionsPolicyState)
    }
}
