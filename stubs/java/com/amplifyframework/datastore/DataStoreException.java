package com.amplifyframework.datastore;

import com.amplifyframework.AmplifyException;

/** Stands in for Amplify's DataStoreException (aws-datastore). */
public class DataStoreException extends AmplifyException {
    public DataStoreException(String message, String recoverySuggestion) {
        super(message, recoverySuggestion);
    }
}
