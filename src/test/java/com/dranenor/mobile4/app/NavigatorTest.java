/*
 * Checks Navigator's screen stack. After each navigateTo or dismissScreen stream is subscribed,
 * and after each popScreenSingle, the test idles the main looper before reading results.
 * observeScreens reports the screen each pop leaves. An empty stack makes the pop fail.
 */
package com.dranenor.mobile4.app;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import io.reactivex.observers.TestObserver;

/** The app's screen stack: pushes skip names already present, pops report the screen left. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NavigatorTest {

    @Test
    public void pushedScreensPopInReverseOrderOnce() {
        Navigator navigator = new Navigator();
        TestObserver<String> screens = navigator.observeScreens().test();

        navigator.navigateTo("results").subscribe();
        navigator.navigateTo("settings").subscribe();
        // This second push of results is skipped because results is already on the stack, so two
        // pops empty it: settings first, then results.
        navigator.navigateTo("results").subscribe();
        ShadowLooper.idleMainLooper();

        TestObserver<String> first = navigator.popScreenSingle().test();
        ShadowLooper.idleMainLooper();
        TestObserver<String> second = navigator.popScreenSingle().test();
        ShadowLooper.idleMainLooper();

        first.assertValue("settings");
        second.assertValue("results");
        // observeScreens emits once per pop, in pop order, and never for a push.
        screens.assertValues("settings", "results");
    }

    @Test
    public void popOfAnEmptyStackFailsAndDismissRemovesAtAnyDepth() {
        Navigator navigator = new Navigator();
        navigator.navigateTo("a").subscribe();
        navigator.navigateTo("b").subscribe();
        // Dismissing a, the bottom screen under b, leaves only b, which the next pop returns.
        navigator.dismissScreen("a").subscribe();
        ShadowLooper.idleMainLooper();

        TestObserver<String> pop = navigator.popScreenSingle().test();
        ShadowLooper.idleMainLooper();
        pop.assertValue("b");

        TestObserver<String> empty = navigator.popScreenSingle().test();
        ShadowLooper.idleMainLooper();
        // The pop on the now empty stack ends in an error rather than a value.
        empty.assertError(Exception.class);
    }
}
