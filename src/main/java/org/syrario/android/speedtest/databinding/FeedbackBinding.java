/*
 * Binds the feedback form layout, view_feedback, whose ConstraintLayout root holds a submit button
 * and an EditText for the user's text. inflate inflates the layout, optionally adds it to a parent
 * and passes the root to bind. bind looks up both children in order and throws on the first one
 * absent.
 */
package org.syrario.android.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranenor.mobile4.views.PillButtonV2;

import org.syrario.android.speedtest.china.R;

public final class FeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PillButtonV2 submitButton;

  @NonNull
  public final EditText userFeedbackEntryText;

  private FeedbackBinding(@NonNull ConstraintLayout rootView, @NonNull PillButtonV2 submitButton,
      @NonNull EditText userFeedbackEntryText) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.userFeedbackEntryText = userFeedbackEntryText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed here only for layout parameters. When attachToParent is true, addView below
    // does the attaching, so parent must then be non-null.
    View root = inflater.inflate(R.layout.view_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // Order matters for the error: if both children are absent, submit_button is reported because
    // it is checked first.
    missingId: {
      id = R.id.submit_button;
      PillButtonV2 submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.user_feedback_entry_text;
      EditText userFeedbackEntryText = ViewBindings.findChildViewById(rootView, id);
      if (userFeedbackEntryText == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException after
      // both children were found.
      return new FeedbackBinding((ConstraintLayout) rootView, submitButton, userFeedbackEntryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
