/*
 * Sends config messages as local broadcasts. Each public on* method wraps its strings in a Bundle
 * through one of the nested message classes. It then broadcasts an Intent with the new-config
 * action, an int message type and that Bundle. A receiver rebuilds the matching nested class from
 * the received Bundle and reads the fields back under the same private keys.
 */
package com.dranenor.speedtestengine;

import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class ConfigMessageBroadcaster
{
    /**
     * Values carried in EXTRA_MESSAGE_TYPE; this class only ever sends UPDATE or ONETIME.
     */
    public static final int MESSAGETYPE_UNKNOWN = -1;
    public static final int MESSAGETYPE_UPDATE = 0;
    public static final int MESSAGETYPE_ONETIME = 1;

    /**
     * The action string and the extra keys form the contract with receivers, so renaming any of
     * them stops delivery to existing listeners.
     */
    public static String ACTION_NEW_CONFIG_MESSAGE = "com.dranenor.speedtestengine.action.NEW_SERVER_MESSAGE";
    public static String EXTRA_MESSAGE_TYPE = "com.dranenor.speedtestengine.extra.MESSAGE_TYPE";
    public static final String EXTRA_MESSAGE = "com.dranenor.speedtestengine.extra.MESSAGE";

    private LocalBroadcastManager mBroadcastManager;

    public ConfigMessageBroadcaster(LocalBroadcastManager broadcastManager)
    {
        mBroadcastManager = broadcastManager;
    }

    public void onUpgradeMessage(String newVersion)
    {
        Bundle bundle = new UpgradeMessage(newVersion).getBundle();
        sendNewMessage(MESSAGETYPE_UPDATE, bundle);
    }

    private void sendNewMessage(int type, Bundle message)
    {
        // The type tells a receiver which nested class to rebuild from the EXTRA_MESSAGE bundle.
        Intent intent = new Intent(ACTION_NEW_CONFIG_MESSAGE);
        intent.putExtra(EXTRA_MESSAGE_TYPE, type);
        intent.putExtra(EXTRA_MESSAGE, message);
        mBroadcastManager.sendBroadcast(intent);
    }

    public void onOneTimeMessage(String timestamp, String message)
    {
        Bundle bundle = new OneTimeMessage(timestamp, message).getBundle();
        sendNewMessage(MESSAGETYPE_ONETIME, bundle);
    }

    public static class OneTimeMessage
    {
        private static final String KEY_TIMESTAMP = "key_timestamp";
        private static final String KEY_MESSAGE = "key_message";

        private Bundle mBundle;

        public OneTimeMessage(String timestamp, String message)
        {
            mBundle = new Bundle();
            mBundle.putString(KEY_TIMESTAMP, timestamp);
            mBundle.putString(KEY_MESSAGE, message);
        }

        /**
         * Stores the given Bundle itself, so the getters read whatever keys the sender put under
         * the same names.
         */
        public OneTimeMessage(Bundle bundle)
        {
            mBundle = bundle;
        }

        public Bundle getBundle()
        {
            return mBundle;
        }

        public String getMessage()
        {
            return mBundle.getString(KEY_MESSAGE);
        }

        public String getTimestamp()
        {
            return mBundle.getString(KEY_TIMESTAMP);
        }
    }

    public static class UpgradeMessage
    {
        private final static String KEY_VERSION = "key_version";

        private Bundle mBundle;

        public UpgradeMessage(String version)
        {
            mBundle = new Bundle();
            mBundle.putString(KEY_VERSION, version);
        }

        /**
         * Stores the given Bundle itself; getVersion returns null if the bundle holds no version
         * key.
         */
        public UpgradeMessage(Bundle bundle)
        {
            mBundle = bundle;
        }

        public Bundle getBundle()
        {
            return mBundle;
        }

        public String getVersion()
        {
            return mBundle.getString(KEY_VERSION);
        }
    }
}
