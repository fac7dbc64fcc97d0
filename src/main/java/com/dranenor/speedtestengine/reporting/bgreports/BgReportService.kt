/*
 * A started service that, for each start command carrying a trigger extra, runs the subclass's
 * initialize(), then asks BGReportManager to build a report and stops itself for that start id
 * once building ends. Each command's work lives in pendingInits while initializing and in
 * pendingReports while the report builds. onDestroy disposes the first and unregisters every
 * listener in the second. setUp runs from onCreate, before any start command is handled.
 */
package com.dranenor.speedtestengine.reporting.bgreports

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.dranenor.tools.logging.Logger
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import timber.log.Timber

/**
 * Service that commands BGReportManager to run a background report and manages its own lifespan.
 */
abstract class BgReportService : Service() {

    @Inject
    lateinit var bgReportManager: BGReportManager

    @Inject
    lateinit var bgReportServiceCallback: ReportServiceCallback

    private var initDisposable: Disposable? = null

    // initializations that are still pending, one per start command
    private val pendingInits = CompositeDisposable()

    // report end callbacks keyed by the start id of the command that created them
    private val pendingReports = mutableMapOf<Int, ReportEndCallback>()

    /**
     * endBlock runs on every change to not-in-progress, and a change to true does nothing, so the
     * owner must unregister it after the first run.
     */
    class ReportEndCallback(private val endBlock: () -> Unit) : BGReportManager.BuildingInProgressListener {
        override fun onBuildingInProgressChanged(inProgress: Boolean) {
            if (!inProgress) endBlock()
        }
    }

    override fun onCreate() {
        Timber.d("onCreate")
        super.onCreate()
        setUp()
    }

    override fun onDestroy() {
        initDisposable?.dispose()
        initDisposable = null
        pendingInits.clear()
        pendingReports.values.forEach { bgReportManager.removeBuildingListener(it) }
        pendingReports.clear()
    }

    abstract fun setUp()

    abstract fun initialize(): Completable

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    /**
     * Without the trigger extra the command fails at once through onReportFailed and stopSelf. A
     * missing report type becomes 3. START_NOT_STICKY keeps the system from restarting the service
     * with a null intent after it is killed.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.getStringExtra("com.dranenor.speedtest.BGReportService:trigger")?.let { trigger ->
            val reportType = intent.getIntExtra("com.dranenor.speedtest.BGReportService:reportType", 3)
            Timber.d("Background report started with $trigger trigger and $reportType report type. Initializing...")

            // Kept so that onDestroy can cancel an initialization that is still pending. Both
            // outcomes remove it, so a finished subscription is not held.
            pendingInits.add(initialize()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(
                    object : io.reactivex.observers.DisposableCompletableObserver() {
                        // observeOn puts this callback on the main thread, so startReportFlow and
                        // pendingReports are only touched there.
                        override fun onComplete() {
                            Timber.d("Initialized. Creating report...")
                            pendingInits.delete(this)
                            startReportFlow(trigger, reportType, startId)
                        }

                        override fun onError(e: Throwable) {
                            Logger.logException(RuntimeException("Failed to initialize. Stopping."))
                            pendingInits.delete(this)
                            bgReportServiceCallback.onReportFailed()
                            stopSelf(startId)
                        }
                    }
                ))
        } ?: run {
            Timber.d("Started without a trigger type. Stopping.")
            bgReportServiceCallback.onReportFailed()
            stopSelf(startId)
        }

        return START_NOT_STICKY
    }

    /**
     * The listener is registered before createReport, so a progress change fired during
     * createReport still reaches it. Building that is not in progress right after createReport
     * counts as failure.
     */
    private fun startReportFlow(trigger: String, reportType: Int, startId: Int) {
        val reportEnded = ReportEndCallback {
            Timber.d("Report created. Stopping.")
            stopReport(startId)
        }

        pendingReports[startId] = reportEnded
        bgReportManager.addBuildingListener(reportEnded)
        bgReportManager.createReport(trigger, reportType)

        if (bgReportManager.isBuildingInProgress) {
            // success
            bgReportServiceCallback.onReportStarted()
        } else {
            // error
            bgReportServiceCallback.onReportFailed()
            stopReport(startId)
        }
    }

    /**
     * remove() returns null on a second call for the same start id, so a listener is never
     * unregistered twice. stopSelf(startId) stops the service only if startId is the latest one
     * received, so a newer command keeps it running.
     */
    private fun stopReport(startId: Int) {
        pendingReports.remove(startId)?.let {
            bgReportManager.removeBuildingListener(it)
        }
        stopSelf(startId)
    }

    companion object {
        /**
         * These keys must match the ones onStartCommand reads.
         */
        fun putReportExtras(intent: Intent, trigger: String, reportType: Int) {
            intent.putExtra("com.dranenor.speedtest.BGReportService:trigger", trigger)
            intent.putExtra("com.dranenor.speedtest.BGReportService:reportType", reportType)
        }
    }
}
