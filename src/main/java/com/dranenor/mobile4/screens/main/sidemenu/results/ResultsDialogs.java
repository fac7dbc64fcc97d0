/*
 * Shows the results screens' alert, confirmation and sharing dialogs and keeps at most one of them
 * in the dialog field, so a new request is dropped while one is tracked. Each tracked dialog gets
 * listeners that call handleDismiss, which only clears the field; dismissDialog both closes the
 * dialog and clears it, for use from outside. DismissListener lets callers run their own onConfirm
 * when the positive button is pressed. Sharing first tries to start a text share chooser and shows
 * an error dialog only when nothing on the device can handle it.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.dranenor.android.DeviceFeatureChecks;
import com.dranenor.framework.Stable;
import com.dranenor.mobile4.screens.DialogFactory;

import org.syrario.android.speedtest.china.R;

// This class handles the dialogs that can squat on the app waiting for user attention.
public class ResultsDialogs {
    /**
     * Holds the one tracked dialog, or null when there is none. hasDialog reads it, the show
     * methods set it, and the listeners reset it through handleDismiss.
     */
    @Stable
    Dialog dialog;

    /**
     * Builds every dialog shown here; it is set at construction and never replaced.
     */
    private final DialogFactory dialogBuilder;

    public ResultsDialogs(DialogFactory dialogBuilder) {
        this.dialogBuilder = dialogBuilder;
    }

    /**
     * Respond to the dismiss event triggered by the dialog
     */
    public static abstract class DismissListener
        implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener
    {
        /**
         * The ResultsDialogs whose tracked dialog is cleared on any dismissal.
         */
        private final ResultsDialogs owner;

        public DismissListener(ResultsDialogs owner)
        {
            this.owner = owner;
        }

        /**
         * Runs only for BUTTON_POSITIVE, before the tracked dialog is cleared.
         */
        abstract protected void onConfirm();

        @Override
        public void onCancel(DialogInterface dialog)
        {
            handleDismiss(owner);
        }

        @Override
        public void onClick(DialogInterface dialogInterface, int i)
        {
            // The negative button also reaches this method, because showConfirmDialog registers
            // this listener for both buttons. Only the positive button runs onConfirm, and every
            // button then clears the tracked dialog.
            if (i == DialogInterface.BUTTON_POSITIVE) {
                onConfirm();
            }

            handleDismiss(owner);
        }
    }

    /**
     * Drops the reference without calling dismiss, unlike dismissDialog, so that hasDialog is
     * false again and the next show call can proceed.
     */
    static void handleDismiss(ResultsDialogs owner)
    {
        owner.clearDialog();
    }

    private boolean hasDialog()
    {
        return dialog != null;
    }

    private void clearDialog()
    {
        dialog = null;
    }

    /**
     * Does nothing when no dialog is tracked. Clearing the field after dismiss keeps hasDialog
     * false for the next show call.
     */
    public void dismissDialog()
    {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public void showPacketLossAlert(final Activity activity)
    {
        // Skipped while any dialog is tracked, so this alert never replaces a pending
        // confirmation.
        if (hasDialog()) {
            return;
        }

        dialog = dialogBuilder.createTitledDialog(activity,
                                                  R.string.dranenor_speedtest_packet_loss_data_alert_title,
                                                  R.string.dranenor_speedtest_packet_loss_data_alert_message,
                                                  new DialogInterface.OnClickListener()
                                                  {
                                                      @Override
                                                      public void onClick(DialogInterface dialog, int which)
                                                      {
                                                          // Any button of this alert clears the tracked
                                                          // reference, so later dialogs can appear.
                                                          handleDismiss(ResultsDialogs.this);
                                                      }
                                                  });
    }

    public void showSharingFailed(final Activity activity)
    {
        // This dialog is not stored, so the hasDialog check does not cover it.
        dialogBuilder.createTitledDialog(
                activity,
                R.string.dranenor_sharing_failed_title,
                R.string.dranenor_sharing_failed_message,
                null);
    }

    public void shareOrShowEmailError(final Intent sharingIntent, final Activity activity)
    {
        // When a handler exists, the share starts and no dialog is tracked; only the error branch
        // below stores a dialog.
        if (DeviceFeatureChecks.canHandleIntent(activity, sharingIntent)) {
            activity.startActivity(sharingIntent);
        } else {
            if (hasDialog()) {
                return;
            }

            // Serves both the positive button and cancel, so closing the error either way clears
            // the tracked dialog.
            final DialogFactory.NoOpDialogListener listener = new DialogFactory.NoOpDialogListener() {

                @Override
                public void onCancel(DialogInterface dialog) {
                    handleDismiss(ResultsDialogs.this);
                }

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    handleDismiss(ResultsDialogs.this);
                }
            };

            // Built from the activity so the dialog has a window to attach to.
            dialog = dialogBuilder.createBuilder(activity)
                    .setTitleRes(R.string.dranenor_speedtest_results_sharing_error_no_email_title)
                    .setMessage(R.string.dranenor_speedtest_results_sharing_error_no_email_body)
                    .setPositiveButtonRes(R.string.dranenor_speedtest_results_sharing_error_no_email_positive, listener)
                    .setOnCancelListener(listener)
                    .show();
        }
    }

    /**
     * Asks to delete one result; the listener's onConfirm runs on Delete. Nothing is shown while
     * another dialog is tracked.
     */
    public void showDeleteDialog(final Activity activity, final DismissListener listener)
    {
        showConfirmDialog(activity, R.string.dranenor_speedtest_results_history_delete_single_request_title,
                R.string.dranenor_speedtest_result_details_delete_request_msg, listener);
    }

    /**
     * Asks to delete the whole history; the listener's onConfirm runs on Delete.
     */
    public void showDeleteHistoryDialog(final Activity activity, final DismissListener listener)
    {
        showConfirmDialog(activity, R.string.dranenor_speedtest_results_history_delete_all_request_title,
                R.string.dranenor_speedtest_results_history_delete_request_msg, listener);
    }

    /**
     * Shared by the two delete prompts. The same listener handles both buttons and cancel, so
     * DismissListener decides by button id whether to run onConfirm.
     */
    private void showConfirmDialog(Activity activity, int titleRes, int messageRes, DismissListener listener)
    {
        if (hasDialog()) {
            return;
        }

        dialog = dialogBuilder.createBuilder(activity)
                .setTitleRes(titleRes)
                .setMessage(messageRes)
                .setPositiveButtonRes(R.string.dranenor_speedtest_result_details_delete_request_positive_button, listener)
                .setNegativeButtonRes(R.string.dranenor_speedtest_result_details_delete_request_negative_button, listener)
                .setOnCancelListener(listener)
                .show();
    }

    /**
     * Opens the share sheet for one stored result (its id in the text), or the no-email error.
     */
    public void showShareResultDialog(long resultId, final Activity activity)
    {
        // getString formats the resource with resultId as its one argument, so an id of 42 is
        // substituted into the share text.
        shareOrShowEmailError(shareTextIntent(activity.getString(R.string.dranenor_results_share_single_text, resultId)), activity);
    }

    /**
     * Opens the share sheet for the results history, or the no-email error.
     */
    public void showShareAllResultsDialog(final Activity activity)
    {
        shareOrShowEmailError(shareTextIntent(activity.getString(R.string.dranenor_results_share_all_text)), activity);
    }

    /**
     * Wraps a plain-text ACTION_SEND in a chooser with no title; the text travels in EXTRA_TEXT.
     */
    private static Intent shareTextIntent(String text)
    {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, text);
        // The chooser intent, not the raw send intent, is what canHandleIntent checks and what
        // startActivity launches.
        return Intent.createChooser(send, null);
    }
}
