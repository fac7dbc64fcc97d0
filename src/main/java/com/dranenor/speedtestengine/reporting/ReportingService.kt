package com.dranenor.speedtestengine.reporting

import android.content.Context
import com.dranenor.app.AppVisibilityMonitor
import com.dranenor.speedtestengine.reporting.models.ConnectionSnapshot
import com.dranenor.speedtestengine.reporting.models.telephony.ServiceStateReport
import java.util.concurrent.ExecutorService

interface ReportingService {
    companion object {
        @JvmStatic
        fun create(
            context: Context,
            appVisibilityMonitor: AppVisibilityMonitor,
            serialBackgroundWorker: ExecutorService,
            serviceStateReportFactory: ServiceStateReportFactory
        ): ReportingService {
            // The application context keeps the service from holding an Activity; !! throws if it
            // is null.
            return ServiceStateTracker(
                context.applicationContext!!,
                appVisibilityMonitor,
                serialBackgroundWorker,
                serviceStateReportFactory = serviceStateReportFactory
            )
        }
    }

    /** Get the latest telephony model for service state  */
    fun getTelephonyReport() : ServiceStateReport?

    /** Returns the reports generated so far */
    fun getReports(): List<ConnectionSnapshot>

    /** Start generating reports  */
    fun start()

    /** Stop generating new reports.  */
    fun stop()

    /** Gives you how many reports are still in the pipeline  */
    fun getPendingCount(): Int

    /** Clear all of the reports that have been generated thus far. */
    fun clear()
}
