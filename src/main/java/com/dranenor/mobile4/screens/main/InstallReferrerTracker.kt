/*
 * Works out the install referrer once and exposes the result as a stream. initialize subscribes to
 * app-visibility events, and each time the app becomes visible with no status stored under the
 * settings key, a referrer connection is started. The setup callback classifies the referrer,
 * publishes and stores the status, and closes the connection. Once the key is stored, later
 * visibility events skip the lookup.
 */
package com.dranenor.mobile4.screens.main

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.dranenor.app.AppVisibilityDetector
import com.dranenor.extensions.addToScope
import com.dranenor.framework.rx.ObserverFactories
import com.dranenor.speedtestengine.SettingsDb
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

public class InstallReferrerTracker(
    private val installReferrerClient: InstallReferrerClient,
    private val settingsDb: SettingsDb,
    private val visibilityDetector: AppVisibilityDetector
) : InstallReferrerManager {
    /**
     * Starts at NOT_RESOLVED so each new subscriber gets a value at once, then replays the latest
     * published status.
     */
    private val statusSubject: BehaviorSubject<InstallReferrerStatus> = BehaviorSubject.createDefault(InstallReferrerStatus.NOT_RESOLVED)

    public override fun initialize() {
        val installReferrerTracker = visibilityDetector.appBecameVisible()
            .subscribeWith(
                ObserverFactories.completableOf {
                    if (!this.hasStoredReferrerInfo()) {
                        this.startReferrerConnection()
                    }
                }
            )

        installReferrerTracker.addToScope("App Scoped")
    }

    public override fun observeInstallReferrerStatus(): Observable<InstallReferrerStatus> = statusSubject

    private fun hasStoredReferrerInfo(): Boolean = this.settingsDb.hasKey("install_referrer_info:String")

    private fun startReferrerConnection() {
        this.installReferrerClient.startConnection(object : InstallReferrerStateListener {
            public override fun onInstallReferrerSetupFinished(responseCode: Int) {
                // Code 0 reads the referrer. Code 2 is stored as FEATURE_NOT_SUPPORTED but not
                // emitted to subscribers. Any other code returns with nothing stored, so the next
                // visibility event starts another connection.
                if (responseCode != 0) {
                    if (responseCode != 2) {
                        return
                    }
                    this@InstallReferrerTracker.persistStatus(status = InstallReferrerStatus.FEATURE_NOT_SUPPORTED)
                } else {
                    val installReferrerDetails = this@InstallReferrerTracker.installReferrerClient.installReferrer
                    val installReferrer = installReferrerDetails.installReferrer

                    // A referrer containing "downdetector" maps to DOWN_DETECTOR, and every other
                    // referrer maps to SPEED.
                    if (installReferrer.contains(other = "downdetector")) {
                        this@InstallReferrerTracker.publishStatus(status = InstallReferrerStatus.DOWN_DETECTOR)
                    } else {
                        this@InstallReferrerTracker.publishStatus(status = InstallReferrerStatus.SPEED)
                    }
                }
            }

            public override fun onInstallReferrerServiceDisconnected(): Unit {
            }
        })
    }

    private fun publishStatus(status: InstallReferrerStatus) {
        this.statusSubject.onNext(status)
        this.persistStatus(status = status)

        timber.log.Timber.d("Referrer status: ".plus(status))
    }

    /**
     * Writing this key makes hasStoredReferrerInfo return true, which stops further lookups; the
     * connection is then ended only if the client reports ready.
     */
    private fun persistStatus(status: InstallReferrerStatus) {
        this.settingsDb.putString("install_referrer_info:String", status.toString())

        this.disconnectIfConnected()
    }

    private fun disconnectIfConnected() {
        if (this.installReferrerClient.isReady) {
            this.installReferrerClient.endConnection()
        }
    }
}
