package com.amplifyframework.datastore;

import com.amplifyframework.core.Consumer;

/** Stands in for Amplify's DataStoreErrorHandler (aws-datastore): told of errors while syncing. */
public interface DataStoreErrorHandler extends Consumer<DataStoreException> {
}
