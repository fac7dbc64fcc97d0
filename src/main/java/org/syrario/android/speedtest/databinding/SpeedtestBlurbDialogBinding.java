/*
 * Binds the blurb dialog layout: two guidelines, an icon, two texts, a learn-more text view, and
 * background and content views, all under a ConstraintLayout root. inflate builds the tree from
 * the dialog layout and hands it to bind. bind checks eight child ids in order and throws on the
 * first gap. One field, rootContent, is not looked up but taken from the root itself.
 */
package org.syrario.android.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranenor.speedtest.view.O2TextView;
import com.dranenor.view.O2ImageView;

import org.syrario.android.speedtest.china.R;

public final class SpeedtestBlurbDialogBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Guideline blurbGuidelineEnd;

  public final Guideline blurbGuidelineTop;

  public final O2ImageView blurbIcon;

  public final O2TextView blurbSubtext;

  public final O2TextView blurbText;

  public final View dialogBackground;

  public final ConstraintLayout dialogContent;

  /**
   * Always the same object as rootView, so getRoot and this field are interchangeable.
   */
  public final ConstraintLayout rootContent;

  public final O2TextView learnMoreButton;

  private SpeedtestBlurbDialogBinding(ConstraintLayout rootView, Guideline blurbGuidelineEnd,
      Guideline blurbGuidelineTop, O2ImageView blurbIcon, O2TextView blurbSubtext,
      O2TextView blurbText, View dialogBackground, ConstraintLayout dialogContent,
      ConstraintLayout rootContent, O2TextView learnMoreButton) {
    this.rootView = rootView;
    this.blurbGuidelineEnd = blurbGuidelineEnd;
    this.blurbGuidelineTop = blurbGuidelineTop;
    this.blurbIcon = blurbIcon;
    this.blurbSubtext = blurbSubtext;
    this.blurbText = blurbText;
    this.dialogBackground = dialogBackground;
    this.dialogContent = dialogContent;
    this.rootContent = rootContent;
    this.learnMoreButton = learnMoreButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SpeedtestBlurbDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params that suit parent;
    // the optional addView then attaches it once.
    View root = inflater.inflate(R.layout.dialog_speedtest_blurb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SpeedtestBlurbDialogBinding bind(View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.blurb_guideline_end;
      Guideline blurbGuidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (blurbGuidelineEnd == null) {
        break missingId;
      }

      id = R.id.blurb_guideline_top;
      Guideline blurbGuidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (blurbGuidelineTop == null) {
        break missingId;
      }

      id = R.id.blurb_icon;
      O2ImageView blurbIcon = ViewBindings.findChildViewById(rootView, id);
      if (blurbIcon == null) {
        break missingId;
      }

      id = R.id.blurb_subtext;
      O2TextView blurbSubtext = ViewBindings.findChildViewById(rootView, id);
      if (blurbSubtext == null) {
        break missingId;
      }

      id = R.id.blurb_text;
      O2TextView blurbText = ViewBindings.findChildViewById(rootView, id);
      if (blurbText == null) {
        break missingId;
      }

      id = R.id.dialog_background;
      View dialogBackground = ViewBindings.findChildViewById(rootView, id);
      if (dialogBackground == null) {
        break missingId;
      }

      id = R.id.dialog_content;
      ConstraintLayout dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      // The root is taken directly because findChildViewById only searches rootView's children and
      // would never find the root's own id. No null check is needed, since rootView is the input
      // itself.
      ConstraintLayout rootContent = (ConstraintLayout) rootView;

      id = R.id.learn_more_button;
      O2TextView learnMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreButton == null) {
        break missingId;
      }

      // rootView is cast twice, here and above, and both casts give the same reference. The
      // earlier cast runs before learn_more_button is checked, so a root that is not a
      // ConstraintLayout throws ClassCastException there, even if that button is also missing.
      return new SpeedtestBlurbDialogBinding((ConstraintLayout) rootView, blurbGuidelineEnd,
          blurbGuidelineTop, blurbIcon, blurbSubtext, blurbText, dialogBackground, dialogContent,
          rootContent, learnMoreButton);
    }
    // Example: a tree lacking blurb_subtext stops after the two guidelines and the icon are found,
    // so the message names blurb_subtext and not any later missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
