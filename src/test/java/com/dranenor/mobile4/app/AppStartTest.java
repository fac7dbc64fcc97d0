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

import androidx.appcompat.app.AlertDialog;

import com.dranenor.mobile4.screens.main.MainActivity;
import com.dranenor.mobile4.screens.main.MainViewActivity;
import com.dranenor.mobile4.screens.onboarding.OnBoardingActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.syrario.android.speedtest.china.R;

/**
 * The start: the manifest's Application (as ProgramLauncher hosts it) builds the graph, and the
 * launcher runs the start-up queue and, on a first run, opens the onboarding; its pages (welcome,
 * consent banner, location, background sampling) lead to the main screen, which opens on the
 * speed-test tab. The start-up queue runs the outage part's start.
 */
// Its own sandbox (a graphics mode of its own): the start leaves the SDK stand-ins' process-wide
// state (ComScore's publisher, ...) behind, which the other tests expect fresh.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
@Config(application = ProgramLauncher.LauncherApplication.class)
public class AppStartTest {

    @Test
    public void firstRunGoesThroughOnboardingToTheMainScreen() throws InterruptedException {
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
        runUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        tap(onboarding, R.id.continue_button);
        tap(onboarding, R.id.deny_button);
        runUntil(() -> shadowOf(onboarding).peekNextStartedActivity() != null);
        next = shadowOf(onboarding).getNextStartedActivity();
        assertEquals(MainViewActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(onboarding.isFinishing());

        // The main screen opens on the speed-test tab, with its Go button (once the tab's
        // background loads have posted back to the main thread).
        MainViewActivity main = Robolectric.buildActivity(MainViewActivity.class, next).setup().get();
        runUntil(() -> main.findViewById(R.id.go_button) != null);
        // The app's visibility monitor saw the screen start (the config's first fetch waits on it).
        assertTrue(ComponentFinder.getComponent(main, AppComponent.class).activityMonitor().isVisible());
        // The outage tab opens (the graph hands its screens their trace controller, sign-in source
        // and dialog analytics).
        main.findViewById(R.id.tab_downdetector).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(main.findViewById(R.id.downdetectorNavHostFragment));
    }

    @Test
    public void theStartUpQueueRunsTheOutageStart() throws InterruptedException {
        // The launcher runs the queue; the outage part's start hands the favourites limit to the outage tab.
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        int limit = launcher.getResources().getInteger(R.integer.dd_favorites_limit_default);
        runUntil(() -> ComponentFinder.getComponent(launcher, AppComponent.class).extrasKeyStore().getMaxFavorites() == limit);
    }

    /** Runs the main looper in step with the wall clock (background work posts back) until done. */
    private static void runUntil(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            Thread.sleep(20);
        }
    }

    /** Waits for the shown page's view (the pager scrolls to it) and clicks it. */
    private static void tap(Activity activity, int id) throws InterruptedException {
        runUntil(() -> activity.findViewById(id) != null && activity.findViewById(id).isShown());
        assertTrue(activity.findViewById(id).performClick());
    }
}
