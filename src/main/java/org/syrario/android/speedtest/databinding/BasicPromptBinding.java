/*
 * Binds the title, message and two buttons of layout/basic_prompt under its LinearLayout root.
 * inflate builds the layout and attaches it only if asked, then bind resolves each child by id in
 * that order and stores it. No binding is built with any of the four missing.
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
 * Holds the views of layout/basic_prompt.xml that BasicUserPrompt fills.
 */
public final class BasicPromptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView promptTitle;

  @NonNull
  public final TextView promptMessage;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  private BasicPromptBinding(@NonNull LinearLayout rootView, @NonNull TextView promptTitle, @NonNull TextView promptMessage, @NonNull Button primaryButton, @NonNull Button secondaryButton) {
    this.rootView = rootView;
    this.promptTitle = promptTitle;
    this.promptMessage = promptMessage;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BasicPromptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With false the inflater only takes layout params from a non-null parent. The view is
    // attached afterwards on request, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.basic_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated view; the first missing id throws a NullPointerException naming it.
   */
  @NonNull
  public static BasicPromptBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress. If prompt_title is found but prompt_message is not, the
    // break leaves id at R.id.prompt_message and the exception names package:id/prompt_message;
    // later ids are never tried.
    int id;
    missingId: {
      id = R.id.prompt_title;
      TextView promptTitle = ViewBindings.findChildViewById(rootView, id);
      if (promptTitle == null) {
        break missingId;
      }

      id = R.id.prompt_message;
      TextView promptMessage = ViewBindings.findChildViewById(rootView, id);
      if (promptMessage == null) {
        break missingId;
      }

      id = R.id.primary_button;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // The cast expects basic_prompt's root to be a LinearLayout; another root type throws a
      // ClassCastException.
      return new BasicPromptBinding((LinearLayout) rootView, promptTitle, promptMessage, primaryButton, secondaryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
