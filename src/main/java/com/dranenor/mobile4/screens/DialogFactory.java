/*
 * Builds AlertDialogs whose title and message live in custom inflated layouts, and sets the
 * content layout's padding by whether a title is present and whether any button was set.
 * DialogBuilder wraps an AppCompat AlertDialog.Builder. Its constructor inflates the content and
 * title views and installs the content as the dialog view. Setters forward to the wrapped builder
 * or edit those views, and create() or show() applies the bottom padding last. The factory methods
 * chain a builder into simple message-plus-button dialogs that are non-cancelable and shown at
 * once.
 */
package com.dranenor.mobile4.screens;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.dranenor.framework.VisibleForTesting;
import com.dranenor.speedtest.view.O2TextView;

import org.syrario.android.speedtest.china.R;

/**
 * Helper for creating, styling and displaying dialogs.
 */
public class DialogFactory {

    /**
     * Listener for both clicks and cancels whose callbacks do nothing.
     */
    public static class NoOpDialogListener
            implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener {
        @Override
        public void onCancel(DialogInterface dialog) {
        }

        @Override
        public void onClick(DialogInterface dialog, int id) {
        }
    }

    /**
     * Fluent wrapper whose view fields are filled by the constructor; show() sets them to null, so
     * show() must be the last call made on a builder.
     */
    public static class DialogBuilder {

        private androidx.appcompat.app.AlertDialog.Builder builder;
        private Resources resources;
        /**
         * Set to true by every button setter; together with noButtonsPadding it picks the bottom
         * padding.
         */
        private boolean hasButtons = false;
        private boolean noButtonsPadding = false;

        @VisibleForTesting
        LinearLayout titleLayout;

        @VisibleForTesting
        O2TextView titleView;

        @VisibleForTesting
        O2TextView messageView;

        @VisibleForTesting
        LinearLayout contentLayout;

        private void applyBottomPadding() {
            // The no-buttons padding is used only when the opt-in flag is set and no button was
            // added; for example, useNoButtonsPadding() followed by a positive button still gets
            // the default.
            boolean noButtons = noButtonsPadding && !hasButtons;
            int id = noButtons ?
                    R.dimen.dranenor_dialog_content_bottom_padding_no_buttons :
                    R.dimen.dranenor_dialog_content_bottom_padding_default;
            // getDimension returns pixels as a float and the cast truncates, so 12.75 becomes 12.
            setBottomPadding((int)builder.getContext().getResources().getDimension(id));
        }

        private void applyTopPadding() {
            // Top padding depends only on whether the title view holds text, so it is reapplied
            // whenever the title or message changes.
            boolean isTitleEmpty = TextUtils.isEmpty(titleView.getText());
            int id = isTitleEmpty ?
                    R.dimen.dranenor_dialog_content_top_padding_default :
                    R.dimen.dranenor_dialog_content_top_padding_with_title;
            setTopPadding((int)builder.getContext().getResources().getDimension(id));
        }

        private void setTitleText(CharSequence text) {
            titleView.setText(text);
            // The title layout is installed as the dialog's custom title only when there is text;
            // clearTitle removes it again.
            builder.setCustomTitle(titleLayout);
            applyTopPadding();
        }

        private void inflateViews(Context context) {
            LayoutInflater inflater = LayoutInflater.from(context);

            // Both layouts are inflated without a parent; the builder attaches them later through
            // setView and setCustomTitle.
            contentLayout = (LinearLayout)inflater.inflate(R.layout.dranenor_dialog_content_layout, null);
            messageView = (O2TextView)contentLayout.findViewById(R.id.dranenor_dialog_message);

            titleLayout = (LinearLayout) inflater.inflate(R.layout.dranenor_dialog_title_layout, null);
            titleView = (O2TextView)titleLayout.findViewById(R.id.dranenor_dialog_title);
        }

        private void createAlertBuilder(Context context, int theme) {
            builder = new androidx.appcompat.app.AlertDialog.Builder(context, theme);
            // Inflating with the builder's context rather than the caller's makes the views pick
            // up the dialog theme that context carries.
            inflateViews(builder.getContext());

            builder.setView(contentLayout);
        }

        private void clearTitle() {
            builder.setCustomTitle(null);
            titleView.setText(null);
            applyTopPadding();
        }

        private void setBottomPadding(int bottomPaddingPx) {
            View layout = contentLayout;
            // Keeps the start, top and end padding and replaces only the bottom, so it does not
            // undo the top padding that is set separately.
            layout.setPadding(
                    layout.getPaddingStart(),
                    contentLayout.getPaddingTop(),
                    contentLayout.getPaddingEnd(),
                    bottomPaddingPx);
        }

        private void setTopPadding(int topPaddingPx) {
            View layout = contentLayout;
            layout.setPadding(
                    layout.getPaddingStart(),
                    topPaddingPx,
                    contentLayout.getPaddingEnd(),
                    contentLayout.getPaddingBottom());
        }

        /**
         * Dialogs without buttons use a different bottom padding on our
         * dialogs. By default, the assumption is there are buttons.
         * <p>
         *     Note that this should only be used when there are no buttons on
         *     the dialog.
         * </p>
         */
        public DialogBuilder useNoButtonsPadding() {
            noButtonsPadding = true;
            return this;
        }

