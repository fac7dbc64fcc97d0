package com.amplifyframework.datastore;

import java.util.List;

/** Stands in for Amplify's DataStoreQuerySnapshot (aws-datastore): the current result of a live query. */
public final class DataStoreQuerySnapshot<T> {
    private final List<T> items;
    private final boolean isSynced;

    public DataStoreQuerySnapshot(List<T> items, boolean isSynced) {
        this.items = items;
        this.isSynced = isSynced;
    }

    public List<T> getItems() {
        return items;
    }

    public boolean getIsSynced() {
        return isSynced;
    }
}
