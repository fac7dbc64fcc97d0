/*
 * Merges a Maybe of JSON into an in-progress report and subscribes with an observer that only logs
 * errors.
 */
package com.dranenor.speedtestengine.reporting.consumer

import com.dranenor.speedtestengine.reporting.InProgressReport
import com.dranenor.tools.logging.Logger
import io.reactivex.Maybe
import io.reactivex.observers.DisposableCompletableObserver
import org.json.JSONObject

fun Maybe<JSONObject>.subscribeReport(report: InProgressReport): DisposableCompletableObserver = subscribeWith(this, report)

/**
 * An empty Maybe becomes an empty JSONObject, so the report still receives a value to merge.
 */
private fun subscribeWith(obs: Maybe<JSONObject>, report: InProgressReport) = report.merge(obs.toSingle(JSONObject())).subscribeWith(ErrorLoggingObserver())

private class ErrorLoggingObserver : DisposableCompletableObserver() {
    override fun onComplete() {
    }

    override fun onError(e: Throwable) {
        // Preempted deletions are expected outcomes and are not logged.
        if (e !is InProgressReport.DeletePreemptedException) {
            Logger.d(e)
        }
    }
}
