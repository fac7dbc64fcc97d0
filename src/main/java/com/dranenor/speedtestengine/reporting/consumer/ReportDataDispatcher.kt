/*
 * Keeps at most one app and one user data provider, keyed in a map. When start data completes,
 * each provider's JSON is wrapped under its report path and merged into the in-progress report.
 * The app section is attempted on every call; the user section only when the deny list allows
 * "user".
 */
package com.dranenor.speedtestengine.reporting.consumer

import com.dranenor.speedtestengine.reporting.DenyList
import com.dranenor.speedtestengine.reporting.InProgressReport
import com.dranenor.speedtestengine.reporting.JsonReportBuilder
import org.json.JSONObject
import java.util.HashMap

class ReportDataDispatcher : ConsumerReportBuilderDelegate {

    private companion object {
        const val APP_PROVIDER_KEY = "app_provider_key"
        const val USER_PROVIDER_KEY = "user_provider_key"
    }

    private val providers = HashMap<String, ConsumerReportDataProvider>()

    private fun sendReport(reportData: InProgressReport, providerKey: String, reportPath: String) {
        // A provider that was never set, or that has null data, ends the chain and nothing is
        // sent. Otherwise the JSON is wrapped by buildJson under the given path and then
        // subscribed into the report.
        providers[providerKey]?.data?.map { data: JSONObject -> JsonReportBuilder.buildJson(data, reportPath) }?.subscribeReport(reportData)
    }

    override fun onStartDataCompleted(reportData: InProgressReport, reportDenyList: DenyList) {
        sendReport(reportData, APP_PROVIDER_KEY, "app")
        if (reportDenyList.isAllowed("user")) {
            sendReport(reportData, USER_PROVIDER_KEY, "user")
        }
    }

    override fun setAppDataProvider(dataProvider: ConsumerReportDataProvider) {
        // Calling a setter again replaces the earlier provider for that key.
        providers[APP_PROVIDER_KEY] = dataProvider
    }

    override fun setUserDataProvider(dataProvider: ConsumerReportDataProvider) {
        providers[USER_PROVIDER_KEY] = dataProvider
    }

}
