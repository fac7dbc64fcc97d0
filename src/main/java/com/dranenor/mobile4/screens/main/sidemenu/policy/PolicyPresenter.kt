/*
 * Presenter contract exposing a UI state stream; once registered as a lifecycle observer, start
 * events call onReady and stop events call onUnready.
 */
package com.dranenor.mobile4.screens.main.sidemenu.policy

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import io.reactivex.Observable

interface PolicyPresenter : LifecycleObserver {
    fun observeUiState() : Observable<PolicyUiState>

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onReady()

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onUnready()
}
