/*
 * Inflates or binds a ConstraintLayout-rooted tree and exposes seven required children by type: a
 * background view, a body text, two layouts, a pill button, a title and an icon. inflate creates
 * the tree from R.layout.dialog_error and then hands it to bind, which performs the id lookups.
 * bind can also be used directly on a tree inflated elsewhere. A binding is only returned when
 * every lookup succeeds.
 */
package org.syrario.android.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranenor.mobile4.views.PillButtonV2;
import com.dranenor.speedtest.view.O2TextView;

import org.syrario.android.speedtest.china.R;

public final class DialogErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dialogBackground;

  @NonNull
  public final AppCompatTextView dialogBody;

  @NonNull
  public final ConstraintLayout dialogContent;

  @NonNull
  public final ConstraintLayout dialogHeader;

  @NonNull
  public final PillButtonV2 primaryCta;

  @NonNull
  public final O2TextView title;

  @NonNull
  public final ImageView errorIcon;

  private DialogErrorBinding(@NonNull ConstraintLayout rootView, @NonNull View dialogBackground,
      @NonNull AppCompatTextView dialogBody, @NonNull ConstraintLayout dialogContent,
      @NonNull ConstraintLayout dialogHeader, @NonNull PillButtonV2 primaryCta,
      @NonNull O2TextView title, @NonNull ImageView errorIcon) {
    this.rootView = rootView;
    this.dialogBackground = dialogBackground;
    this.dialogBody = dialogBody;
    this.dialogContent = dialogContent;
    this.dialogHeader = dialogHeader;
    this.primaryCta = primaryCta;
    this.title = title;
    this.errorIcon = errorIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build layout params for it, but attaching is always
    // false here. Attachment, if asked for, happens in the next step.
    View root = inflater.inflate(R.layout.dialog_error, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    // If bind then throws for a missing child, the root has already been added to parent and stays
    // there.
    return bind(root);
  }

  @NonNull
  public static DialogErrorBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // Lookups run in the same order as the constructor parameters, and the first one to return
      // null sets the id reported below. If dialog_header is absent, for example, that id is
      // reported and the remaining lookups are skipped.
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

      id = R.id.dialog_header;
      ConstraintLayout dialogHeader = ViewBindings.findChildViewById(rootView, id);
      if (dialogHeader == null) {
        break missingId;
      }

      id = R.id.dialog_primary_cta;
      PillButtonV2 primaryCta = ViewBindings.findChildViewById(rootView, id);
      if (primaryCta == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      O2TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.error_icon;
      ImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      // The cast runs only after all seven lookups pass, so a non-ConstraintLayout root with every
      // child present fails here with ClassCastException.
      return new DialogErrorBinding((ConstraintLayout) rootView, dialogBackground, dialogBody,
          dialogContent, dialogHeader, primaryCta, title, errorIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
