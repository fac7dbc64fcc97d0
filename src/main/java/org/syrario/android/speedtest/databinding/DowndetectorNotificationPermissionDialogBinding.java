/*
 * Binds a dialog view tree under a ConstraintLayout root: title and body text, a close image, two
 * pill buttons, a checkbox with a text view, several containers, and an optional Flow and image.
 * bind performs twelve required lookups in a fixed order and breaks to a single throw at the first
 * null. The Flow and speedtest_dd_image lookups are optional and may leave null fields. inflate
 * creates the tree from its layout and passes it to bind, and callers then read the public fields.
 */
package org.syrario.android.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranenor.mobile4.views.PillButtonV2;
import com.dranenor.speedtest.view.O2TextView;
import com.dranenor.view.O2ImageView;

import org.syrario.android.speedtest.china.R;

public final class DowndetectorNotificationPermissionDialogBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final O2TextView bodyText;

  public final ConstraintLayout buttonsLayout;

  /**
   * Required: bind throws if no view with this id exists, so this field is never null.
   */
  public final CheckBox choiceCheckbox;

  public final AppCompatTextView choiceText;

  public final O2ImageView closeButton;

  public final View dialogBackground;

  public final ConstraintLayout dialogContent;

  public final ConstraintLayout dialogHolder;

  public final ConstraintLayout rootLayout;

  public final O2TextView dialogTitle;

  public final ConstraintLayout dontAskAgain;

  /**
   * May be null, because bind looks it up without a check.
   */
  public final Flow flow;

  public final PillButtonV2 primaryButton;

  public final PillButtonV2 secondaryButton;

  /**
   * May be null; like flow, it is stored without a check.
   */
  public final O2ImageView speedtestDdImage;

  /**
   * Five parameters share the ConstraintLayout type, so only the argument order in bind keeps
   * buttonsLayout, dialogContent, dialogHolder, rootLayout and dontAskAgain apart.
   */
  private DowndetectorNotificationPermissionDialogBinding(ConstraintLayout rootView,
      O2TextView bodyText, ConstraintLayout buttonsLayout, CheckBox choiceCheckbox,
      AppCompatTextView choiceText, O2ImageView closeButton, View dialogBackground,
      ConstraintLayout dialogContent, ConstraintLayout dialogHolder, ConstraintLayout rootLayout,
      O2TextView dialogTitle, ConstraintLayout dontAskAgain, Flow flow, PillButtonV2 primaryButton,
      PillButtonV2 secondaryButton, O2ImageView speedtestDdImage) {
    this.rootView = rootView;
    this.bodyText = bodyText;
    this.buttonsLayout = buttonsLayout;
    this.choiceCheckbox = choiceCheckbox;
    this.choiceText = choiceText;
    this.closeButton = closeButton;
    this.dialogBackground = dialogBackground;
    this.dialogContent = dialogContent;
    this.dialogHolder = dialogHolder;
    this.rootLayout = rootLayout;
    this.dialogTitle = dialogTitle;
    this.dontAskAgain = dontAskAgain;
    this.flow = flow;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.speedtestDdImage = speedtestDdImage;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DowndetectorNotificationPermissionDialogBinding bind(View rootView) {
    // Each required lookup records its id so a missing view can be reported by name;
    // the flow and the image are optional.
    int id;
    missingId: {
      id = R.id.body_text;
      O2TextView bodyText = (O2TextView) ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.buttons_layout;
      ConstraintLayout buttonsLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.choice_checkbox;
      // A view with this id that is not a CheckBox fails the cast with ClassCastException instead
      // of reaching the missing-view message.
      CheckBox choiceCheckbox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (choiceCheckbox == null) {
        break missingId;
      }

      id = R.id.choice_text;
      AppCompatTextView choiceText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (choiceText == null) {
        break missingId;
      }

      id = R.id.close_button;
      O2ImageView closeButton = (O2ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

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

      // This is the root itself, so no lookup or null check is needed, and rootLayout and rootView
      // end up as the same object.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.dialog_title;
      O2TextView dialogTitle = (O2TextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.dont_ask_again;
      ConstraintLayout dontAskAgain = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (dontAskAgain == null) {
        break missingId;
      }

      // Optional: the id is passed directly, so the variable id keeps dont_ask_again; that is fine
      // because a null here never breaks to the throw.
      Flow flow = (Flow) ViewBindings.findChildViewById(rootView, R.id.flow);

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

      return new DowndetectorNotificationPermissionDialogBinding((ConstraintLayout) rootView,
          bodyText, buttonsLayout, choiceCheckbox, choiceText, closeButton, dialogBackground,
          dialogContent, dialogHolder, rootLayout, dialogTitle, dontAskAgain, flow, primaryButton,
          secondaryButton, speedtestDdImage);
    }
    // Only the first missing required view is reported; for example, if choice_checkbox and
    // dialog_title are both absent, the message names choice_checkbox, which is checked earlier.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  public static DowndetectorNotificationPermissionDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the returned view is the layout root; parent, if given,
    // only supplies layout params until addView attaches the root below.
    View root = inflater.inflate(R.layout.downdetector_notification_permission_dialog, parent, false);
    // A true flag with a null parent would throw NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
