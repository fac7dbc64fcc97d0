/*
 * Builds one survey report and queues it for sending. The factory-supplied guid names both the
 * in-progress report and the top-level Report. submit gathers the user, app, device, config and
 * survey parts and combines them into one JSON object. It merges that object into the in-progress
 * report, then starts processing without waiting for it to finish.
 */
package com.dranenor.mobile4.app.data.survey.reporting

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.dranenor.mobile4.app.data.survey.SurveyQuestionPolicy.SurveyResponse
import com.dranenor.rx.RxTools
import com.dranenor.speedtestengine.SettingsDb
import com.dranenor.speedtestengine.reporting.DenyList
import com.dranenor.speedtestengine.reporting.InProgressReport
import com.dranenor.speedtestengine.reporting.InProgressReportFactory
import com.dranenor.speedtestengine.reporting.models.AppReport
import com.dranenor.speedtestengine.reporting.models.ConfigReport
import com.dranenor.speedtestengine.reporting.models.DeviceReport
import com.dranenor.speedtestengine.reporting.models.Report
import com.dranenor.speedtestengine.reporting.models.SurveyReport2
import com.dranenor.speedtestengine.reporting.models.UserReport
import com.dranenor.speedtestengine.reporting.models.toJsonObject
import io.reactivex.Single

/**
 * Encapsulates the sending of a single survey report.
 */
class SurveyReportSubmitter(
    private val reportGuid: String,
    context: Context,
    appReportFactory: AppReport.Factory,
    settings: SettingsDb,
    deviceReportFactory: DeviceReport.Factory,
    inProgressReportFactory: InProgressReportFactory
) {
    private val inProgressReport: InProgressReport = inProgressReportFactory.create(reportGuid, 6)
    private val context = context
    private val appReportFactory = appReportFactory
    private val settings = settings
    private val deviceReportFactory = deviceReportFactory

    /**
     * Any failure of the advertising-id lookup, such as missing Play services or a call made on
     * the main thread, yields null, so the user report is built without an advertising id.
     */
    @Suppress("TooGenericExceptionCaught")
    private fun getAdvertisingId(context: Context): AdvertisingIdClient.Info? {
        return try {
            AdvertisingIdClient.getAdvertisingIdInfo(context)
        } catch (ex: Exception) {
            null
        }
    }

    fun submit(surveyResponse: SurveyResponse) {
        val adid = getAdvertisingId(context)
        val jUserReport = UserReport.create(settings, adid)
        val jAppReport = appReportFactory.create()

        val jDeviceReport = deviceReportFactory.create(DenyList.createDefault())
        val jConfigReport = ConfigReport.create("survey")
        // Ties the survey answers to the test they describe through that test result's guid.
        val jSurveyReport = SurveyReport2.create(surveyResponse.testResult.resultGuid, surveyResponse.toReportData())

        val report = Report.create(
            reportGuid,
            jAppReport,
            jUserReport,
            jDeviceReport,
            jConfigReport,
            jSurveyReport
        )

        val jsonData = report.toJsonObject()

        // Wraps the finished JSON in an already-completed Single so it fits the merge call.
        inProgressReport.merge(Single.just(jsonData))

        // Processing is started and left to run on its own; with the self-disposing observer,
        // submit neither blocks nor passes success or failure back to its caller.
        inProgressReport.process().subscribe(RxTools.selfDisposingCompletableObserver(true))
    }
}
