/*
 * Checks that AppInitializationManagerImpl runs the AppInitializer's queue at most once, however
 * many callers ask, and that each caller's Completable finishes when that single run does. The
 * queue is a CompletableSubject behind Completable.defer, so the counter rises only when something
 * subscribes, and the test completes the queue by hand. A failing queue must leave
 * isAppInitialized false, with the caller's Completable neither completing nor erroring.
 */
package com.dranenor.mobile4.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import io.reactivex.Completable;
import io.reactivex.observers.TestObserver;
import io.reactivex.subjects.CompletableSubject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicInteger;

/** The start-up job's guard: the queue runs once per process, and its end is told to everyone. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppInitializationManagerImplTest {

    @Test
    public void queueRunsOnceAndEveryCallerSeesItsEnd() {
        AtomicInteger runs = new AtomicInteger();
        CompletableSubject queue = CompletableSubject.create();
        // defer postpones both the count and the handing out of the subject until subscription, so
        // runs counts subscriptions to the queue, not calls to initializeApp.
        AppInitializer initializer = () -> Completable.defer(() -> {
            runs.incrementAndGet();
            return queue;
        });
        AppInitializationManagerImpl manager = new AppInitializationManagerImpl(initializer);

        TestObserver<Void> first = manager.initializeApp().test();
        // Idling the main looper lets any work the manager posts there run before the next step.
        shadowOf(Looper.getMainLooper()).idle();
        TestObserver<Void> second = manager.initializeApp().test();
        shadowOf(Looper.getMainLooper()).idle();

        // Two initializeApp calls lead to one subscription, so runs is 1.
        assertEquals(1, runs.get());
        assertFalse(manager.isAppInitialized());
        first.assertNotComplete();

        // Completing the subject ends the single run, and both waiting observers complete from it.
        queue.onComplete();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(manager.isAppInitialized());
        first.assertComplete();
        second.assertComplete();
        // A late caller gets the finished completion without a second run.
        manager.initializeApp().test().assertComplete();
        assertEquals(1, runs.get());
    }

    @Test
    public void failedQueueLeavesTheAppUninitialized() {
        // Completable.error fails as soon as it is subscribed, so the queue fails at once.
        AppInitializationManagerImpl manager = new AppInitializationManagerImpl(
                () -> Completable.error(new IllegalStateException("step failed")));
        TestObserver<Void> observer = manager.initializeApp().test();
        shadowOf(Looper.getMainLooper()).idle();
        // The failure is reported as an alarm, not passed on: callers keep waiting.
        assertFalse(manager.isAppInitialized());
        observer.assertNotComplete();
        observer.assertNoErrors();
    }
}
