package com.dranenor.mobile4.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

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
    public void launcherRunsTheStartUpQueueAndOpensTheMainScreen() throws InterruptedException {
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainViewActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launcher.isFinishing());

        // The main screen opens on the speed-test tab, with its Go button (once the tab's
        // background loads have posted back to the main thread).
        MainViewActivity main = Robolectric.buildActivity(MainViewActivity.class, next).setup().get();
        long deadline = System.currentTimeMillis() + 20_000;
        while (main.findViewById(R.id.go_button) == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNotNull(main.findViewById(R.id.go_button));
        // The app's visibility monitor saw the screen start (the config's first fetch waits on it).
        assertTrue(ComponentFinder.getComponent(main, AppComponent.class).activityMonitor().isVisible());

        // The outage tab opens (the graph hands its screens their trace controller, sign-in source
        // and dialog analytics).
        main.findViewById(R.id.tab_downdetector).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(main.findViewById(R.id.downdetectorNavHostFragment));

        // The side menu button opens the drawer.
        main.findViewById(R.id.side_menu_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((DrawerLayout) main.findViewById(R.id.drawer)).isDrawerOpen(GravityCompat.END));
    }
}
