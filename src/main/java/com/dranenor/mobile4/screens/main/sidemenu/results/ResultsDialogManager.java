/*
 * Shows the results screen's alert dialogs and tracks one of them at a time in mDialog. The
 * packet-loss dialog and the share-error dialog each return early while mDialog is set, and each
 * stores the dialog it shows. Their click or cancel listeners clear the field again through
 * onDialogDismissed, and DialogListenerHandler does the same. onStop dismisses and drops the
 * tracked dialog so it does not stay attached to a stopped activity. Sharing starts the intent
 * directly when an activity can take it, and falls back to a dialog only otherwise.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.dranenor.android.PackageManagerUtils;
import com.dranenor.framework.VisibleForInnerAccess;
import com.dranenor.mobile4.screens.AlertManagerHelper;

import org.syrario.android.speedtest.china.R;

public class ResultsDialogManager {

    @VisibleForInnerAccess
    Dialog mDialog;
    private final AlertManagerHelper mAlertManagerHelper;

    public ResultsDialogManager(AlertManagerHelper mAlertManagerHelper) {
        this.mAlertManagerHelper = mAlertManagerHelper;
    }

    private boolean isShowingDialog() {
        return mDialog != null;
    }

    private void onDialogDismissed() {
        mDialog = null;
    }

    /**
     * Dismissing before nulling keeps a dialog from lingering on a stopped activity, and the
     * cleared field lets the next show call proceed.
     */
    public void onStop() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    public void showPacketLossDialog(Activity activity) {
        // A request made while a dialog is tracked is dropped, so repeated taps do not stack
        // dialogs.
        if (isShowingDialog()) {
            return;
        }

        // The returned dialog is kept so that onStop can dismiss it and later show calls see it as
        // showing.
        mDialog = mAlertManagerHelper.showMessageWithTitle(
                activity,
                R.string.dranenor_speedtest_packet_loss_data_alert_title,
                R.string.dranenor_speedtest_packet_loss_data_alert_message,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onDialogDismissed();
                    }
                });
    }

    public void showShareResultWithIntent(final Intent intent, Activity activity) {
        // Without an activity to handle the share intent, show an error dialog instead.
        if (PackageManagerUtils.hasTargetActivity(activity, intent)) {
            activity.startActivity(intent);
        } else {
            // This guard applies only to the fallback. When a handler exists, startActivity runs
            // even while a dialog is tracked.
            if (isShowingDialog()) {
                return;
            }
            // One adapter serves as both the click listener and the cancel listener, so either way
            // of closing the dialog clears mDialog.
            AlertManagerHelper.DialogInterfaceAdapter listener =
                    new AlertManagerHelper.DialogInterfaceAdapter() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            onDialogDismissed();
                        }

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            onDialogDismissed();
                        }
                    };
            mDialog = mAlertManagerHelper.getThemedDialogBuilder(activity)
                    .setTitle(R.string.dranenor_speedtest_results_sharing_error_no_email_title)
                    .setMessage(R.string.dranenor_speedtest_results_sharing_error_no_email_body)
                    .setPositiveButton(
                            R.string.dranenor_speedtest_results_sharing_error_no_email_positive,
                            listener)
                    .setOnCancelListener(listener)
                    .show();
        }
    }

    public void showResultCanNotBeSharedDialog(Activity activity) {
        // This neither checks nor stores mDialog, so the dialog appears even while another is
        // tracked, and onStop does not dismiss it.
        mAlertManagerHelper.showMessageWithTitle(
                activity,
                R.string.dranenor_sharing_failed_title,
                R.string.dranenor_sharing_failed_message,
                null);
    }


    /**
     * Dialog listener that runs {@link #onPositive()} on the positive button and clears the
     * manager's tracked dialog on any click or cancel.
     */
    public abstract static class DialogListenerHandler
            implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener {

        private final ResultsDialogManager mResultsDialogManager;

        public DialogListenerHandler(ResultsDialogManager resultsDialogManager) {
            mResultsDialogManager = resultsDialogManager;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // onPositive runs before the tracked dialog is cleared. Any other button only clears
            // it.
            if (which == DialogInterface.BUTTON_POSITIVE) {
                onPositive();
            }
            mResultsDialogManager.onDialogDismissed();
        }

        protected abstract void onPositive();

        @Override
        public void onCancel(DialogInterface dialogInterface) {
            mResultsDialogManager.onDialogDismissed();
        }
    }
}
