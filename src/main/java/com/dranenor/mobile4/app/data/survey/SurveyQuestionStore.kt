package com.dranenor.mobile4.app.data.survey

import com.dranenor.framework.EventListener
import com.dranenor.mobile4.app.config.SurveyConfig
import com.dranenor.tools.logging.O2DevMetrics

import kotlin.jvm.JvmStatic

/**
 * An interface for the storage of SurveyQuestions
 */
interface SurveyQuestionStore {

    /**
     * Removes a question from the store
     */
    fun removeQuestion(questionGuid: String)

    /**
     * Replace the in-memory config. This version uses last-write-wins strategy
     */
    fun onConfigUpdated(config: SurveyConfig)

    fun currentConfig(): SurveyConfig

    companion object {

        @JvmStatic
        fun create(): SurveyQuestionStore {
            // Each call makes a new in-memory store; separate calls share no questions.
            return InMemorySurveyQuestionStore()
        }

        @JvmStatic
        fun createConfigListener(store: SurveyQuestionStore): EventListener<String> {
            // Every event replaces the stored config, so a bad payload drops the last good config
            // for the default one.
            return EventListener<String> { configData ->
                val config = if(configData != null) {
                    try {
                        SurveyConfig.decodeJson(configData)
                    } catch (alarm: Exception){
                        // Parse failures are reported here, not thrown, so a bad payload never
                        // escapes the listener.
                        O2DevMetrics.alarm(alarm)
                        null
                    }
                } else {
                    null
                } ?: SurveyConfig() //passes default config to the store when configData is null or can't be parsed
                store.onConfigUpdated(config)
            }
        }
    }

}
