/*
 * Works out from the Play install referrer how the app was installed, persists that status and
 * exposes it as a stream. When the app-visible signal arrives, it checks a settings key and
 * connects to the referrer client only while that key is absent. A resolved connection classifies
 * the referrer string, writes the key and ends the connection. The written key is what stops later
 * checks from connecting again.
 */
package com.dranenor.mobile4.screens.main

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.dranenor.app.AppVisibilityDetector
import com.dranenor.extensions.nop
import com.dranenor.framework.rx.alarmingCompletableObserverOf
import com.dranenor.speedtestengine.SettingsDb
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber

class InstallReferrerManagerImpl(
    private val installReferrerClient: InstallReferrerClient,
    private val settingsDb: SettingsDb,
    private val visibilityDetector: AppVisibilityDetector
) :
    InstallReferrerManager {

    /**
     * A BehaviorSubject replays the latest status to each new subscriber and starts at
     * NOT_RESOLVED. A status stored on an earlier launch is never published, so on later launches
     * observers see NOT_RESOLVED.
     */
    private val referrerStatePublisher =
        BehaviorSubject.createDefault(InstallReferrerStatus.NOT_RESOLVED)

    override fun initialize() {
        (visibilityDetector.onAppVisible()
            .subscribeWith(alarmingCompletableObserverOf {
                // The check runs inside the observer passed to onAppVisible, whenever it is
                // invoked.
                if (!hasResolvedInstallReferrer()) {
                    fetchReferrerDetails()
                }
            }) as Disposable).nop("App Scoped")
    }

    /**
     * The key's existence alone counts as resolved, whatever status string it holds,
     * FEATURE_NOT_SUPPORTED included.
     */
    private fun hasResolvedInstallReferrer(): Boolean {
        return settingsDb.doesSettingExist(
            "install_referrer_info:String"
        )
    }

    private fun fetchReferrerDetails() {
        installReferrerClient.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                // Only OK and FEATURE_NOT_SUPPORTED write the key; any other response code leaves
                // it absent, so the install still counts as unresolved.
                when (responseCode) {
                    InstallReferrerClient.InstallReferrerResponse.OK -> {
                        val response = installReferrerClient.installReferrer
                        val referrer = response.installReferrer
                        // The match is case-sensitive and anywhere in the string. For example,
                        // "utm_source=downdetector" gives DOWN_DETECTOR, while an empty or any
                        // other referrer gives SPEED.
                        if (referrer.contains("downdetector")) {
                            publishAndStoreReferrerStatus(InstallReferrerStatus.DOWN_DETECTOR)
                        } else {
                            publishAndStoreReferrerStatus(InstallReferrerStatus.SPEED)
                        }
                    }
                    InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                        // Stored without being published, so observers keep NOT_RESOLVED.
                        storeReferrerInfo(InstallReferrerStatus.FEATURE_NOT_SUPPORTED)
                    }
                }
            }

            override fun onInstallReferrerServiceDisconnected() {
                // Nothing to do here
            }
        })
    }

    /**
     * Subscribers get the status before it is persisted.
     */
    private fun publishAndStoreReferrerStatus(status: InstallReferrerStatus) {
        referrerStatePublisher.onNext(status)
        storeReferrerInfo(status)
        Timber.d("Referrer status: $status")
    }

    private fun storeReferrerInfo(status: InstallReferrerStatus) {
        settingsDb.setSettingString(
            "install_referrer_info:String",
            status.toString()
        )
        // Because every status that gets stored passes through here, every resolving path also
        // closes the connection.
        endInstallReferrerConnection()
    }

    private fun endInstallReferrerConnection() {
        // endConnection is called only while the client reports a ready connection.
        if (installReferrerClient.isReady) {
            installReferrerClient.endConnection()
        }
    }

    override fun observeInstallReferrerStatus(): Observable<InstallReferrerStatus> {
        return referrerStatePublisher
    }
}
