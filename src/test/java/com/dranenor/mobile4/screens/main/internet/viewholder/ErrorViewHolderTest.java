/*
 * Builds the error holder on a plain container, using a real child animator and alert helper. It
 * asks the holder to show error code 2, then reads the message from the dialog Robolectric last
 * recorded. The message must equal the no-server body text.
 */
package com.dranenor.mobile4.screens.main.internet.viewholder;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dranenor.mobile4.screens.AlertManagerHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.syrario.android.speedtest.china.R;

/** A test that fails for want of a server tells the user so, with the no-server title and text. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ErrorViewHolderTest {

    @Test
    public void noServerErrorShowsNoServerMessage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        // The animator runs over the same container that the holder draws into.
        ErrorViewHolder holder = new ErrorViewHolder(activity, container, activity.getResources(),
                new ChildViewAnimator(container), new AlertManagerHelper());

        // Code 2 yields the no-server text. The callback does nothing because the test never acts
        // on the dialog.
        holder.showErrorDialog(2, viewHolder -> { });

        // Robolectric records each dialog shown, so this returns the one just raised.
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog.findViewById(R.id.dranenor_dialog_message);
        assertEquals(activity.getString(R.string.error_no_server_body), message.getText().toString());
    }
}
