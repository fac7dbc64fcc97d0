package com.dranenor.mobile4.useractions.sharing;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.dranenor.framework.Lifecycle;
import com.dranenor.mobile4.app.analytics.PersonalBestAnalytics;
import com.dranenor.mobile4.screens.DialogFactory;
import com.dranenor.mobile4.screens.IntentFactory;
import com.dranenor.mobile4.screens.main.maininternet.delegates.ShareScreen;
import com.dranenor.speedtestengine.SpeedTestHandler;
import com.dranenor.speedtestengine.SpeedTestResult;
import com.dranenor.tools.logging.Logger;

import org.syrario.android.speedtest.china.R;

/**
 * Manages requests to share results, and handles errors and related UX.
 */
public class ShareLauncher implements Lifecycle {

    private final SpeedTestHandler speedTest;
    private final IntentFactory navigator;
    private final Activity activity;
    private final DialogFactory dialogFactory;
    private final PersonalBestAnalytics analytics;
    private AlertDialog dialog;

    public ShareLauncher(Activity activity,
            SpeedTestHandler speedTest,
            IntentFactory navigator,
            DialogFactory dialogFactory,
            PersonalBestAnalytics analytics) {
        this.activity = activity;
        this.speedTest = speedTest;
        this.navigator = navigator;
        this.dialogFactory = dialogFactory;
        this.analytics = analytics;
    }

    private void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Show a dialog informing the user that an error has occurred with trying to share their
     * results.
     *
     * @return the dialog, or null if the activity is gone or finishing
     */
    private AlertDialog showFailureDialog() {
        // Only one failure dialog exists at a time. The earlier one is dismissed before a new one
        // is made.
        dismissDialog();
        if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
            return dialogFactory.createTitledDialog(this.activity, R.string.dranenor_sharing_failed_title, R.string.dranenor_sharing_failed_message, null);
        }
        return null;
    }

    /**
     * Begin a share request for the most recently executed test results. If there are no
     * results, shows a failure dialog.
     *
     * The client caller should ensure this lifecycle object is initialized and not destroyed.
     */
    public void onShareRequested(ShareScreen mode) {

        SpeedTestResult result = speedTest.getCurrentResult();
        // A result without a result id cannot be shared, because the share intent needs it.
        if (result == null || !result.hasResultId()) {
            dialog = showFailureDialog();
        } else {
            Intent intent = navigator.createShareIntentForResultId(String.valueOf(result.getPlatform()), String.valueOf(result.getResultId()));
            // The activity is checked again, since the share intent is built even when the
            // activity is gone.
            if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
                // Analytics is recorded only when the activity can start the share. Origins other
                // than EOT and PERSONAL_BEST_MODAL share without tracking.
                if (mode == ShareScreen.EOT) {
                    analytics.sendEotScreenShareResult(result);
                } else if (mode == ShareScreen.PERSONAL_BEST_MODAL) {
                    analytics.sendPersonalBestScreenShareResult(result);
                }
                activity.startActivity(intent);
            } else {
                // In this case the share is dropped without a dialog, unlike the missing-result
                // case.
                Logger.i("Warning: can't startActivity() with a null Context/Activity.");
            }
        }
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onDestroy() {
        // Dropping the reference keeps no dialog tied to the destroyed activity. dismissDialog
        // alone leaves the field set.
        dismissDialog();
        dialog = null;
    }

}
