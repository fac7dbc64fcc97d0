package com.amplifyframework.hub;

/** Stands in for Amplify's HubCategoryBehavior (com.amplifyframework:core): publish and subscribe. */
public interface HubCategoryBehavior {
    void publish(HubChannel hubChannel, HubEvent<?> hubEvent);

    SubscriptionToken subscribe(HubChannel hubChannel, HubSubscriber hubSubscriber);

    void unsubscribe(SubscriptionToken subscriptionToken);
}
