package com.amplifyframework.datastore.events;

/**
 * Stands in for Amplify's ModelSyncedEvent (aws-datastore): the data of a Hub "modelSynced" event,
 * naming the model whose records finished syncing. Only the member the app reads.
 */
public final class ModelSyncedEvent {
    private final String model;

    public ModelSyncedEvent(String model) {
        this.model = model;
    }

    /** The simple class name of the synced model. */
    public String getModel() {
        return model;
    }
}
