package com.dranenor.mobile4.screens;

import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.DialogInterface.OnClickListener;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.dranenor.framework.VisibleForTesting;
import com.dranenor.speedtest.view.O2TextView;

import org.syrario.android.speedtest.china.R;

/**
 * Builds dialogs with the custom title and content layouts from the Builder below. Every show
 * helper here makes a non-cancelable dialog with a single positive button.
 */
public class AlertManagerHelper
{
    /**
     * Provides a Builder that returns an AlertDialog which uses the Dranenor dialog theme.
     * @return A themed Builder
     */
    public Builder getThemedDialogBuilder(Context context)
    {
        // Uses the same theme that Builder(Context) picks by default, passed explicitly.
        return new Builder(context, R.style.DranenorDialogTheme);
    }

    /**
     * Shows a message in a themed AlertDialog using android.R.string.ok for the button text
     * @param message the message that will appear in the AlertDialog
     * @param listener the DialogInterface.OnClickListener that will be called when the button is
     * clicked
     * @return the reference to the generated AlertDialog
     */
    public AlertDialog showMessage(Context context,
                                   int message,
                                   DialogInterface.OnClickListener listener)
    {
        return showMessage(context, message, android.R.string.ok, listener);
    }

    /**
     * Shows a message with a title in a themed AlertDialog using android.R.string.ok for the
     * button text
     * @param title the title that will appear in the AlertDialog
     * @param message the message that will appear in the AlertDialog
     * @param listener the DialogInterface.OnClickListener that will be called when the button is
     * clicked
     * @return the reference to the generated AlertDialog
     */
    public AlertDialog showMessageWithTitle(Context context,
                                   int title,
                                   int message,
                                   DialogInterface.OnClickListener listener)
    {
        // getText keeps any styling in the title resource, while getString for the message returns
        // plain text.
        return getThemedDialogBuilder(context)
                .setTitle(context.getResources().getText(title))
                .setMessage(context.getResources().getString(message))
                .setPositiveButton(android.R.string.ok, listener)
                .setCancelable(false)
                .show();
    }

