/*
 * Exposes ten children of a ConstraintLayout-rooted tree, including a checkbox with its text, two
 * pill buttons, a title, a body and several layouts, plus the root itself as dialogLayout. inflate
 * builds the tree from R.layout.dialog_notification_permission, optionally adds it to a parent,
 * and passes it to bind. bind finds the ten children by id in a fixed order and throws a
 * NullPointerException naming the first one missing.
 */
package org.syrario.android.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranenor.mobile4.views.PillButtonV2;

import org.syrario.android.speedtest.china.R;

public final class DialogNotificationPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox choiceCheckbox;

  @NonNull
  public final AppCompatTextView choiceText;

  @NonNull
  public final View dialogBackground;

  @NonNull
  public final AppCompatTextView dialogBody;

  @NonNull
  public final ConstraintLayout dialogContent;

  @NonNull
  public final ConstraintLayout ctaFooter;

  @NonNull
  public final PillButtonV2 primaryCta;

  /**
   * Same object as rootView. It is not looked up by id but taken from the root passed to bind.
   */
  @NonNull
  public final ConstraintLayout dialogLayout;

  @NonNull
  public final PillButtonV2 secondaryCta;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final ConstraintLayout dontAskAgain;

  private DialogNotificationPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox choiceCheckbox, @NonNull AppCompatTextView choiceText,
      @NonNull View dialogBackground, @NonNull AppCompatTextView dialogBody,
      @NonNull ConstraintLayout dialogContent, @NonNull ConstraintLayout ctaFooter,
      @NonNull PillButtonV2 primaryCta, @NonNull ConstraintLayout dialogLayout,
      @NonNull PillButtonV2 secondaryCta, @NonNull AppCompatTextView title,
      @NonNull ConstraintLayout dontAskAgain) {
    this.rootView = rootView;
    this.choiceCheckbox = choiceCheckbox;
    this.choiceText = choiceText;
    this.dialogBackground = dialogBackground;
    this.dialogBody = dialogBody;
    this.dialogContent = dialogContent;
    this.ctaFooter = ctaFooter;
    this.primaryCta = primaryCta;
    this.dialogLayout = dialogLayout;
    this.secondaryCta = secondaryCta;
    this.title = title;
    this.dontAskAgain = dontAskAgain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotificationPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the result is the new root rather than parent, while
    // parent still supplies its layout params.
    View root = inflater.inflate(R.layout.dialog_notification_permission, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true, since addView is called on it
      // directly. The add also happens before bind, so a bind failure leaves the view attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotificationPermissionBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // Checks run top to bottom. For example, if only dont_ask_again is absent, all nine earlier
      // lookups pass and the block breaks on the last check with id set to that layout's id.
      id = R.id.choice_checkbox;
      CheckBox choiceCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (choiceCheckbox == null) {
        break missingId;
      }

      id = R.id.choice_text;
      AppCompatTextView choiceText = ViewBindings.findChildViewById(rootView, id);
      if (choiceText == null) {
        break missingId;
      }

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

      id = R.id.dialog_cta_footer;
      ConstraintLayout ctaFooter = ViewBindings.findChildViewById(rootView, id);
      if (ctaFooter == null) {
        break missingId;
      }

      id = R.id.dialog_primary_cta;
      PillButtonV2 primaryCta = ViewBindings.findChildViewById(rootView, id);
      if (primaryCta == null) {
        break missingId;
      }

      // The root cast sits between lookups. A root that is not a ConstraintLayout fails with
      // ClassCastException only if the seven lookups above succeed, and before the secondary
      // button, title and dontAskAgain are checked.
      ConstraintLayout dialogLayout = (ConstraintLayout) rootView;

      // id is reassigned right before this lookup. Without that, a missing secondary button would
      // be reported under dialog_primary_cta, the last id set.
      id = R.id.dialog_secondary_cta;
      PillButtonV2 secondaryCta = ViewBindings.findChildViewById(rootView, id);
      if (secondaryCta == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.dont_ask_again;
      ConstraintLayout dontAskAgain = ViewBindings.findChildViewById(rootView, id);
      if (dontAskAgain == null) {
        break missingId;
      }

      return new DialogNotificationPermissionBinding((ConstraintLayout) rootView, choiceCheckbox,
          choiceText, dialogBackground, dialogBody, dialogContent, ctaFooter, primaryCta,
          dialogLayout, secondaryCta, title, dontAskAgain);
    }
    // Reached only through a break, and the numeric id becomes its full resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
