package com.dranenor.mobile4.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.dranenor.mobile4.screens.main.MainActivity;
import com.dranenor.mobile4.screens.main.MainViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.syrario.android.speedtest.china.R;

/**
 * The start: the manifest's Application (as ProgramLauncher hosts it) builds the graph, and the
 * launcher runs the start-up queue and hands over to the main screen, which opens on the speed-test tab.
 */
// Its own sandbox (a looper mode of its own): the start leaves the SDK stand-ins' process-wide state
// (ComScore's publisher, ...) behind, which the other tests expect fresh.
@LooperMode(LooperMode.Mode.LEGACY)
@RunWith(RobolectricTestRunner.class)
@Config(application = ProgramLauncher.LauncherApplication.class)
public class AppStartTest {

    @Test
    public void launcherRunsTheStartUpQueueAndOpensTheMainScreen() {
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainViewActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launcher.isFinishing());

        // The main screen opens on the speed-test tab, with its Go button.
        MainViewActivity main = Robolectric.buildActivity(MainViewActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(main.findViewById(R.id.go_button));
    }
}
