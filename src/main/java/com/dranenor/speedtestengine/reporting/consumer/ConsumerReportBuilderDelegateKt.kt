/*
 * Merges an optional JSON result into an in-progress report: an empty Maybe becomes an empty
 * JSONObject, the merge is subscribed at once, and any error except DeletePreemptedException is
 * raised through O2DevMetrics.alarm.
 */
@file:JvmName("ConsumerReportBuilderDelegateKt")

package com.dranenor.speedtestengine.reporting.consumer

import com.dranenor.speedtestengine.reporting.InProgressReport
import com.dranenor.tools.logging.O2DevMetrics
import io.reactivex.Maybe
import io.reactivex.observers.DisposableCompletableObserver
import org.json.JSONObject

fun Maybe<JSONObject>.mergeInto(
        report: InProgressReport
) = report.merge(toSingle(JSONObject())).subscribeWith(
        object : DisposableCompletableObserver() {
            override fun onError(err: Throwable) {
                if (err !is InProgressReport.DeletePreemptedException) {
                    O2DevMetrics.alarm(err)
                }
            }

            override fun onComplete() {
            }
        })
