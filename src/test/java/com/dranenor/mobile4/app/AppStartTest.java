package com.dranenor.mobile4.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.dranenor.mobile4.screens.main.MainActivity;
import com.dranenor.mobile4.screens.main.MainViewActivity;
import com.dranenor.mobile4.screens.onboarding.OnBoardingActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.syrario.android.speedtest.china.R;

/**
 * The start: the manifest's Application (as ProgramLauncher hosts it) builds the graph, and the
 * launcher runs the start-up queue and, on a first run, opens the onboarding; its pages (welcome,
 * consent banner, location, background sampling) lead to the main screen, which opens on the
 * speed-test tab.
 */
// Its own sandbox (a looper mode of its own): the start leaves the SDK stand-ins' process-wide state
// (ComScore's publisher, ...) behind, which the other tests expect fresh.
@LooperMode(LooperMode.Mode.LEGACY)
@RunWith(RobolectricTestRunner.class)
@Config(application = ProgramLauncher.LauncherApplication.class)
public class AppStartTest {

    @Test
    public void firstRunGoesThroughOnboardingToTheMainScreen() throws InterruptedException {
        // The onboarding pager scrolls by animation frames: they fall due as the clock moves.
        ShadowChoreographer.setPostCallbackDelay(16);
        ShadowChoreographer.setPostFrameCallbackDelay(16);
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(OnBoardingActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launcher.isFinishing());

        // The user grants location and phone when the system asks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        OnBoardingActivity onboarding = Robolectric.buildActivity(OnBoardingActivity.class, next).setup().get();
        tap(onboarding, R.id.onboarding_welcome_btn_next);
        // The consent banner (the SDK stand-in's dialog): allow all.
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        tap(onboarding, R.id.continue_button);
        tap(onboarding, R.id.deny_button);
        idle();
        next = shadowOf(onboarding).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainViewActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(onboarding.isFinishing());

        // The main screen opens on the speed-test tab, with its Go button (once the tab's
        // background loads have posted back to the main thread).
        MainViewActivity main = Robolectric.buildActivity(MainViewActivity.class, next).setup().get();
        long deadline = System.currentTimeMillis() + 20_000;
        while (main.findViewById(R.id.go_button) == null && System.currentTimeMillis() < deadline) {
            idle();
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

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }

    /** Waits for the shown page's view (the pager scrolls to it) and clicks it. */
    private static void tap(Activity activity, int id) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        View view = activity.findViewById(id);
        while ((view == null || !view.isShown()) && System.currentTimeMillis() < deadline) {
            idle();
            Thread.sleep(20);
            view = activity.findViewById(id);
        }
        assertNotNull(view);
        assertTrue(view.performClick());
    }
}
