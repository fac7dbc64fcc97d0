package com.dranenor.speedtestengine.reporting.consumer

import com.dranenor.speedtestengine.reporting.InProgressReport
import com.dranenor.tools.logging.Logger
import io.reactivex.n
import io.reactivex.observers.c
import org.json.JSONObject

fun n<JSONObject>.subscribeReport(report: InProgressReport): c<JSONObject> = subscribeWith(this, report)

private fun subscribeWith(obs: n<JSONObject>, report: InProgressReport) = report.update(obs.C(JSONObject())).J0(ErrorLoggingObserver())

private class ErrorLoggingObserver : c<JSONObject>() {
    override fun onComplete() {
    }

    override fun onError(e: Throwable) {
        // Preempted deletes are expected and go unlogged. Every other error is logged and then
        // dropped.
        if (e !is InProgressReport.DeletePreemptedException) {
            Logger.d(e)
        }
    }
}
