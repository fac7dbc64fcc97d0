/*
 * Starts app component initialization at most once and hands every caller the same completion
 * signal. The first initializeApp call atomically moves the state from NotInitialized to
 * Initializing and starts the work, and later calls only return the shared subject.
 */
package com.dranenor.mobile4.app

import com.dranenor.extensions.nop
import com.dranenor.framework.rx.alarmingCompletableObserverOf
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.CompletableSubject
import java.util.concurrent.atomic.AtomicReference

class AppInitializationManagerImpl(
    private val appInitializer: AppInitializer,
) : AppInitializationManager {

    /**
     * A CompletableSubject keeps its completion, so callers that subscribe after initialization
     * finished complete at once.
     */
    private val appInitializationSubject =
        CompletableSubject.create()
    private var appInitializationState: AtomicReference<AppInitializationState> =
        AtomicReference(AppInitializationState.NotInitialized)

    override fun initializeApp(): Completable {
        // Only one caller can win this compareAndSet, since nothing here sets the state back to
        // NotInitialized.
        if (appInitializationState.compareAndSet(
                AppInitializationState.NotInitialized,
                AppInitializationState.Initializing
            )
        ) {
            initializeAppInternal()
        }

        return appInitializationSubject
    }

    override fun isAppInitialized(): Boolean =
        appInitializationState.get() == AppInitializationState.Initialized

    override fun keepSplashScreenOnWhenInitialized(): Boolean = true

    private fun initializeAppInternal() {
        appInitializer.initializeComponents()
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribeWith(alarmingCompletableObserverOf {
                // The state is set before the subject completes, so observers notified by it
                // already see isAppInitialized return true.
                appInitializationState.set(AppInitializationState.Initialized)
                appInitializationSubject.onComplete()
            }).nop("Needs to complete")
    }
}
