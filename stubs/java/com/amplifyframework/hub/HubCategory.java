package com.amplifyframework.hub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for Amplify's Hub category (com.amplifyframework:core): an in-process event bus. Each
 * event goes to the subscribers of its channel at the time of publishing, on the publishing thread.
 */
public final class HubCategory implements HubCategoryBehavior {
    private final Map<SubscriptionToken, Subscription> subscriptions = new LinkedHashMap<>();

    @Override
    public void publish(HubChannel hubChannel, HubEvent<?> hubEvent) {
        List<Subscription> targets = new ArrayList<>();
        synchronized (subscriptions) {
            for (Subscription subscription : subscriptions.values()) {
                if (subscription.channel == hubChannel) {
                    targets.add(subscription);
                }
            }
        }
        // Subscribers run inside publish on the publishing thread, so a subscriber that publishes
        // again runs nested, whereas Amplify's Hub delivers events off the publishing thread.
        for (Subscription subscription : targets) {
            subscription.subscriber.onEvent(hubEvent);
        }
    }

    @Override
    public SubscriptionToken subscribe(HubChannel hubChannel, HubSubscriber hubSubscriber) {
        SubscriptionToken token = new SubscriptionToken();
        synchronized (subscriptions) {
            subscriptions.put(token, new Subscription(hubChannel, hubSubscriber));
        }
        return token;
    }

    @Override
    public void unsubscribe(SubscriptionToken subscriptionToken) {
        synchronized (subscriptions) {
            subscriptions.remove(subscriptionToken);
        }
    }

    private static final class Subscription {
        final HubChannel channel;
        final HubSubscriber subscriber;

        Subscription(HubChannel channel, HubSubscriber subscriber) {
            this.channel = channel;
            this.subscriber = subscriber;
        }
    }
}
