/*
 * Keeps the root LinearLayout of input_prompt and four required children: the title, the editable
 * input field and two buttons, found once when binding. inflate builds a detached tree and binds
 * it. bind looks the children up in a fixed order, so the first absent one is the one reported in
 * the exception.
 */
package org.syrario.android.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.syrario.android.speedtest.china.R;

/**
 * Holds the views of layout/input_prompt.xml that InputPromptBuilder fills.
 */
public final class InputPromptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  private InputPromptBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull EditText inputField, @NonNull Button primaryButton, @NonNull Button secondaryButton) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.inputField = inputField;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputPromptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only provides layout parameters to the new root. Adding it happens here only when
    // attachToParent is true, in which case parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.input_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated view; the first missing id throws a NullPointerException naming it.
   */
  @NonNull
  public static InputPromptBinding bind(@NonNull View rootView) {
    // The labeled block lets any failed lookup jump straight to the shared throw, with id still
    // naming the view that was not found.
    int id;
    missingId: {
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.input_field;
      EditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.primary_button;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      // The secondary button is required like the others, so a layout without it cannot be bound
      // even when the first three views exist.
      id = R.id.secondary_button;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // Only reached after all four views were found; the cast requires a LinearLayout root or
      // throws ClassCastException.
      return new InputPromptBinding((LinearLayout) rootView, titleText, inputField, primaryButton, secondaryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
