/*
 * Gives typed access to the title, subtitle and message texts and the two pill buttons of
 * styled_prompt, under a LinearLayout root. inflate builds the layout and hands its root to bind,
 * which finds the five ids in order and builds the holder only when every one is present; that
 * check is what lets each field be marked non-null.
 */
package org.syrario.android.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranenor.mobile4.views.PillButtonV2;

import org.syrario.android.speedtest.china.R;

/**
 * Holds the views of layout/styled_prompt.xml that StyledUserPrompt fills.
 */
public final class StyledPromptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView promptTitle;

  @NonNull
  public final TextView promptSubtitle;

  @NonNull
  public final TextView promptMessage;

  @NonNull
  public final PillButtonV2 primaryButton;

  @NonNull
  public final PillButtonV2 secondaryButton;

  private StyledPromptBinding(@NonNull LinearLayout rootView, @NonNull TextView promptTitle, @NonNull TextView promptSubtitle, @NonNull TextView promptMessage, @NonNull PillButtonV2 primaryButton, @NonNull PillButtonV2 secondaryButton) {
    this.rootView = rootView;
    this.promptTitle = promptTitle;
    this.promptSubtitle = promptSubtitle;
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
  public static StyledPromptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is only consulted for layout params here; the root is attached by the explicit
    // addView below, so bind always receives the inflated root.
    View root = inflater.inflate(R.layout.styled_prompt, parent, false);
    // parent is @Nullable, but passing null together with attachToParent true throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated view; the first missing id throws a NullPointerException naming it.
   */
  @NonNull
  public static StyledPromptBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of the labelled block; for example, with title and subtitle found
    // and prompt_message absent, id is prompt_message's id and the buttons are never searched.
    missingId: {
      id = R.id.prompt_title;
      TextView promptTitle = ViewBindings.findChildViewById(rootView, id);
      if (promptTitle == null) {
        break missingId;
      }

      id = R.id.prompt_subtitle;
      TextView promptSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (promptSubtitle == null) {
        break missingId;
      }

      id = R.id.prompt_message;
      TextView promptMessage = ViewBindings.findChildViewById(rootView, id);
      if (promptMessage == null) {
        break missingId;
      }

      id = R.id.primary_button;
      PillButtonV2 primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      PillButtonV2 secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five lookups succeed.
      return new StyledPromptBinding((LinearLayout) rootView, promptTitle, promptSubtitle, promptMessage, primaryButton, secondaryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
