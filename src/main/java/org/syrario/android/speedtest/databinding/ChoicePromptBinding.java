/*
 * Inflates layout/choice_prompt as a standalone view, optionally adds it to a parent, and wraps
 * its title, choice list and two pill buttons as final fields. inflate and bind share one path:
 * inflate only creates the view and hands it to bind, which needs a LinearLayout root holding all
 * four ids.
 */
package org.syrario.android.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranenor.mobile4.views.PillButtonV2;

import org.syrario.android.speedtest.china.R;

/**
 * Holds the views of layout/choice_prompt.xml that ChoicePrompt fills.
 */
public final class ChoicePromptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView choicesRecyclerView;

  @NonNull
  public final PillButtonV2 primaryButton;

  @NonNull
  public final PillButtonV2 secondaryButton;

  private ChoicePromptBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull RecyclerView choicesRecyclerView, @NonNull PillButtonV2 primaryButton, @NonNull PillButtonV2 secondaryButton) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.choicesRecyclerView = choicesRecyclerView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChoicePromptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToParent false, so parent only supplies layout params; the returned view
    // is the new LinearLayout, not parent.
    View root = inflater.inflate(R.layout.choice_prompt, parent, false);
    // Passing true needs a non-null parent, since addView is called on it; with a null parent this
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated view; the first missing id throws a NullPointerException naming it.
   */
  @NonNull
  public static ChoicePromptBinding bind(@NonNull View rootView) {
    // id is set just before each lookup, so when a break leaves the block the exception text below
    // names the view that was not found.
    int id;
    missingId: {
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.choices_recycler_view;
      RecyclerView choicesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (choicesRecyclerView == null) {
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

      // The cast runs last, so a root of another class throws ClassCastException only after all
      // four children were found.
      return new ChoicePromptBinding((LinearLayout) rootView, titleText, choicesRecyclerView, primaryButton, secondaryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
