/*
 * Binds the tool-tip dialog layout, whose ConstraintLayout root holds a background view, an inner
 * content container, three AppCompatTextViews and a top guideline. inflate creates the tree from
 * the dialog layout and passes it to bind. bind checks six child ids in order, while dialogRoot is
 * just the root cast, so it always equals rootView.
 */
package org.syrario.android.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.syrario.android.speedtest.china.R;

public final class ToolTipDialogBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final View dialogBackground;

  public final AppCompatTextView dialogBody;

  public final ConstraintLayout dialogContent;

  public final AppCompatTextView dialogLink;

  /**
   * Same reference as rootView and getRoot, exposed as a public field.
   */
  public final ConstraintLayout dialogRoot;

  public final AppCompatTextView dialogTitle;

  public final Guideline tooltipGuidelineTop;

  private ToolTipDialogBinding(ConstraintLayout rootView, View dialogBackground,
      AppCompatTextView dialogBody, ConstraintLayout dialogContent, AppCompatTextView dialogLink,
      ConstraintLayout dialogRoot, AppCompatTextView dialogTitle, Guideline tooltipGuidelineTop) {
    this.rootView = rootView;
    this.dialogBackground = dialogBackground;
    this.dialogBody = dialogBody;
    this.dialogContent = dialogContent;
    this.dialogLink = dialogLink;
    this.dialogRoot = dialogRoot;
    this.dialogTitle = dialogTitle;
    this.tooltipGuidelineTop = tooltipGuidelineTop;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ToolTipDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // An attachToParent of true needs a non-null parent, because addView is called on it directly
    // after inflation.
    View root = inflater.inflate(R.layout.dialog_tool_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ToolTipDialogBinding bind(View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.dialog_background;
      View dialogBackground = ViewBindings.findChildViewById(rootView, id);
      if (dialogBackground == null) {
        break missingId;
      }

      id = R.id.dialog_body;
      AppCompatTextView dialogBody = ViewBindings.findChildViewById(rootView, id);
      if (dialogBody == null) {
        break missingId;
      }

      id = R.id.dialog_content;
      ConstraintLayout dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.dialog_link;
      AppCompatTextView dialogLink = ViewBindings.findChildViewById(rootView, id);
      if (dialogLink == null) {
        break missingId;
      }

      // Not searched for, because findChildViewById skips rootView itself, so the root is cast in
      // place. This cast runs before dialog_title is checked, so a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      ConstraintLayout dialogRoot = (ConstraintLayout) rootView;

      id = R.id.dialog_title;
      // Typed as AppCompatTextView: a view with this id but of a different class fails the
      // assignment with ClassCastException instead of giving null.
      AppCompatTextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.tooltip_guideline_top;
      Guideline tooltipGuidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (tooltipGuidelineTop == null) {
        break missingId;
      }

      return new ToolTipDialogBinding((ConstraintLayout) rootView, dialogBackground, dialogBody,
          dialogContent, dialogLink, dialogRoot, dialogTitle, tooltipGuidelineTop);
    }
    // For a tree missing only tooltip_guideline_top, all five earlier lookups succeed and the
    // message names that guideline.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
