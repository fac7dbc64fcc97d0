/*
 * Stores whether the prompt flow is complete as one boolean in SettingsDb. All three methods read
 * or write the same key, so they share that single piece of state.
 */
package com.dranenor.speedtest.consumermapssdk.prompt.data

import com.dranenor.speedtestengine.SettingsDb

private const val COVERAGE_MAPS_ONBOARDING_FLOW_COMPLETED_FLAG = "isCoverageMapsEnableFeatureFlowComplete:Boolean"

class ConsumerMapsPromptDataSourceImpl (private val settingsDb: SettingsDb) :
    ConsumerMapsPromptDataSource {

    override fun isPromptFlowComplete(): Boolean {
        // Defaults to false, so a flag that was never set reads as incomplete.
        return settingsDb.getSettingBoolean(COVERAGE_MAPS_ONBOARDING_FLOW_COMPLETED_FLAG, false)
    }

    override fun setPromptFlowComplete() {
        settingsDb.setSettingBoolean(COVERAGE_MAPS_ONBOARDING_FLOW_COMPLETED_FLAG, true)
    }

    override fun setPromptFlowIncomplete() {
        settingsDb.setSettingBoolean(COVERAGE_MAPS_ONBOARDING_FLOW_COMPLETED_FLAG, false)
    }
}
