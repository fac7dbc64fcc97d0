/*
 * Handles FCM data messages and keeps the device's FCM topic subscription in line with server
 * config. A message whose action is "bgtest" queues a background report. On a config change, the
 * space-separated serverHost field is scanned for a "topic:" token, and the result is stored in
 * SettingsDb. evaluateTopicRegistration then compares that stored topic with the last topic
 * actually registered and subscribes, switches or unsubscribes. Success callbacks write the
 * outcome back to SettingsDb, and all work is posted through the handler.
 */
package com.dranenor.mobile4.app.data.fcm

import com.dranenor.framework.IHandler
import com.dranenor.framework.VisibleForTesting
import com.dranenor.speedtestengine.SettingsDb
import com.dranenor.speedtestengine.reporting.bgreports.BGReportManager
import com.dranenor.speedtestengine.settings.O2Settings

class FcmBGReportManagerImpl(
    private val bgReportManager: BGReportManager,
    private val firebaseMessagingAbstraction: FirebaseMessagingAbstraction,
    private val handler: IHandler,
    private val settingsDb: SettingsDb,
) : FcmBGReportManager {

    // Creates a background report when the message data asks for a bg test.
    override fun handleIncomingMessage(data: Map<String, String>) {
        // Payloads without action=bgtest are ignored here, and the report is created on the
        // handler rather than inline.
        if (data.isBGCreateReportMessage()) {
            handler.post {
                bgReportManager.createReport("pushNotification")
            }
        }
    }

    override fun ensureTopicRegistration() {
        // Re-runs the comparison against stored settings without reading new config, so a
        // registration that failed earlier is retried.
        handler.post {
            evaluateTopicRegistration()
        }
    }

    override fun onConfigChanged(o2Settings: O2Settings) {
        handler.post {
            // A null serverHost becomes an empty array, which clears the stored topic and leads to
            // an unsubscribe if a topic was registered.
            val configElements: Array<String> = o2Settings.speedTestConfig.serverHost?.split(" ")?.toTypedArray() ?: arrayOf()
            // Check for topic
            evaluateConfigElements(configElements)
            evaluateTopicRegistration()
        }
    }

    private fun evaluateConfigElements(configElements: Array<String>) {
        var hasFcmTopic = false
        // evaluate if config tag as fcm topic
        configElements.forEach {
            // Six is the length of "topic:". The match ignores case, so "TOPIC:Beta" stores
            // "Beta", while a bare "topic:" is skipped. With several topic tokens, each overwrites
            // the last, so the final one wins.
            if (it.startsWith(prefix = TOPIC_PREFIX, ignoreCase = true) && it.length > 6) {
                val substring = it.substring(6)
                setTopicFromConfig(substring)
                hasFcmTopic = true
            }
        }
        // Without this reset, a topic removed from config would stay stored and keep the device
        // subscribed.
        if (!hasFcmTopic) {
            // forces the topic from config to be cleared
            setTopicFromConfig("")
        }
    }

    /**
     * Runs after subscribe or switch. On success it stores whatever topic is in settings at
     * callback time as the registered one. On failure nothing is stored, so the next evaluation
     * tries again.
     */
    @VisibleForTesting
    val completionCallback: (Boolean) -> Unit = {
        if (it) {
            setLastUsedTopic(getTopicFromConfig())
        }
    }

    /**
     * Clears both the config topic and the registered topic only after a successful unsubscribe.
     */
    @VisibleForTesting
    val unRegistrationCallback: (Boolean) -> Unit = {
        if (it) {
            clearFcmSettings()
        }
    }

    private fun evaluateTopicRegistration() {
        val configTopicName = getTopicFromConfig()

        val previousTopicUsedToRegister = getLastTopicUsed()

        // Config "b" with last topic "a" switches. Config "b" with no last topic subscribes. An
        // empty config with last topic "a" unsubscribes. Equal topics, or both blank, do nothing.
        when {
            newTopicDifferentThanNonBlankPreviousTopic(
                configTopicName,
                previousTopicUsedToRegister
            ) -> {
                firebaseMessagingAbstraction.switchToTopic(
                    previousTopicUsedToRegister,
                    configTopicName,
                    completionCallback
                )
            }
            newTopicAndNoPreviousTopic(configTopicName, previousTopicUsedToRegister) -> {
                firebaseMessagingAbstraction.subscribeTopic(configTopicName, completionCallback)
            }
            noNewTopicButNonBlankPreviousTopic(
                configTopicName,
                previousTopicUsedToRegister
            ) -> {
                firebaseMessagingAbstraction.unsubscribeFromTopic(
                    previousTopicUsedToRegister,
                    unRegistrationCallback
                )
            }
            else -> {
                // do nothing
            }
        }
    }

    private fun newTopicDifferentThanNonBlankPreviousTopic(
        configTopicName: String,
        previousTopicUsedToRegister: String
    ) = !configTopicName.isBlank() && !previousTopicUsedToRegister.isBlank() && !configTopicName.contentEquals(
        previousTopicUsedToRegister
    )

    private fun newTopicAndNoPreviousTopic(
        configTopicName: String,
        previousTopicUsedToRegister: String
    ) = !configTopicName.isBlank() && previousTopicUsedToRegister.isBlank()

    private fun noNewTopicButNonBlankPreviousTopic(
        configTopicName: String,
        previousTopicUsedToRegister: String
    ) = configTopicName.isBlank() && !previousTopicUsedToRegister.isBlank()

    /**
     * An empty string is the default, and a blank value counts as no topic in every check.
     */
    private fun getTopicFromConfig(): String = settingsDb.getSettingString(PREF_KEY_FCM_TOPIC_FROM_CONFIG, "")

    private fun setTopicFromConfig(topic: String) = settingsDb.setSettingString(
        PREF_KEY_FCM_TOPIC_FROM_CONFIG,
        topic
    )

    private fun getLastTopicUsed(): String = settingsDb.getSettingString(PREF_KEY_IS_FCM_LAST_TOPIC_USED, "")

    private fun setLastUsedTopic(topicUsed: String) = settingsDb.setSettingString(
        PREF_KEY_IS_FCM_LAST_TOPIC_USED,
        topicUsed
    )

    private fun clearFcmSettings() {
        setLastUsedTopic("")
        setTopicFromConfig("")
    }

    private fun Map<String, String>.isBGCreateReportMessage(): Boolean {
        return this[KEY_ACTION] == ACTION_BGTEST
    }

    /**
     * The preference keys name entries in SettingsDb, so renaming them loses the stored topics.
     */
    companion object {
        const val PREF_KEY_FCM_TOPIC_FROM_CONFIG = "fcm_config_topic:String"
        const val PREF_KEY_IS_FCM_LAST_TOPIC_USED = "fcm_last_registration_topic:String"
        const val TOPIC_PREFIX = "topic:"
        const val KEY_ACTION = "action"
        const val ACTION_BGTEST = "bgtest"
    }
}
