/*
 * Defines the contract for a component that gathers connection snapshots and a service state
 * report between start and stop. Its factory always builds the ConnectionTrackerV24
 * implementation.
 */
package com.dranenor.speedtestengine.reporting

import android.content.Context
import com.dranenor.app.AppVisibilityMonitor
import com.dranenor.speedtestengine.reporting.models.ConnectionSnapshot
import com.dranenor.speedtestengine.reporting.models.telephony.ServiceStateReport
import java.util.concurrent.ExecutorService
import kotlin.jvm.JvmStatic

interface ConnectionTracker {
    val connectionSnapshotCount: Int
    val connectionSnapshots: List<ConnectionSnapshot>
    val serviceStateReport: ServiceStateReport?

    companion object {
        @JvmStatic
        fun create(
            context: Context,
            appVisibilityMonitor: AppVisibilityMonitor,
            serialBackgroundWorker: ExecutorService,
            serviceStateReportFactory: ServiceStateReportFactory
        ): ConnectionTracker {
            // Passes the application context so the tracker does not keep the caller's context
            // alive. Interval and delay use the V24 defaults of one and five seconds.
            return ConnectionTrackerV24(
                context.applicationContext,
                appVisibilityMonitor,
                serialBackgroundWorker,
                serviceStateReportFactory = serviceStateReportFactory
            )
        }
    }

    fun start()
    fun stop()
    fun clear()
}
