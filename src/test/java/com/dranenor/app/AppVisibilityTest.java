/*
 * Drives real activity lifecycle callbacks through Robolectric ActivityControllers and checks what
 * two visibility paths report: AppVisibilityMonitor wrapped by AppVisibilityDetectorImpl, and the
 * older ActivityMonitor wrapped by VisibilityTracker. In each test the monitor is initialized with
 * the Application before a detector or tracker is built on it and initialized. onAppVisible is
 * subscribed with an RxJava TestObserver, and its completion marks the first moment an activity is
 * started.
 */
package com.dranenor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.observers.TestObserver;

/** App visibility from real activity callbacks: foreground while an activity is started. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppVisibilityTest {

    @Test
    public void detectorCompletesWhenFirstActivityStarts() {
        Application app = ApplicationProvider.getApplicationContext();
        AppVisibilityMonitor monitor = AppVisibilityMonitor.create();
        monitor.initialize(app);
        AppVisibilityDetector detector = new AppVisibilityDetectorImpl(monitor);
        detector.initialize();

        // Subscribed before any activity exists, so the observer must still be pending.
        TestObserver<Void> visible = detector.onAppVisible().test();
        visible.assertNotComplete();

        // start(), not create(), is the call that makes the app count as visible and completes the
        // observer.
        ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).create().start();
        visible.assertComplete();
        assertTrue(monitor.isAppVisible());

        activity.stop();
        assertFalse(monitor.isAppVisible());
        // A late subscriber completes at once: the app has been visible.
        detector.onAppVisible().test().assertComplete();
    }

    @Test
    public void monitorReportsOnlyChangesAndStaysVisibleWhileAnyActivityIsStarted() {
        Application app = ApplicationProvider.getApplicationContext();
        AppVisibilityMonitor monitor = AppVisibilityMonitor.create();
        monitor.initialize(app);
        List<Boolean> seen = new ArrayList<>();
        // With true, the listener is handed the current value at once; that value is the first
        // false in the expected list, since nothing is visible yet.
        monitor.addListener(seen::add, true);

        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).create().start();
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).create().start();
        first.stop();
        assertTrue(monitor.isAppVisible());
        second.stop();

        // Trace: initial false; the first start gives true; the second start adds nothing because
        // the app is already visible; stopping the first adds nothing because the second is still
        // started; stopping the second gives false.
        assertEquals(List.of(false, true, false), seen);
        // After terminate the monitor no longer hears callbacks, so starting another activity
        // leaves the list at its 3 entries.
        monitor.terminate(app);
        Robolectric.buildActivity(Activity.class).create().start();
        assertEquals(3, seen.size());
    }

    @Test
    public void olderActivityMonitorAndTrackerFollowTheSameCallbacks() {
        Application app = ApplicationProvider.getApplicationContext();
        ActivityMonitor monitor = ActivityMonitor.create();
        monitor.initialize(app);
        VisibilityTracker tracker = new VisibilityTracker(monitor);
        tracker.initialize();
        TestObserver<Void> visible = tracker.onAppVisible().test();
        // No activity has started yet, so the older monitor reports not visible.
        assertFalse(monitor.isVisible());

        Robolectric.buildActivity(Activity.class).create().start();
        assertTrue(monitor.isVisible());
        visible.assertComplete();
    }
}
