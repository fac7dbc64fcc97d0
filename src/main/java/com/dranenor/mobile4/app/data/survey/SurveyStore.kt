/*
 * Holds the current survey config and lets a configuration listener replace it from JSON.
 * configWriter wraps a store in a ConfigurationListener that sends every update through
 * loadConfigFromJson, which always leaves the store with some config.
 */
package com.dranenor.mobile4.app.data.survey

import com.dranenor.framework.ConfigurationListener
import com.dranenor.mobile4.app.config.SurveyConfig
import com.dranenor.tools.logging.Logger

interface SurveyStore {

    var config: SurveyConfig

    fun dismissQuestion(questionGuid: String)

    companion object {

        // Each call returns a new store instance.
        @JvmStatic
        fun create(): SurveyStore = SurveyStoreImpl()

        @JvmStatic
        fun configWriter(store: SurveyStore): ConfigurationListener<String> {
            return ConfigurationListener { configuration: String? ->
                loadConfigFromJson(
                    store,
                    configuration
                )
            }
        }

        // Falls back to an empty config when the JSON is missing or cannot be parsed
        private fun loadConfigFromJson(
            store: SurveyStore,
            config: String?
        ) {
            // A null input, a decode exception (which is logged) and a null decode result all
            // reach the final assignment of a default SurveyConfig.
            var commerceConfig: SurveyConfig? = null
            if (config != null) {
                try {
                    commerceConfig = SurveyConfig.decodeJson(config)
                } catch (e: Exception) {
                    Logger.logException(e)
                }
                if (commerceConfig != null) {
                    store.config = commerceConfig
                    return
                }
            }
            store.config = SurveyConfig()
        }
    }
}
