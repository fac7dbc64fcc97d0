/*
 * Keeps the root LinearLayout of info_prompt and three required children: the two texts and the
 * action button, obtained once at bind time. inflate hands a freshly inflated tree to bind. bind
 * finds the children by id and either returns a complete binding or throws.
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
 * Holds the views of layout/info_prompt.xml that InfoPromptBuilder fills; the two texts hold the placeholders it fills.
 */
public final class InfoPromptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView serverSelectionText;

  @NonNull
  public final TextView resultsHistoryText;

  @NonNull
  public final Button actionButton;

  private InfoPromptBinding(@NonNull LinearLayout rootView, @NonNull TextView serverSelectionText, @NonNull TextView resultsHistoryText, @NonNull Button actionButton) {
    this.rootView = rootView;
    this.serverSelectionText = serverSelectionText;
    this.resultsHistoryText = resultsHistoryText;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoPromptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout parameters. The root is added on the
    // next line only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.info_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated view; the first missing id throws a NullPointerException naming it.
   */
  @NonNull
  public static InfoPromptBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the id that failed is still in scope after a break.
    // Each break skips the constructor and lands on the throw below.
    int id;
    missingId: {
      id = R.id.server_selection_text;
      TextView serverSelectionText = ViewBindings.findChildViewById(rootView, id);
      if (serverSelectionText == null) {
        break missingId;
      }

      id = R.id.results_history_text;
      TextView resultsHistoryText = ViewBindings.findChildViewById(rootView, id);
      if (resultsHistoryText == null) {
        break missingId;
      }

      id = R.id.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast requires the root to be a
      // LinearLayout.
      return new InfoPromptBinding((LinearLayout) rootView, serverSelectionText, resultsHistoryText, actionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
