/*
 * Tests ProcessLaunchTypeDetector with a real AppVisibilityMonitor and a ClearableHandler on the
 * main looper. After initialize, requestLaunchTypeNotice callbacks get TYPE_FIRST_LAUNCH when an
 * activity is visible during detection, whether it was shown before initialize or started before
 * the looper ran. They get TYPE_RELAUNCH when the looper runs with nothing visible. After that, a
 * late request hears the decided type straight away, and an activity shown afterwards changes
 * nothing.
 */
package com.dranenor.speedtestengine.reporting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.dranenor.app.AppVisibilityMonitor;
import com.dranenor.framework.ClearableHandler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** Whether the process was started to show the app (1) or in the background (2). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProcessLaunchTypeDetectorTest {
    private final List<Integer> heard = new ArrayList<>();
    private AppVisibilityMonitor visibility;
    private ProcessLaunchTypeDetector detector;

    @Before
    public void setUp() {
        // The monitor gets the application context and is also used as its
        // ActivityLifecycleCallbacks below, so activity starts reported to it count as visible.
        visibility = AppVisibilityMonitor.create();
        visibility.initialize(ApplicationProvider.getApplicationContext());
        detector = new ProcessLaunchTypeDetector(
                new ClearableHandler(new Handler(Looper.getMainLooper())), visibility);
    }

    @Test
    public void appShownWhileDetectingIsAFirstLaunch() {
        // get() creates the activity without running its lifecycle, so its start is reported to
        // the monitor by hand.
        Activity launched = Robolectric.buildActivity(Activity.class).get();
        detector.initialize();
        detector.requestLaunchTypeNotice(heard::add);

        // the launching activity starts before the handler gets its turns
        ((Application.ActivityLifecycleCallbacks) visibility).onActivityStarted(launched);
        // Only now does the detector's posted work run, and by then an activity has started.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of(ProcessLaunchTypeDetector.TYPE_FIRST_LAUNCH), heard);
    }

    @Test
    public void appThatStaysHiddenIsARelaunchAndLateCallbacksHearItAtOnce() {
        detector.initialize();
        detector.requestLaunchTypeNotice(heard::add);

        // The looper runs with nothing visible, so the type is decided as relaunch.
        shadowOf(Looper.getMainLooper()).idle();
        detector.requestLaunchTypeNotice(heard::add);
        // An activity shown after the decision adds no notice: the list holds exactly the two
        // relaunch entries.
        Robolectric.buildActivity(Activity.class).setup();

        assertEquals(List.of(ProcessLaunchTypeDetector.TYPE_RELAUNCH, ProcessLaunchTypeDetector.TYPE_RELAUNCH), heard);
    }

    @Test
    public void appAlreadyVisibleIsAFirstLaunchAtOnce() {
        // setup() runs the activity lifecycle through to resumed, so the app is visible before the
        // detector exists.
        Robolectric.buildActivity(Activity.class).setup();

        detector.initialize();
        detector.requestLaunchTypeNotice(heard::add);

        // No idle is needed: the notice arrives during requestLaunchTypeNotice.
        assertEquals(List.of(ProcessLaunchTypeDetector.TYPE_FIRST_LAUNCH), heard);
    }
}
