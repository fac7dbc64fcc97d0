/*
 * Supplies report data holding the number of reports waiting in the report queue, read lazily on
 * the serial background worker each time the data is subscribed.
 */
package com.dranenor.speedtestengine.reporting.providers

import com.dranenor.framework.threading.annotations.WorkerThread
import com.dranenor.speedtestengine.reporting.ReportQueue
import com.dranenor.speedtestengine.reporting.consumer.ConsumerReportDataProvider
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import java.util.concurrent.Executor

internal class ReportsInQueueProvider(
    private val reportQueue: ReportQueue,
    @WorkerThread private val serialBackgroundWorker: Executor
) : ConsumerReportDataProvider {

   private fun getReportsInQueue(): JSONObject {
      val json = JSONObject()
      json.put("reportsInQueue", reportQueue.count())
      return json
   }

   /**
    * Each access builds a new stream, and count() runs only on subscription, so a queue holding 3
    * reports emits {"reportsInQueue":3} once and completes.
    */
   override val data: Maybe<JSONObject>
      get() = Single
         .fromCallable(this::getReportsInQueue)
         .subscribeOn(Schedulers.from(serialBackgroundWorker))
         .toMaybe()
}
