/*
 * Receives local broadcasts of new configuration messages and routes them by message type to the
 * prompt managers. Nothing arrives until register subscribes it on the LocalBroadcastManager for
 * the new-config action. Type 0 is an upgrade message whose version goes to PromptManager. Type 1
 * is a one-time message whose timestamp and text go to OneTimePromptManager. Any other type is
 * ignored, including the -1 default used when the type extra is absent.
 */
package com.dranenor.speedtest.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dranenor.speedtest.app.userprompt.PromptManager;
import com.dranenor.speedtest.app.userprompt.OneTimePromptManager;

public class SpeedtestBroadcastReceiver extends BroadcastReceiver
{
    private final PromptManager promptListener;
    private final OneTimePromptManager dialogListener;
    private final LocalBroadcastManager broadcastManager;

    public SpeedtestBroadcastReceiver(PromptManager prompts,
                                      OneTimePromptManager dialogs,
                                      LocalBroadcastManager manager)
    {
        promptListener = prompts;
        dialogListener = dialogs;
        broadcastManager = manager;
    }

    private void handleResult(Bundle extra)
    {
        com.dranenor.speedtestengine.ConfigMessageBroadcaster.OneTimeMessage data =
                new com.dranenor.speedtestengine.ConfigMessageBroadcaster.OneTimeMessage(extra);

        // Both timestamp and message go to offerPrompt.
        dialogListener.offerPrompt(data.getTimestamp(), data.getMessage());
    }

    private void handlePrompt(Bundle extra)
    {
        com.dranenor.speedtestengine.ConfigMessageBroadcaster.UpgradeMessage data =
                new com.dranenor.speedtestengine.ConfigMessageBroadcaster.UpgradeMessage(extra);

        // Only the version is read from the upgrade message.
        promptListener.onNewVersion(data.getVersion());
    }

    public void register()
    {
        broadcastManager.registerReceiver(this, new IntentFilter(com.dranenor.speedtestengine.ConfigMessageBroadcaster.ACTION_NEW_CONFIG_MESSAGE));
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        Bundle extra;
        // Defaults to -1 when the extra is missing, which matches no case below and is ignored.
        int type = intent.getIntExtra(com.dranenor.speedtestengine.ConfigMessageBroadcaster.EXTRA_MESSAGE_TYPE, -1);

        // This is read by its literal key and is null when absent. For types 0 and 1 that null is
        // passed to the message constructor as is.
        extra = intent.getBundleExtra("com.dranenor.speedtestengine.extra.MESSAGE");

        switch (type) {
            case 0:
                handlePrompt(extra);
                break;
            case 1:
                handleResult(extra);
                break;
        }
    }
}
