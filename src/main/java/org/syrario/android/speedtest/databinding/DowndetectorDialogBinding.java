/*
 * Binds a dialog view tree under a ConstraintLayout root: title, subtitle and body text, a close
 * image, two pill buttons, a Flow helper, several containers, and two optional images with an
 * optional Barrier. bind splits its lookups into required ones, which set id and break to the
 * throw when null, and optional ones, which pass the id straight to the lookup and keep whatever
 * comes back, including null. inflate builds the tree from its layout and hands it to bind, and
 * the private constructor stores every reference.
 */
package org.syrario.android.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranenor.mobile4.views.PillButtonV2;
import com.dranenor.speedtest.view.O2TextView;
import com.dranenor.view.O2ImageView;

import org.syrario.android.speedtest.china.R;

public final class DowndetectorDialogBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final O2TextView bodyText;

  public final O2ImageView closeButton;

  /**
   * May be null, because bind stores it without a null check; callers must test it before use.
   */
  public final Barrier ddImageBarrier;

  /**
   * May be null for the same reason as ddImageBarrier.
   */
  public final O2ImageView ddProImage;

  public final View dialogBackground;

  public final ConstraintLayout dialogContent;

  public final ConstraintLayout dialogHolder;

  public final ConstraintLayout rootLayout;

  public final O2TextView dialogSubtitle;

  public final O2TextView dialogTitle;

  public final Flow flow;

  public final PillButtonV2 primaryButton;

  public final PillButtonV2 secondaryButton;

  /**
   * May be null; it is the last lookup in bind and is stored without a check.
   */
  public final O2ImageView speedtestDdImage;

  /**
   * Three parameters are ConstraintLayout, three are O2TextView and three are O2ImageView, so only
   * the argument order in bind keeps each view in its own field.
   */
  private DowndetectorDialogBinding(ConstraintLayout rootView, O2TextView bodyText,
      O2ImageView closeButton, Barrier ddImageBarrier, O2ImageView ddProImage, View dialogBackground,
      ConstraintLayout dialogContent, ConstraintLayout dialogHolder, ConstraintLayout rootLayout,
      O2TextView dialogSubtitle, O2TextView dialogTitle, Flow flow, PillButtonV2 primaryButton,
      PillButtonV2 secondaryButton, O2ImageView speedtestDdImage) {
    this.rootView = rootView;
    this.bodyText = bodyText;
    this.closeButton = closeButton;
    this.ddImageBarrier = ddImageBarrier;
    this.ddProImage = ddProImage;
    this.dialogBackground = dialogBackground;
    this.dialogContent = dialogContent;
    this.dialogHolder = dialogHolder;
    this.rootLayout = rootLayout;
    this.dialogSubtitle = dialogSubtitle;
    this.dialogTitle = dialogTitle;
    this.flow = flow;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.speedtestDdImage = speedtestDdImage;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DowndetectorDialogBinding bind(View rootView) {
    // Each required lookup records its id so a missing view can be reported by name;
    // the barrier and both images are optional.
    int id;
    missingId: {
      id = R.id.body_text;
      O2TextView bodyText = (O2TextView) ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.close_button;
      O2ImageView closeButton = (O2ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // Optional lookups leave id unchanged, so id still holds close_button here; that does no
      // harm because these lines never break to the throw.
      Barrier ddImageBarrier = (Barrier) ViewBindings.findChildViewById(rootView, R.id.dd_image_barrier);

      O2ImageView ddProImage = (O2ImageView) ViewBindings.findChildViewById(rootView, R.id.dd_pro_image);

      id = R.id.dialog_background;
      View dialogBackground = ViewBindings.findChildViewById(rootView, id);
      if (dialogBackground == null) {
        break missingId;
      }

      id = R.id.dialog_content;
      ConstraintLayout dialogContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.dialog_holder;
      ConstraintLayout dialogHolder = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (dialogHolder == null) {
        break missingId;
      }

      // Cast from the root, never looked up, so it needs no null check and is the same object as
      // rootView.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.dialog_subtitle;
      O2TextView dialogSubtitle = (O2TextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogSubtitle == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      O2TextView dialogTitle = (O2TextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.flow;
      Flow flow = (Flow) ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.primary_button;
      PillButtonV2 primaryButton = (PillButtonV2) ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      PillButtonV2 secondaryButton = (PillButtonV2) ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      O2ImageView speedtestDdImage = (O2ImageView) ViewBindings.findChildViewById(rootView, R.id.speedtest_dd_image);

      return new DowndetectorDialogBinding((ConstraintLayout) rootView, bodyText, closeButton,
          ddImageBarrier, ddProImage, dialogBackground, dialogContent, dialogHolder, rootLayout,
          dialogSubtitle, dialogTitle, flow, primaryButton, secondaryButton, speedtestDdImage);
    }
    // The message uses the last id assigned before the break; for example, when flow is absent but
    // every earlier required view exists, it names flow.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  public static DowndetectorDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attach set to false so the result is the layout root; when attaching is
    // requested, addView on the next lines does it and needs a non-null parent.
    View root = inflater.inflate(R.layout.downdetector_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
