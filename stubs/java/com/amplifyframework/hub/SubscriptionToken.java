package com.amplifyframework.hub;

import java.util.UUID;

/** Stands in for Amplify's SubscriptionToken (com.amplifyframework:core): names one hub subscription. */
public final class SubscriptionToken {
    private final UUID uuid = UUID.randomUUID();

    @Override
    public String toString() {
        return "SubscriptionToken{" + uuid + "}";
    }
}