    /**
     * Call to show a plain message when the text is not coming from a strings.xml resource
     * @param message the message to show in the alert
     * @param listener the onClick Listener for when the OK button gets selected
     * @return the reference to the generated AlertDialog
     */
    public AlertDialog showMessage(Context context,
                                   String message,
                                   DialogInterface.OnClickListener listener)
    {
        return getThemedDialogBuilder(context)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok, listener)
            .show();
    }

    /**
     * Use a resource id for the message and customize the confirmation button text
     * @param message the message to show in the alert
     * @param buttonText the text for the confirmation button
     * @param listener the onClick Listener for when the OK button gets selected
     * @return the reference to the generated AlertDialog
     */
    public AlertDialog showMessage(Context context,
                                   int message,
                                   int buttonText,
                                   DialogInterface.OnClickListener listener)
    {
        return getThemedDialogBuilder(context)
            .setMessage(context.getResources().getString(message))
            .setPositiveButton(buttonText, listener)
            .setCancelable(false)
            .show();
    }

    /**
     * No-op listener for both click and cancel, so callers override only the callback they need.
     */
    public static class DialogInterfaceAdapter implements DialogInterface.OnClickListener,
        DialogInterface.OnCancelListener
    {
        @Override
        public void onClick(DialogInterface dialog, int which) { }

        @Override
        public void onCancel(DialogInterface dialog) { }
    }

    /**
     * Wraps AlertDialog.Builder with inflated title and message views. It is single-use: show()
     * drops the view references, so any setter or create() called afterwards fails with a
     * NullPointerException.
     */
    public static class Builder
    {
        @VisibleForTesting
        LinearLayout mDialogView;

        private AlertDialog.Builder mInternal;

        /**
         * Set by every button setter and read only when the bottom padding is computed in show()
         * or create().
         */
        private boolean mHasAtLeastOneButton = false;
        private boolean mConfigureForDialogFragment = false;

        @VisibleForTesting
        LinearLayout mTitleLayout;

        @VisibleForTesting
        O2TextView mTitleView;

        @VisibleForTesting
        O2TextView mMessageView;

        private Resources mResources;

        public Builder(Context context)
        {
            this(context, R.style.DranenorDialogTheme);
        }

        public Builder(Context context, int theme)
        {
            initialize(context, theme);
            mResources = context.getResources();
        }

        private void initialize(Context context, int theme)
        {
            // mInternal.getContext() returns the themed context, so the custom views inflated from
            // it pick up the dialog theme rather than the caller's.
            mInternal = new AlertDialog.Builder(context, theme);
            inflateCustomViews(mInternal.getContext());
            mInternal.setView(mDialogView);
        }

        private void inflateCustomViews(Context context)
        {
            LayoutInflater inflater = LayoutInflater.from(context);

            // Inflated without a parent; the dialog attaches the content through setView and the
            // title through setCustomTitle.
            mDialogView = (LinearLayout) inflater.inflate(R.layout.dranenor_dialog_content_layout, null);
            mMessageView = (O2TextView) mDialogView.findViewById(R.id.dranenor_dialog_message);

            mTitleLayout = (LinearLayout) inflater.inflate(R.layout.dranenor_dialog_title_layout, null);
            mTitleView = (O2TextView) mTitleLayout.findViewById(R.id.dranenor_dialog_title);
        }

        /**
         * Top padding depends only on whether the title text is empty. It is recomputed after
         * every title or message change, so the last call decides.
         */
        private void adjustTopPadding()
        {
            int padding;
            Context c = mInternal.getContext();

            if (TextUtils.isEmpty(mTitleView.getText())) {
                padding = (int) c.getResources().getDimension(R.dimen.dranenor_dialog_content_top_padding_default);
            } else {
                padding = (int) c.getResources().getDimension(R.dimen.dranenor_dialog_content_top_padding_with_title);
            }

            setContentTopPadding(padding);
        }

        private void adjustBottomPadding()
        {
            int padding;
            // The reduced padding applies only when configureForUseInDialogFragment() was called
            // and no button was ever added. A normal dialog keeps the default padding even without
            // buttons.
            boolean isEmpty = mConfigureForDialogFragment && !mHasAtLeastOneButton;
            Context c = mInternal.getContext();

            if (isEmpty) {
                padding = (int) c
                    .getResources()
                    .getDimension(R.dimen.dranenor_dialog_content_bottom_padding_no_buttons);
            } else {
                padding = (int) c
                    .getResources()
                    .getDimension(R.dimen.dranenor_dialog_content_bottom_padding_default);
            }

            setContentBottomPadding(padding);
        }

        /**
         * Replaces only the top padding, keeping start, end and bottom as they are.
         */
        private void setContentTopPadding(int topPadding)
        {
            mDialogView.setPadding(
                mDialogView.getPaddingStart(),
                topPadding,
                mDialogView.getPaddingEnd(),
                mDialogView.getPaddingBottom()
            );
        }

        private void setContentBottomPadding(int bottomPadding)
        {
            mDialogView.setPadding(
                mDialogView.getPaddingStart(),
                mDialogView.getPaddingTop(),
                mDialogView.getPaddingEnd(),
                bottomPadding
            );
        }

        public Builder setMessage(CharSequence message)
        {
            mMessageView.setText(message);
            adjustTopPadding();
            return this;
        }

        public Builder setMessage(int messageId)
        {
            return setMessage(mResources.getString(messageId));
        }

        /**
         * The replacement is appended as the last child of the content layout and given the
         * message id. Text set on the old view is not carried over, and the top padding is not
         * recomputed.
         */
        public Builder setMessageView(O2TextView messgView)
        {
            mDialogView.removeView(mMessageView);
            mMessageView = messgView;
            mMessageView.setId(R.id.dranenor_dialog_message);
            mDialogView.addView(mMessageView);
            return this;
        }

        public Builder setOnCancelListener(OnCancelListener onCancelListener)
        {
            mInternal.setOnCancelListener(onCancelListener);
            return this;
        }

        /**
         * Adds a text for the positive button of the dialog, and a listener that will be called
         * when the button is pressed
         * @param textId resource identifier for the string to be used as positive button text
         * @param listener a Listener that will be called when the positive button is pressed
         * @return the dialog builder
         */
        public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener)
        {
            mInternal.setPositiveButton(textId, listener);
            mHasAtLeastOneButton = true;
            return this;
        }

        public Builder setPositiveButton(CharSequence positiveText, OnClickListener listener)
        {
            mInternal.setPositiveButton(positiveText, listener);
            mHasAtLeastOneButton = true;
            return this;
        }

        public Builder setNegativeButton(int textId, OnClickListener listener)
        {
            mInternal.setNegativeButton(textId, listener);
            mHasAtLeastOneButton = true;
            return this;
        }

        public Builder setNegativeButton(CharSequence negativeText, OnClickListener listener)
        {
            mInternal.setNegativeButton(negativeText, listener);
            mHasAtLeastOneButton = true;
            return this;
        }

        public Builder setNeutralButton(int textId, OnClickListener listener)
        {
            mInternal.setNeutralButton(textId, listener);
            mHasAtLeastOneButton = true;
            return this;
        }

        public Builder setNeutralButton(CharSequence neutralText, OnClickListener listener)
        {
            mInternal.setNeutralButton(neutralText, listener);
            mHasAtLeastOneButton = true;
            return this;
        }

        public Builder setTitle(int titleId)
        {
            return setTitle(mResources.getString(titleId));
        }

        public Builder setTitle(CharSequence title)
        {
            // An empty or null title removes the custom title instead of showing an empty header,
            // and switches to the no-title top padding.
            if (TextUtils.isEmpty(title)) {
                removeCustomTitle();
                return this;
            }

            configureCustomTitle(title);
            return this;
        }

        private void configureCustomTitle(CharSequence title)
        {
            mTitleView.setText(title);
            mInternal.setCustomTitle(mTitleLayout);
            adjustTopPadding();
        }

        private void removeCustomTitle()
        {
            // Clearing the text makes adjustTopPadding pick the default padding.
            mInternal.setCustomTitle(null);
            mTitleView.setText(null);
            adjustTopPadding();
        }

        public Builder setCancelable(boolean cancelable)
        {
            mInternal.setCancelable(cancelable);
            return this;
        }

        public AlertDialog show()
        {
            // The padding has to be applied while the view references below still exist.
            adjustBottomPadding();
            mTitleView = null;
            mDialogView = null;
            mTitleLayout = null;
            mMessageView = null;
            return mInternal.show();
        }

        public AlertDialog create()
        {
            // Only create() upper-cases the title; show() leaves the title text as it was set.
            mTitleView.setAllCaps(true);
            adjustBottomPadding();
            return mInternal.create();
        }

        /**
         * Must be called before show() or create(), because those decide the bottom padding.
         */
        public Builder configureForUseInDialogFragment()
        {
            mConfigureForDialogFragment = true;
            return this;
        }
    }
}
