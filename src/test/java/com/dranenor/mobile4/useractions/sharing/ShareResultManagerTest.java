/*
 * Builds a ShareResultManager on a started activity and on a SpeedTestHandler that has run no
 * test, then asks it to share the current result from the EOT screen. The manager must show a
 * dialog and start no activity.
 */
package com.dranenor.mobile4.useractions.sharing;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;

import com.dranenor.mobile4.screens.AlertManagerHelper;
import com.dranenor.mobile4.screens.IntentFactory;
import com.dranenor.mobile4.screens.main.maininternet.delegates.ShareScreen;
import com.dranenor.speedtestengine.SpeedTestHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Sharing the handler's current result: with no test run yet it shows the failure dialog and shares nothing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShareResultManagerTest {

    @Test
    public void noCurrentResultShowsFailureDialog() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Every collaborator is null and nothing is run, so the handler has no current result to
        // share.
        SpeedTestHandler handler = new SpeedTestHandler(null, null, null, null, null, null, null, null, null, null, null);
        ShareResultManager manager = new ShareResultManager(activity, handler,
                new IntentFactory(activity), new AlertManagerHelper(), null);

        manager.shareCurrentResult(ShareScreen.EOT);

        // ShadowDialog tracks the latest dialog created; it must exist and still be showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        // No started activity means no share intent went out.
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
    }
}