        public DialogBuilder(Context context) {
            this(context, R.style.DranenorDialogTheme);
        }

        public DialogBuilder(Context context, int theme) {
            createAlertBuilder(context, theme);
            // Resources from the caller's context serve the setMessage(int) and setTitleRes
            // lookups.
            resources = context.getResources();
        }

        public androidx.appcompat.app.AlertDialog create() {
            // Bottom padding is settled here because buttons may be added after the title, so the
            // final button state is known only at build time.
            titleView.setAllCaps(true);
            applyBottomPadding();
            return builder.create();
        }

        /**
         * Controls whether the dialog can be canceled.
         *
         * @param cancelable		<code>true</code> if cancel-able.
         * @return This DialogBuilder object for chaining calls.
         */
        public DialogBuilder setCancelable(boolean cancelable) {
            builder.setCancelable(cancelable);
            return this;
        }

        public DialogBuilder setMessage(int messageId) {
            return setMessage(resources.getString(messageId));
        }

        public DialogBuilder setMessage(CharSequence message) {
            // Setting the message reapplies the top padding, which still depends only on the
            // title.
            messageView.setText(message);
            applyTopPadding();
            return this;
        }

        /**
         * Use a different view from the inflated view.
         * @param view the view that shows the message
         * @return This DialogBuilder object for chaining calls.
         */
        public DialogBuilder setMessageView(O2TextView view){
            // The replacement takes the original view's id but is appended at the end of
            // contentLayout, so it may sit in a different position than the inflated one.
            contentLayout.removeView(messageView);
            messageView = view;
            view.setId(R.id.dranenor_dialog_message);
            contentLayout.addView(messageView);
            return this;
        }

        public DialogBuilder setNegativeButtonRes(int textId,
                DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(textId, listener);
            hasButtons = true;
            return this;
        }

        public DialogBuilder setNegativeButton(CharSequence text,
            final DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(text, listener);
            hasButtons = true;
            return this;
        }

        public DialogBuilder setNeutralButtonRes(int textId,
                DialogInterface.OnClickListener listener) {
            builder.setNeutralButton(textId, listener);
            hasButtons = true;
            return this;
        }

        public DialogBuilder setNeutralButton(CharSequence text,
            final DialogInterface.OnClickListener listener) {
            builder.setNeutralButton(text, listener);
            hasButtons = true;
            return this;
        }

        public DialogBuilder setOnCancelListener(
            DialogInterface.OnCancelListener onCancelListener) {
            builder.setOnCancelListener(onCancelListener);
            return this;
        }

        public DialogBuilder setPositiveButtonRes(int textId,
            final DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(textId, listener);
            hasButtons = true;
            return this;
        }

        public DialogBuilder setPositiveButton(CharSequence text,
            final DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(text, listener);
            hasButtons = true;
            return this;
        }

        public DialogBuilder setTitleRes(int titleId) {
            return setTitle(resources.getString(titleId));
        }

        public DialogBuilder setTitle(CharSequence title) {
            // An empty or null title removes the custom title entirely instead of showing an empty
            // header, which also switches the top padding back to the default.
            if (TextUtils.isEmpty(title)) {
                clearTitle();
            } else {
                setTitleText(title);
            }
            return this;
        }

        public androidx.appcompat.app.AlertDialog show() {
            // Bottom padding is applied before the view references are dropped. Unlike create(),
            // show() does not set the title to all caps.
            applyBottomPadding();

            // After this the views are held only by the dialog, and the builder can no longer edit
            // them.
            titleView = null;
            contentLayout = null;
            titleLayout = null;
            messageView = null;

            return builder.show();
        }
    }

    public DialogBuilder createBuilder(Context context) {
        // Always uses the default dialog theme; the two-argument DialogBuilder constructor takes
        // another one.
        return new DialogBuilder(context, R.style.DranenorDialogTheme);
    }

    public androidx.appcompat.app.AlertDialog createDialog(Context context,
                                                 int messageStringId, int buttonStringId,
                                                 DialogInterface.OnClickListener listener) {
        // Message dialog with a single positive button, non-cancelable, shown immediately and
        // returned already visible.
        return createBuilder(context)
                .setMessage(context.getResources().getString(messageStringId))
                .setPositiveButtonRes(buttonStringId, listener)
                .setCancelable(false)
                .show();
    }

    public androidx.appcompat.app.AlertDialog createDialogWithOk(Context context,
                                                     int messageStringId,
                                                     DialogInterface.OnClickListener listener) {
        // android.R.string.ok is the platform's OK label.
        return createDialog(context, messageStringId, android.R.string.ok, listener);
    }

    public androidx.appcompat.app.AlertDialog createMessageDialog(Context context,
                                                      String message,
                                                      DialogInterface.OnClickListener listener) {
        return createBuilder(context)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButtonRes(android.R.string.ok, listener)
                .show();
    }

    public androidx.appcompat.app.AlertDialog createTitledDialog(Context context,
                                                     int titleStringId,
                                                     int messageStringId,
                                                     DialogInterface.OnClickListener listener) {
        return createBuilder(context)
                .setTitle(context.getResources().getText(titleStringId))
                .setMessage(context.getResources().getString(messageStringId))
                .setPositiveButtonRes(android.R.string.ok, listener)
                .setCancelable(false)
                .show();
    }
}
