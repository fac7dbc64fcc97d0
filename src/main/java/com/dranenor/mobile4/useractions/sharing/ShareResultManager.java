/*
 * Shares the current speed test result by starting an Activity with a share Intent built from the
 * result's platform and id. If there is no current result, or it has no result id, an error dialog
 * is shown instead. Analytics are sent only when sharing really starts and only for the EOT and
 * PERSONAL_BEST_MODAL screens. Of the lifecycle callbacks, only onDestroy does anything: it closes
 * the error dialog that mDialog holds.
 */
package com.dranenor.mobile4.useractions.sharing;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.dranenor.framework.ScopedComponent;
import com.dranenor.mobile4.app.analytics.PersonalBestAnalytics;
import com.dranenor.mobile4.screens.AlertManagerHelper;
import com.dranenor.mobile4.screens.IntentFactory;
import com.dranenor.mobile4.screens.main.maininternet.delegates.ShareScreen;
import com.dranenor.speedtestengine.SpeedTestHandler;
import com.dranenor.speedtestengine.SpeedTestResult;
import com.dranenor.tools.logging.O2DevMetrics;

import org.syrario.android.speedtest.china.R;

public class ShareResultManager implements ScopedComponent {
    private final SpeedTestHandler mSpeedTestHandler;
    private final AlertManagerHelper mAlertManagerHelper;
    private final IntentFactory mIntentFactory;
    private final PersonalBestAnalytics mPersonalBestAnalytics;
    private final Activity mActivity;

    /**
     * Holds the most recent error dialog; it is null before any error and after onDestroy, and it
     * is also null when the activity could not show one.
     */
    private AlertDialog mDialog;


    public ShareResultManager(
            Activity activity,
            SpeedTestHandler speedTestHandler,
            IntentFactory intentFactory,
            AlertManagerHelper alertManagerHelper,
            PersonalBestAnalytics personalBestAnalytics) {
        mActivity = activity;
        mSpeedTestHandler = speedTestHandler;
        mIntentFactory = intentFactory;
        mAlertManagerHelper = alertManagerHelper;
        mPersonalBestAnalytics = personalBestAnalytics;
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
        // Dropping the reference after dismissing keeps a destroyed activity's dialog from being
        // held.
        dismissExistingDialog();
        mDialog = null;
    }

    public void shareCurrentResult(ShareScreen shareScreenEnum) {
        SpeedTestResult currentResult = mSpeedTestHandler.getCurrentResult();

        // A result without an id cannot be shared, so it is handled like a missing result.
        if (currentResult == null || !currentResult.hasResultId()) {
            mDialog = displaySharingErrorMessage();
        } else {
            String platformName = String.valueOf(currentResult.getPlatform());
            String id = String.valueOf(currentResult.getResultId());
            Intent tapperIntent = mIntentFactory.createShareIntentForResultId(platformName, id);
            // The intent is already built here, but both the analytics and startActivity are
            // skipped once the activity is gone or finishing.
            if (mActivity == null || mActivity.isDestroyed() || mActivity.isFinishing()) {
                O2DevMetrics.info("Warning: can't startActivity() with a null Context/Activity.");
            } else {
                // Any other ShareScreen value still starts sharing, just without an analytics
                // event.
                if (shareScreenEnum == ShareScreen.EOT) {
                    mPersonalBestAnalytics.sendEotScreenShareResult(currentResult);
                } else if (shareScreenEnum == ShareScreen.PERSONAL_BEST_MODAL) {
                    mPersonalBestAnalytics.sendPersonalBestScreenShareResult(currentResult);
                }
                mActivity.startActivity(tapperIntent);
            }
        }
    }

    private AlertDialog displaySharingErrorMessage() {
        // The old dialog is dismissed before the activity check, so it closes even when no new
        // dialog can be shown and mDialog becomes null.
        dismissExistingDialog();
        if (mActivity == null || mActivity.isDestroyed() || mActivity.isFinishing()) {
            return null;
        }
        return mAlertManagerHelper
                .showMessageWithTitle(
                        mActivity,
                        R.string.dranenor_sharing_failed_title,
                        R.string.dranenor_sharing_failed_message,
                        null);
    }

    private void dismissExistingDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

}
