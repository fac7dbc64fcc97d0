/*
 * Binds UserFeedbackFragment's text field and Done label from the inflated view, and attaches
 * click handlers that call onDoneClicked and onCloseClicked. It keeps references to the clicked
 * views so unbind can detach their listeners and null the fragment's fields.
 */
package com.dranenor.mobile4.screens.main.settings.feedback;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranenor.speedtest.view.O2TextView;

import org.syrario.android.speedtest.china.R;

public class UserFeedbackFragment_ViewBinding implements Unbinder {
    private UserFeedbackFragment target;

    /**
     * Kept only so unbind can remove the listeners set on these views.
     */
    private View doneView;
    private View closeView;

    public UserFeedbackFragment_ViewBinding(UserFeedbackFragment target, View source) {
        this.target = target;

        target.mFeedbackText = Utils.findRequiredViewAsType(source, R.id.user_feedback_entry_text, "field 'mFeedbackText'", EditText.class);

        // One lookup serves both the mDoneText field and the onDoneClicked handler. castView then
        // checks that the view is an O2TextView.
        View doneLabel = Utils.findRequiredView(source, R.id.user_feedback_done_label, "field 'mDoneText' and method 'onDoneClicked'");
        target.mDoneText = Utils.castView(doneLabel, R.id.user_feedback_done_label, "field 'mDoneText'", O2TextView.class);
        doneView = doneLabel;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap produces a
        // single submit.
        doneLabel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onDoneClicked(source);
            }
        });

        // The close icon has no field, only a handler, so the view is held just in closeView.
        View closeIcon = Utils.findRequiredView(source, R.id.user_feedback_close_icon, "method 'onCloseClicked'");
        closeView = closeIcon;
        closeIcon.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onCloseClicked(source);
            }
        });
    }

    @Override
    public void unbind() {
        UserFeedbackFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target first makes any second unbind throw instead of running on nulled
        // views.
        this.target = null;

        target.mFeedbackText = null;
        target.mDoneText = null;

        // Detaching the listeners stops the views from calling into the fragment after its view is
        // destroyed.
        doneView.setOnClickListener(null);
        doneView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
