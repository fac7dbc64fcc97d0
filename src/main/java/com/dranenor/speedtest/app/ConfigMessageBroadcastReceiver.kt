/*
 * Receives nothing until registerReceiver() is called, and then only the new-config-message action
 * on the given local broadcast manager. Each message bundle is wrapped in the message class that
 * matches its type extra, and the fields read from it are passed on.
 */
package com.dranenor.speedtest.app

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.dranenor.speedtest.app.userprompt.OneTimePromptManager
import com.dranenor.speedtest.app.userprompt.UpgradePromptManager
import com.dranenor.speedtestengine.ConfigMessageBroadcaster

/**
 * Hands the config's messages (sent by ConfigMessageBroadcaster as local broadcasts) to the
 * prompts: an upgrade message to the upgrade prompt, a one-time message to the one-time prompt.
 */
class ConfigMessageBroadcastReceiver(
    private val upgradePromptManager: UpgradePromptManager,
    private val oneTimePromptManager: OneTimePromptManager,
    private val broadcastManager: LocalBroadcastManager
) : BroadcastReceiver() {

    fun registerReceiver() {
        broadcastManager.registerReceiver(this, IntentFilter(ConfigMessageBroadcaster.ACTION_NEW_CONFIG_MESSAGE))
    }

    override fun onReceive(context: Context, intent: Intent) {
        // An intent without a message bundle is dropped before its type is even read.
        val message = intent.getBundleExtra(ConfigMessageBroadcaster.EXTRA_MESSAGE) ?: return
        // A missing type extra reads as MESSAGETYPE_UNKNOWN. That value, like any other type not
        // listed here, matches no branch, so the message is ignored.
        when (intent.getIntExtra(ConfigMessageBroadcaster.EXTRA_MESSAGE_TYPE, ConfigMessageBroadcaster.MESSAGETYPE_UNKNOWN)) {
            ConfigMessageBroadcaster.MESSAGETYPE_UPDATE ->
                upgradePromptManager.onNewVersion(ConfigMessageBroadcaster.UpgradeMessage(message).version)
            ConfigMessageBroadcaster.MESSAGETYPE_ONETIME -> {
                val oneTime = ConfigMessageBroadcaster.OneTimeMessage(message)
                oneTimePromptManager.offerPrompt(oneTime.timestamp, oneTime.message)
            }
        }
    }
}
