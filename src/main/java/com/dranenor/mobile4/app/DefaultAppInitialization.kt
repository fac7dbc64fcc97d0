/*
 * Runs component initialization once and lets any number of callers wait for it. The first
 * initializeApp call moves the state from Idle to Initializing and starts AppInitializer. Every
 * call returns the same CompletableSubject, which completes on the main thread after the state is
 * set to Completed.
 */
package com.dranenor.mobile4.app

import com.dranenor.extensions.requireSubscription
import com.dranenor.framework.rx.ObserverFactories
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.CompletableSubject
import java.util.concurrent.atomic.AtomicReference

class DefaultAppInitialization(
    private val appInitializer: AppInitializer,
) : AppInitializationManager {

    private val state: AtomicReference<AppInitState> = AtomicReference(AppInitState.Idle)
    private val initSubject = CompletableSubject.create()

    override fun keepSplashScreenOnWhenInitialized() = true

    private fun startInitialization() {
        appInitializer.initializeComponents()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(
                ObserverFactories.completableOf {
                    // Set before onComplete, so code reacting to completion already sees
                    // isAppInitialized return true.
                    state.set(AppInitState.Completed)
                    initSubject.onComplete()
                }
            ).requireSubscription("Needs to complete")
    }

    override fun initializeApp(): Completable {
        // compareAndSet succeeds only for the caller that finds Idle. Once the state leaves Idle
        // it never returns there, so later calls never start a second run.
        val previousState = state.compareAndSet(AppInitState.Idle, AppInitState.Initializing)
        if (previousState) {
            startInitialization()
        }
        return initSubject
    }

    override fun isAppInitialized(): Boolean = state.get() == AppInitState.Completed
}
