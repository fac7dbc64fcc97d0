/*
 * Gives typed access to four TextViews and one LinearLayout inside an inflated view tree whose
 * root must be a ConstraintLayout. The static bind method is the only way to build an instance. It
 * finds each child by id and either returns a binding with every field set or throws a
 * NullPointerException naming the first id it could not find.
 */
package org.syrario.android.speedtest.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.syrario.android.speedtest.china.R;

public final class AccountActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView createText;

  @NonNull
  public final TextView orText;

  @NonNull
  public final TextView signInText;

  @NonNull
  public final TextView bottomLineText;

  @NonNull
  public final LinearLayout topLineContainer;

  private AccountActionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView createText,
      @NonNull TextView orText, @NonNull TextView signInText, @NonNull TextView bottomLineText,
      @NonNull LinearLayout topLineContainer) {
    this.rootView = rootView;
    this.createText = createText;
    this.orText = orText;
    this.signInText = signInText;
    this.bottomLineText = bottomLineText;
    this.topLineContainer = topLineContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountActionBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    // Every failed check breaks here with id still holding the id just searched. For example, if
    // orText is missing, id is account_action_or_text, the later lookups never run and the message
    // names that entry.
    missingId: {
      id = R.id.account_action_create_text;
      TextView createText = ViewBindings.findChildViewById(rootView, id);
      if (createText == null) {
        break missingId;
      }

      id = R.id.account_action_or_text;
      TextView orText = ViewBindings.findChildViewById(rootView, id);
      if (orText == null) {
        break missingId;
      }

      id = R.id.account_action_sign_in_text;
      TextView signInText = ViewBindings.findChildViewById(rootView, id);
      if (signInText == null) {
        break missingId;
      }

      id = R.id.bottom_line_text;
      TextView bottomLineText = ViewBindings.findChildViewById(rootView, id);
      if (bottomLineText == null) {
        break missingId;
      }

      id = R.id.top_line_container;
      LinearLayout topLineContainer = ViewBindings.findChildViewById(rootView, id);
      if (topLineContainer == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed, so a root of another type fails here
      // with a ClassCastException instead of the missing-view message.
      return new AccountActionBinding((ConstraintLayout) rootView, createText, orText, signInText,
          bottomLineText, topLineContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
