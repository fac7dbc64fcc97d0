/*
 * Resolves the no-action prompt's title, primary message, bottom button row and single positive
 * button from no_action_prompt: inflate builds the view and bind looks the four ids up in order.
 * The private constructor is called only by bind after all four are found, so no field of an
 * instance is null.
 */
package org.syrario.android.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.syrario.android.speedtest.china.R;

/**
 * Holds the views of layout/no_action_prompt.xml that the prompt builders fill.
 */
public final class NoActionPromptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView modalTitle;

  @NonNull
  public final TextView modalPrimaryMessage;

  @NonNull
  public final LinearLayout bottomButtons;

  @NonNull
  public final Button positiveAction;

  private NoActionPromptBinding(@NonNull LinearLayout rootView, @NonNull TextView modalTitle, @NonNull TextView modalPrimaryMessage, @NonNull LinearLayout bottomButtons, @NonNull Button positiveAction) {
    this.rootView = rootView;
    this.modalTitle = modalTitle;
    this.modalPrimaryMessage = modalPrimaryMessage;
    this.bottomButtons = bottomButtons;
    this.positiveAction = positiveAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoActionPromptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only; the attach happens after, and a true attachToParent
    // with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.no_action_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated view; the first missing id throws a NullPointerException naming it.
   */
  @NonNull
  public static NoActionPromptBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order is title, message, button row, button; id tracks the current lookup so the break
      // leaves it at the failed one, e.g. a missing bottom_buttons row is reported even if
      // positive_action is missing too.
      id = R.id.modal_title;
      TextView modalTitle = ViewBindings.findChildViewById(rootView, id);
      if (modalTitle == null) {
        break missingId;
      }

      id = R.id.modal_primary_message;
      TextView modalPrimaryMessage = ViewBindings.findChildViewById(rootView, id);
      if (modalPrimaryMessage == null) {
        break missingId;
      }

      id = R.id.bottom_buttons;
      LinearLayout bottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtons == null) {
        break missingId;
      }

      id = R.id.positive_action;
      Button positiveAction = ViewBindings.findChildViewById(rootView, id);
      if (positiveAction == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new NoActionPromptBinding((LinearLayout) rootView, modalTitle, modalPrimaryMessage, bottomButtons, positiveAction);
    }
    // Turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
