package com.amplifyframework.hub;

/** Stands in for Amplify's HubChannel (com.amplifyframework:core): the category an event is about. */
public enum HubChannel {
    API,
    AUTH,
    DATASTORE,
    STORAGE,
}
