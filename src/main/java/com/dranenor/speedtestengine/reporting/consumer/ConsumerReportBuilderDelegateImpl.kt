/*
 * Keeps app and user data providers in a map under fixed keys, so setting one again replaces the
 * earlier one, and merges their JSON into an in-progress report when its start data is completed.
 * App data is always merged under "app". User data is merged under "user" only if the deny list
 * allows it. A provider must be set before onStartDataCompleted runs, or its data is left out.
 */
package com.dranenor.speedtestengine.reporting.consumer

import com.dranenor.speedtestengine.reporting.InProgressReport
import com.dranenor.speedtestengine.reporting.JsonReportBuilder
import com.dranenor.speedtestengine.reporting.DenyList

class ConsumerReportBuilderDelegateImpl : ConsumerReportBuilderDelegate {

    private val providers = HashMap<String, ConsumerReportDataProvider>()

    private fun mergeConsumerDataIntoReport(
            reportData: InProgressReport,
            topLevelFieldName: String,
            dataProviderKey: String) {
        val provider = providers[dataProviderKey]
        // If no provider is set for the key, or its data is null, the chain stops and nothing is
        // merged; otherwise each emitted object goes through JsonReportBuilder.buildJson with the
        // field name before merging.
        provider?.data?.map {
            JsonReportBuilder.buildJson(it, topLevelFieldName)
        }?.mergeInto(reportData)
    }

    override fun onStartDataCompleted(reportData: InProgressReport,
                                      reportDenyList: DenyList) {
        mergeConsumerDataIntoReport(reportData, "app", APP_PROVIDER_KEY)

        if (reportDenyList.isAllowed("user")) {
            mergeConsumerDataIntoReport(reportData, "user", USER_PROVIDER_KEY)
        }
    }

    override fun setAppDataProvider(dataProvider: ConsumerReportDataProvider) {
        providers[APP_PROVIDER_KEY] = dataProvider
    }

    override fun setUserDataProvider(dataProvider: ConsumerReportDataProvider) {
        providers[USER_PROVIDER_KEY] = dataProvider
    }

    private companion object {
        @Deprecated("")
        const val APP_PROVIDER_KEY = "app_provider_key"
        @Deprecated("")
        const val USER_PROVIDER_KEY = "user_provider_key"
    }
}
