package com.amplifyframework.datastore;

import com.amplifyframework.core.Action;
import com.amplifyframework.core.Consumer;
import com.amplifyframework.core.model.Model;
import com.amplifyframework.hub.HubCategoryBehavior;
import com.amplifyframework.hub.HubChannel;
import com.amplifyframework.hub.HubEvent;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stands in for Amplify's DataStore category (aws-datastore) as a local store: records live in
 * this process, nothing goes to a cloud. start needs configure first and, with nothing to sync,
 * announces READY on the Hub at once; clear drops every record and stops the store.
 */
public final class DataStoreCategory implements DataStoreCategoryBehavior {
    private final HubCategoryBehavior hub;
    private final Map<String, Model> records = new LinkedHashMap<>();
    private DataStoreConfiguration configuration;
    private boolean started;

    public DataStoreCategory(HubCategoryBehavior hub) {
        this.hub = hub;
    }

    public synchronized void configure(DataStoreConfiguration configuration) {
        this.configuration = configuration;
    }

    @Override
    public void start(Action onComplete, Consumer<DataStoreException> onError) {
        synchronized (this) {
            if (configuration == null) {
                onError.accept(new DataStoreException("DataStore is not configured.",
                        "Add the DataStore plugin and configure Amplify before starting it."));
                return;
            }
            if (started) {
                onComplete.call();
                return;
            }
            started = true;
        }
        onComplete.call();
        hub.publish(HubChannel.DATASTORE, HubEvent.create(DataStoreChannelEventName.READY.toString()));
    }

    @Override
    public void stop(Action onComplete, Consumer<DataStoreException> onError) {
        synchronized (this) {
            started = false;
        }
        onComplete.call();
    }

    @Override
    public void clear(Action onComplete, Consumer<DataStoreException> onError) {
        synchronized (this) {
            records.clear();
            started = false;
        }
        onComplete.call();
    }

    public synchronized boolean isStarted() {
        return started;
    }
}
