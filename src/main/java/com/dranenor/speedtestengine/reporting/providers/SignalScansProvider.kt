/*
 * Supplies report data stating whether background signal data is enabled, reading the flag on the
 * Android main thread when subscribed.
 */
package com.dranenor.speedtestengine.reporting.providers

import com.dranenor.speedtestengine.reporting.bgreports.BGReportManager
import com.dranenor.speedtestengine.reporting.consumer.ConsumerReportDataProvider
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import org.json.JSONObject

internal class SignalScansProvider(
    private val bgReportManager: BGReportManager
) : ConsumerReportDataProvider {

   private fun getSignalScans(): JSONObject {
      val json = JSONObject()
      json.put("signalScansEnabled", bgReportManager.isSignalDataEnabled)
      return json
   }

   /**
    * Unlike the queue provider, the flag is read on the main thread; an enabled manager emits
    * {"signalScansEnabled":true} as a single value.
    */
   override val data: Maybe<JSONObject>
      get() = Single
         .fromCallable(this::getSignalScans)
         .subscribeOn(AndroidSchedulers.mainThread())
         .toMaybe()
}
