package com.amplifyframework.core.model;

/** Stands in for Amplify's Model (com.amplifyframework:core): a stored record with a unique id. */
public interface Model {
    String getId();
}
