package com.dranenor.mobile4.rx;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import org.junit.Test;

/** The holder keeps subscriptions only between start() and stop() (the support page's onStart/onStop). */
public class SubscriptionHolderTest {

    @Test
    public void keepsSubscriptionsWhileStartedAndDisposesThemOnStop() {
        SubscriptionHolder holder = new SubscriptionHolder();
        holder.start();
        Disposable held = Disposables.empty();
        holder.add(held);
        assertFalse(held.isDisposed());

        holder.stop();
        assertTrue(held.isDisposed());

        // Once stopped, a new subscription is disposed at once instead of being kept.
        Disposable late = Disposables.empty();
        holder.add(late);
        assertTrue(late.isDisposed());
    }

    @Test
    public void startAndStopMustAlternate() {
        SubscriptionHolder holder = new SubscriptionHolder();
        assertThrows(IllegalStateException.class, holder::stop);
        holder.start();
        assertThrows(IllegalStateException.class, holder::start);
    }
}
