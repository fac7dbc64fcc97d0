/*
 * Binds a confirmation dialog made of a background view, a content container, a title, a body and
 * two pill buttons, all under a ConstraintLayout root. inflate creates the view tree from its
 * layout and forwards it to bind, which looks up six children in a fixed order and throws on the
 * first one that is absent. The constructor stores the buttons under field names that differ from
 * its parameter names: primaryButton becomes dialogPrimaryCta and secondaryButton becomes
 * dialogSecondaryCta.
 */
package org.syrario.android.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranenor.mobile4.views.PillButtonV2;

import org.syrario.android.speedtest.china.R;

public final class DialogUserConfirmationBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final View dialogBackground;

  public final AppCompatTextView dialogBody;

  public final ConstraintLayout dialogContent;

  public final PillButtonV2 dialogPrimaryCta;

  public final ConstraintLayout rootLayout;

  public final PillButtonV2 dialogSecondaryCta;

  public final AppCompatTextView dialogTitle;

  /**
   * Argument order must match the call in bind because several parameters share a type. Swapping
   * the two PillButtonV2, the two AppCompatTextView or the two ConstraintLayout arguments would
   * still compile but would bind the wrong views.
   */
  private DialogUserConfirmationBinding(ConstraintLayout rootView, View dialogBackground, AppCompatTextView dialogBody,
      ConstraintLayout dialogContent, PillButtonV2 primaryButton, ConstraintLayout rootLayout,
      PillButtonV2 secondaryButton, AppCompatTextView dialogTitle) {
    this.rootView = rootView;
    this.dialogBackground = dialogBackground;
    this.dialogBody = dialogBody;
    this.dialogContent = dialogContent;
    this.dialogPrimaryCta = primaryButton;
    this.rootLayout = rootLayout;
    this.dialogSecondaryCta = secondaryButton;
    this.dialogTitle = dialogTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogUserConfirmationBinding bind(View rootView) {
    // Each required lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.dialog_background;
      // Bound as a plain View with no cast, so a view of any type carrying this id is accepted.
      View dialogBackground = ViewBindings.findChildViewById(rootView, id);
      if (dialogBackground == null) {
        break missingId;
      }

      id = R.id.dialog_body;
      AppCompatTextView dialogBody = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogBody == null) {
        break missingId;
      }

      id = R.id.dialog_content;
      ConstraintLayout dialogContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.dialog_primary_cta;
      PillButtonV2 primaryButton = (PillButtonV2) ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      // Taken from the root itself rather than looked up, so it is never null and holds the same
      // object as rootView.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.dialog_secondary_cta;
      PillButtonV2 secondaryButton = (PillButtonV2) ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      AppCompatTextView dialogTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      return new DialogUserConfirmationBinding((ConstraintLayout) rootView, dialogBackground,
          dialogBody, dialogContent, primaryButton, rootLayout, secondaryButton, dialogTitle);
    }
    // When several views are missing, only the first in lookup order is named; for example, with
    // both title and body absent, the message names dialog_body because it is checked before
    // dialog_title.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  public static DialogUserConfirmationBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_user_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
