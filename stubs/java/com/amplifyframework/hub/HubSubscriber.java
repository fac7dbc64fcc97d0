package com.amplifyframework.hub;

/** Stands in for Amplify's HubSubscriber (com.amplifyframework:core). */
public interface HubSubscriber {
    void onEvent(HubEvent<?> hubEvent);
}
