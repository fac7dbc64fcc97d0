/*
 * Builds the small-screen checker through MainViewActivityModule.providesSmallScreenChecker in a
 * Robolectric activity with the app theme, on a 300 by 400 dp configuration. The dialog is read
 * back through ShadowDialog, and a second checker from the same module shows that the shown flag
 * outlives the first checker.
 */
package com.dranenor.mobile4.screens.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.dranenor.mobile4.app.SmallScreenChecker;
import com.dranenor.mobile4.screens.AlertManagerHelper;
import com.dranenor.mobile4.screens.DisplayLayout;
import com.dranenor.speedtestengine.StaticSettingsDb;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.syrario.android.speedtest.china.R;

/**
 * The small-screen warning as the main screen's module builds it: a display below the supported
 * size gets the warning once; the shown flag is kept, so the next screen does not warn again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, qualifiers = "w300dp-h400dp")
public class SmallScreenCheckerTest {

    @Test
    public void aTooSmallScreenIsWarnedOnceAndTheWarningIsKept() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).get();
        // The theme is set before any dialog is built, since an AppCompat AlertDialog needs an
        // AppCompat theme.
        activity.setTheme(R.style.AppTheme);
        // The static settings store needs the context before the checker reads or writes its shown
        // flag.
        StaticSettingsDb.setContext(activity.getApplicationContext());
        MainViewActivityModule module = new MainViewActivityModule(activity);

        SmallScreenChecker checker = module.providesSmallScreenChecker(activity, new AlertManagerHelper(),
                new DisplayLayout(activity.getResources()));
        assertTrue(checker.shouldDisplayScreenTooSmallMessage());
        checker.showScreenTooSmallMessage(activity);

        // getLatestDialog returns the last dialog Robolectric recorded, here the warning just
        // shown; its text is read from the view with id dranenor_dialog_message.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.dranenor_speedtest_screen_too_small_message),
                ((TextView) dialog.findViewById(R.id.dranenor_dialog_message)).getText().toString());

        SmallScreenChecker next = module.providesSmallScreenChecker(activity, new AlertManagerHelper(),
                new DisplayLayout(activity.getResources()));
        // A checker built afterwards answers false, so the flag written while showing is read from
        // shared storage rather than kept in the first checker.
        assertFalse(next.shouldDisplayScreenTooSmallMessage());
        // onDestroy on the checker that showed the dialog dismisses it, so no dialog stays open
        // past the activity.
        checker.onDestroy();
        assertFalse(dialog.isShowing());
    }
}
