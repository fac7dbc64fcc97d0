/*
 * Combines app visibility with DataStore state and, on each change, starts or stops hub
 * observation and the results source's change stream. When DataStore is available and the app is
 * visible, it waits for the hub's initial-sync flag to become true before starting change
 * observation, then subscribes to the hub. Otherwise it clears pending waits and stops both.
 * initialize builds one subscription whose disposable is not stored here.
 */
package com.dranenor.mobile4.app.data.accounts.amplify

import com.dranenor.app.AppVisibilityMonitor
import com.dranenor.extensions.nop
import com.dranenor.framework.rx.alarmingObserverNoOp
import com.dranenor.framework.rx.alarmingObserverOf
import com.dranenor.mobile4.app.data.accounts.results.AccountResultsDataSource
import com.dranenor.mobile4.app.data.accounts.results.DataStoreManager
import com.dranenor.mobile4.app.data.accounts.results.DataStoreState
import com.dranenor.rx.manageWith
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Manages realtime DataStore observation depending on app visibility and DataStore availability.
 */
class AmplifyRealtimeManagerImpl (
    private val hubPublisher : AmplifyHubPublisher,
    private val accountResultsDataSource : AccountResultsDataSource,
    private val appVisibilityMonitor: AppVisibilityMonitor,
    private val dataStoreManager: DataStoreManager


) : AmplifyRealtimeManager {

    /**
     * Holds only the pending waits for initial sync. It is cleared whenever observation stops.
     */
    private val disposable = CompositeDisposable()

    private fun observeAppVisibility() : Observable<Boolean> {
        return Observable.create<Boolean> { emitter ->
            //Treat the app as visible when subscribing.
            emitter.onNext(true)

            val listener = object : AppVisibilityMonitor.AppVisibilityListener {
                override fun onAppVisibleStateChange(isVisible: Boolean) {
                    emitter.onNext(isVisible)
                }
            }

            appVisibilityMonitor.addListener(listener)
            // Removes the listener when the subscriber disposes.
            emitter.setCancellable { appVisibilityMonitor.removeListener(listener) }
        }
    }
    override fun initialize() {

        // combineLatest emits only after both sources have emitted, then again on each change of
        // either. The visibility source emits true at once, so the first DataStore state is acted
        // on immediately.
        Observable.combineLatest(observeAppVisibility(), dataStoreManager.observeDataStoreState()) { isAppVisible: Boolean, dataStoreState: DataStoreState ->

            when (dataStoreState) {

                DataStoreState.UnAvailable -> {
                    disposable.clear()
                    accountResultsDataSource.stopDatastoreChangeObserve()
                    hubPublisher.stopObservingDataStoreHub(false)
                }

                is DataStoreState.Available -> {
                    if (isAppVisible) {

                        // This wait is registered before the hub subscription starts. If the flag
                        // is already true from an earlier signed-in session, the replayed true
                        // fires it at once. Each visible-and-available emission adds another wait
                        // to the disposable.
                        hubPublisher.observeIsInitialSynced()
                            .filter { synced -> synced == true }
                            .take(1).subscribeOn(Schedulers.io())
                            .subscribeWith(alarmingObserverOf {
                                accountResultsDataSource.startDatastoreChangeObserve()

                            }).manageWith(disposable)

                        hubPublisher.startObservingDataStoreHub()
                    } else {
                        disposable.clear()
                        accountResultsDataSource.stopDatastoreChangeObserve()
                        // Passing true keeps the synced flag, so returning to the foreground
                        // restarts change observation without waiting for READY.
                        hubPublisher.stopObservingDataStoreHub(true)
                    }

                }
            }

        }.subscribeOn(Schedulers.io())
            .subscribeWith(alarmingObserverNoOp()).nop("App scoped");

    }
}
