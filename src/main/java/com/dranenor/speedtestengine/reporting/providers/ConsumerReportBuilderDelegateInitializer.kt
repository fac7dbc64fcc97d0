/*
 * Hands the consumer report builder delegate its two data providers: one reports how many reports
 * are queued, and one reports whether signal scans are enabled.
 */
package com.dranenor.speedtestengine.reporting.providers

import com.dranenor.framework.ClassMarker
import com.dranenor.framework.threading.annotations.WorkerThread
import com.dranenor.speedtestengine.reporting.ReportQueue
import com.dranenor.speedtestengine.reporting.bgreports.BGReportManager
import com.dranenor.speedtestengine.reporting.consumer.ConsumerReportBuilderDelegate
import java.util.concurrent.Executor

@ClassMarker
open class ConsumerReportBuilderDelegateInitializer(
   private val reportQueue: ReportQueue,
   private val bgReportManager: BGReportManager,
   @WorkerThread private val serialBackgroundWorker: Executor
) {

   open fun initialize(delegate: ConsumerReportBuilderDelegate) {
      // Registration is posted to the serial worker, so the delegate gets no providers until that
      // task runs.
      serialBackgroundWorker.execute { registerConsumers( delegate) }
   }

   private fun registerConsumers(delegate: ConsumerReportBuilderDelegate) {
      // This provider reads the queue count on this same serial worker.
      delegate.setAppDataProvider(ReportsInQueueProvider(reportQueue, serialBackgroundWorker))
      delegate.setUserDataProvider(SignalScansProvider(bgReportManager))
   }
}
