package com.dranenor.mobile4.app.data.fcm

import com.dranenor.framework.AppScheduler
import com.dranenor.framework.VisibleForTesting
import com.dranenor.speedtestengine.SettingsDb
import com.dranenor.speedtestengine.reporting.bgreports.BGReportManager
import com.dranenor.speedtestengine.settings.O2Settings

/**
 * Keeps the FCM topic subscription in sync with the topic delivered in the service
 * settings `topics` field: a space-separated list in which an entry starting with
 * [TOPIC_PREFIX] names the topic to subscribe to. Without such an entry the topic is cleared.
 *
 * The configured topic and the last registered topic are persisted in [SettingsDb] under
 * the keys `fcm_config_topic:String` and `fcm_last_registration_topic:String`.
 *
 * Push messages carrying a background test action trigger a background report.
 */
class FcmTopicSubscriber(
    private val bgReportManager: BGReportManager,
    private val firebaseMessagingAbstraction: TopicClient,
    private val handler: AppScheduler,
    private val settingsDb: SettingsDb
) : FcmBGReportManager {

    @VisibleForTesting
    val configTopicListener = { success: Boolean ->
        if (success) {
            // After a successful subscribe or switch, the configured topic is recorded as the
            // registered one. It is read when the callback runs.
            saveLastRegistrationTopic(getConfigTopic())
        }
    }

    @VisibleForTesting
    val registrationListener = { success: Boolean ->
        if (success) {
            // After a successful unsubscribe, both stored topics are cleared.
            resetTopics()
        }
    }

    override fun ensureTopicRegistration() {
        handler.post {
            syncTopicSubscription()
        }
    }

    override fun handleIncomingMessage(data: Map<String, String>) {
        if (isBgTestAction(data)) {
            handler.post {
                bgReportManager.createReport("pushNotification")
            }
        }
    }

    override fun onConfigChanged(o2Settings: O2Settings) {
        // Topics are stored before syncing, within the same scheduled task, so the sync sees the
        // new configuration.
        handler.post {
            // Null topics become an empty array, and an empty string splits to [""]; both leave no
            // prefixed entry, so the configured topic is cleared.
            applyTopics(o2Settings.speedTestConfig.serverHost?.split(" ")?.toTypedArray() ?: arrayOf())
            syncTopicSubscription()
        }
    }

    private fun applyTopics(topics: Array<String>) {
        var hasTopicKey = false
        // The prefix match ignores case, but the remainder keeps its case, so "TOPIC:News" saves
        // "News". An entry that is only the prefix is skipped. If several entries match, each is
        // saved in turn and the last one wins.
        topics.filter { it.startsWith(TOPIC_PREFIX, ignoreCase = true) }
            .filter { it.length > TOPIC_PREFIX.length }
            .map { it.substring(TOPIC_PREFIX.length) }
            .forEach {
                saveConfigTopic(it)
                hasTopicKey = true
            }

        if (!hasTopicKey) {
            saveConfigTopic("")
        }
    }

    private fun getLastRegistrationTopic(): String {
        return settingsDb.getSettingString(LAST_REGISTRATION_TOPIC_KEY, "")
    }

    private fun getConfigTopic(): String {
        return settingsDb.getSettingString(CONFIG_TOPIC_KEY, "")
    }

    private fun isBgTestAction(data: Map<String, String>) = BG_TEST_ACTION == data[ACTION_KEY]

    /**
     * Brings the registered topic in line with the configured one: switches topics when
     * both are set and differ, subscribes when only the configured topic is set, and
     * unsubscribes when only a previously registered topic is left.
     */
    private fun syncTopicSubscription() {
        val target = getConfigTopic()
        val current = getLastRegistrationTopic()
        if (shouldResubscribe(target, current)) {
            firebaseMessagingAbstraction.switchTopic(current, target, configTopicListener)
        } else if (shouldUnsubscribe(target, current)) {
            firebaseMessagingAbstraction.subscribeToTopic(target, configTopicListener)
        } else if (shouldSubscribe(target, current)) {
            firebaseMessagingAbstraction.unsubscribeFromTopic(current, registrationListener)
        }
    }

    private fun shouldUnsubscribe(target: String, current: String): Boolean {
        return target.isNotBlank() && current.isBlank()
    }

    private fun shouldResubscribe(target: String, current: String): Boolean {
        // contentEquals compares case-sensitively, so topics that differ only in case count as
        // different.
        return target.isNotBlank() && current.isNotBlank() && !target.contentEquals(current)
    }

    private fun shouldSubscribe(target: String, current: String): Boolean {
        return target.isBlank() && current.isNotBlank()
    }

    private fun resetTopics() {
        saveLastRegistrationTopic("")
        saveConfigTopic("")
    }

    private fun saveConfigTopic(topic: String) {
        settingsDb.setSettingString(CONFIG_TOPIC_KEY, topic)
    }

    private fun saveLastRegistrationTopic(topic: String) {
        settingsDb.setSettingString(LAST_REGISTRATION_TOPIC_KEY, topic)
    }

    companion object {
        const val CONFIG_TOPIC_KEY = "fcm_config_topic:String"
        const val LAST_REGISTRATION_TOPIC_KEY = "fcm_last_registration_topic:String"

        /**
         * A data message with "action" set to "bgtest" requests a background report.
         */
        const val ACTION_KEY = "action"
        const val BG_TEST_ACTION = "bgtest"

        const val TOPIC_PREFIX = "topic:"
    }
}
