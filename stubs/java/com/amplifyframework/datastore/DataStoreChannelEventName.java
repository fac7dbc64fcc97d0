package com.amplifyframework.datastore;

/**
 * Stands in for Amplify's DataStoreChannelEventName (aws-datastore): the names of the events the
 * DataStore publishes on the Hub's DATASTORE channel.
 */
public enum DataStoreChannelEventName {
    READY("ready"),
    MODEL_SYNCED("modelSynced"),
    SYNC_QUERIES_STARTED("syncQueriesStarted"),
    SYNC_QUERIES_READY("syncQueriesReady"),
    NETWORK_STATUS("networkStatus"),
    SUBSCRIPTIONS_ESTABLISHED("subscriptionsEstablished");

    private final String hubEventName;

    DataStoreChannelEventName(String hubEventName) {
        this.hubEventName = hubEventName;
    }

    /** The enum value whose event name this is; IllegalArgumentException for an unknown name. */
    public static DataStoreChannelEventName fromString(String name) {
        for (DataStoreChannelEventName value : values()) {
            if (value.hubEventName.equals(name)) {
                return value;
            }
        }
        throw new IllegalArgumentException("No DataStore event named " + name);
    }

    @Override
    public String toString() {
        return hubEventName;
    }
}
