/*
 * Looks up the feedback text entry and the submit button in an inflated view and stores them on
 * the fragment. Debounced submit clicks go to onDoneClicked. unbind undoes all of this once, and a
 * second call throws.
 */
package com.dranenor.mobile4.screens.main.sidemenu.settings.feedback;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranenor.mobile4.views.PillButtonV2;

import org.syrario.android.speedtest.china.R;

public class UserFeedbackFragment_ViewBinding implements Unbinder {
  private UserFeedbackFragment target;

  /**
   * Held so that unbind can clear the listener on the same view it was set on.
   */
  private View view7f0b067a;

  public UserFeedbackFragment_ViewBinding(final UserFeedbackFragment target, View source) {
    this.target = target;

    View view;
    target.mFeedbackText = Utils.findRequiredViewAsType(source, R.id.user_feedback_entry_text, "field 'mFeedbackText'", EditText.class);
    // One lookup feeds both the field and the click handler, and castView then rejects a view that
    // is not a PillButtonV2.
    view = Utils.findRequiredView(source, R.id.submit_button, "field 'mSubmitButton' and method 'onDoneClicked'");
    target.mSubmitButton = Utils.castView(view, R.id.submit_button, "field 'mSubmitButton'", PillButtonV2.class);
    view7f0b067a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onDoneClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    UserFeedbackFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFeedbackText = null;
    target.mSubmitButton = null;

    view7f0b067a.setOnClickListener(null);
    view7f0b067a = null;
  }
}
