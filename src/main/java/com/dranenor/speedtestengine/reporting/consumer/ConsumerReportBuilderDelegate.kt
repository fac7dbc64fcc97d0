package com.dranenor.speedtestengine.reporting.consumer

import com.dranenor.speedtestengine.reporting.DenyList
import com.dranenor.speedtestengine.reporting.InProgressReport

/**
 * Lets the app add its own data (under "app") and the user's (under "user") to the reports being
 * built, once a report's start data is in.
 */
interface ConsumerReportBuilderDelegate {
    fun onStartDataCompleted(reportData: InProgressReport, reportDenyList: DenyList)

    fun setAppDataProvider(dataProvider: ConsumerReportDataProvider)

    fun setUserDataProvider(dataProvider: ConsumerReportDataProvider)
}
