/*
 * Binds the tooltip layout's five child views to a ConstraintLayout root. A shared find helper
 * does each lookup and throws at once on the first absent id, so bind is a single constructor call
 * whose arguments perform the lookups. inflate creates the tooltip detached, adds it to parent
 * only on request, and binds the new root.
 */
package org.syrario.android.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.syrario.android.speedtest.china.R;

/** Binds the compare-results card's tooltip layout (compare_results_card_tool_tip). */
public final class CompareResultsCardToolTipBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final View dialogBackground;
  public final Guideline toolTipGuideline;
  public final LinearLayout dialogContent;
  public final TextView toolTipBody;
  public final TextView learnMoreLink;

  private CompareResultsCardToolTipBinding(ConstraintLayout rootView, View dialogBackground,
      Guideline toolTipGuideline, LinearLayout dialogContent, TextView toolTipBody,
      TextView learnMoreLink) {
    this.rootView = rootView;
    this.dialogBackground = dialogBackground;
    this.toolTipGuideline = toolTipGuideline;
    this.dialogContent = dialogContent;
    this.toolTipBody = toolTipBody;
    this.learnMoreLink = learnMoreLink;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CompareResultsCardToolTipBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params here; adding to it is left to the check below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.compare_results_card_tool_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * T is inferred from the constructor parameter each call feeds, so a view of the wrong class
   * fails with ClassCastException at that call, while an absent id throws a NullPointerException
   * carrying the id's resource name.
   */
  private static <T extends View> T find(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }

  public static CompareResultsCardToolTipBinding bind(View rootView) {
    // Java evaluates the arguments left to right, so the root cast runs first and the lookups then
    // follow the listed order; the first missing id is the one reported.
    return new CompareResultsCardToolTipBinding((ConstraintLayout) rootView,
        find(rootView, R.id.dialogBackground),
        find(rootView, R.id.toolTipGuideline),
        find(rootView, R.id.dialogContent),
        find(rootView, R.id.toolTipBody),
        find(rootView, R.id.learnMoreLink));
  }
}
