package com.dranenor.speedtestengine.reporting.providers

import com.dranenor.framework.ClassMarker
import com.dranenor.framework.threading.annotations.WorkerThread
import com.dranenor.speedtestengine.reporting.ReportQueue
import com.dranenor.speedtestengine.reporting.bgreports.BGReportManager
import com.dranenor.speedtestengine.reporting.consumer.ReportConsumer
import java.util.concurrent.Executor

@ClassMarker
open class ReportProviderHub(
   private val reportQueue: ReportQueue,
   private val bgReportManager: BGReportManager,
   @WorkerThread private val serialBackgroundWorker: Executor
) {

   /**
    * Registration is queued on the serial worker and returns before any provider is added; it runs
    * in order with other tasks on that executor.
    */
   open fun attachDelegate(delegate: ReportConsumer) {
      serialBackgroundWorker.execute { registerConsumers( delegate) }
   }

   private fun registerConsumers(delegate: ReportConsumer) {
      // This provider reads the queue on the same serial worker.
      delegate.addDataProvider(ReportsInQueueProvider(reportQueue, serialBackgroundWorker))
      delegate.addBgReportDataProvider(SignalScansProvider(bgReportManager))
   }
}
