/*
 * Exercises ResultsDialogs with a real DialogFactory on a Robolectric activity. The tests read the
 * dialog field to check that at most one dialog is tracked: it is set when shown and cleared by
 * its own positive button or by dismissDialog. The main looper is paused, so work posted by a
 * button click runs only after ShadowLooper.idleMainLooper. That is why each null check after a
 * click first idles the looper. The share test expects the e-mail error when no app can take the
 * intent.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dranenor.mobile4.screens.DialogFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;
import org.syrario.android.speedtest.china.R;

/** The results history's dialogs: one tracked dialog at a time, cleared by its own buttons; sharing or the no-e-mail error. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ResultsDialogsTest {

    /**
     * JUnit creates a new test instance per method, so each test gets its own activity and a
     * ResultsDialogs with nothing tracked.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final ResultsDialogs dialogs = new ResultsDialogs(new DialogFactory());

    @Test
    public void thePacketLossAlertShowsOnceUntilItsButtonClearsIt() {
        dialogs.showPacketLossAlert(activity);
        AlertDialog first = (AlertDialog) dialogs.dialog;
        assertTrue(first.isShowing());
        // The shown dialog's message view must carry the packet-loss alert text.
        TextView message = first.findViewById(R.id.dranenor_dialog_message);
        assertEquals(activity.getString(R.string.dranenor_speedtest_packet_loss_data_alert_message),
                message.getText().toString());

        // A second alert while the first waits is not created.
        dialogs.showPacketLossAlert(activity);
        assertSame(first, dialogs.dialog);

        first.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(dialogs.dialog);

        // Once cleared, showing again creates a new dialog rather than reusing the first one.
        dialogs.showPacketLossAlert(activity);
        assertTrue(dialogs.dialog != first && dialogs.dialog.isShowing());
    }

    @Test
    public void dismissingClosesAndForgetsTheTrackedDialog() {
        dialogs.showPacketLossAlert(activity);
        AlertDialog shown = (AlertDialog) dialogs.dialog;

        dialogs.dismissDialog();

        assertFalse(shown.isShowing());
        assertNull(dialogs.dialog);
    }

    @Test
    public void withoutAnAppTheNoEmailErrorIsShownAndItsButtonClearsIt() {
        // The error dialog is built on the application context, themed as the manifest themes the app.
        activity.getApplicationContext().setTheme(R.style.AppTheme);
        // No activity resolves this mailto SENDTO intent under Robolectric, so no app can take it.
        Intent share = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));

        dialogs.shareOrShowEmailError(share, activity);

        // Nothing may be started, and the error dialog takes its place as the tracked dialog.
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
        AlertDialog error = (AlertDialog) dialogs.dialog;
        assertTrue(error.isShowing());
        error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(dialogs.dialog);
    }
}
