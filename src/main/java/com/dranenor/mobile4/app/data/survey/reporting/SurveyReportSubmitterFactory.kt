/*
 * Holds the dependencies that survey report submitters share and hands out a new submitter on each
 * call, each under a fresh report guid.
 */
package com.dranenor.mobile4.app.data.survey.reporting

import android.content.Context
import com.dranenor.speedtestengine.SettingsDb
import com.dranenor.speedtestengine.reporting.InProgressReportFactory
import com.dranenor.speedtestengine.reporting.models.AppReport
import com.dranenor.speedtestengine.reporting.models.DeviceReport
import java.util.UUID

class SurveyReportBuilderFactory(
    private val context: Context,
    private val appReportFactory: AppReport.Factory,
    private val settings: SettingsDb,
    private val deviceReportFactory: DeviceReport.Factory,
    private val inProgressReportFactory: InProgressReportFactory
) {
    /**
     * Create a new SurveyReportSubmitter. This method will generate the report
     * guid and use that when creating the submitter.
     */
    fun create(): SurveyReportSubmitter {

        // A random UUID per call keeps separate submissions from sharing a guid; reusing one
        // submitter for two surveys would reuse its guid.
        val reportGuid = UUID.randomUUID().toString()
        return SurveyReportSubmitter(
            reportGuid,
            context,
            appReportFactory,
            settings,
            deviceReportFactory,
            inProgressReportFactory
        )
    }
}
