/*
 * Finds the delete-account form's password field, error and required texts, label and delete
 * button under a LinearLayout root and keeps them as final fields. inflate builds the layout
 * unattached, adds it to parent when attachToParent is true, and hands the new root to bind. bind
 * checks the five ids in a fixed order and stops at the first one missing, throwing with that id's
 * resource name.
 */
package org.syrario.android.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranenor.mobile4.views.PillButtonV2;

import org.syrario.android.speedtest.china.R;

/**
 * Typed references to the delete-account form (fragment_delete_account): the password field, its
 * label, the password-required and error texts and the delete button.
 */
public final class FragmentDeleteAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText passwordText;

  @NonNull
  public final TextView passwordErrorText;

  @NonNull
  public final TextView deleteAccountPasswordRequiredText;

  @NonNull
  public final TextView passwordLabel;

  @NonNull
  public final PillButtonV2 deleteButton;

  private FragmentDeleteAccountBinding(@NonNull LinearLayout rootView, @NonNull EditText passwordText, @NonNull TextView passwordErrorText, @NonNull TextView deleteAccountPasswordRequiredText, @NonNull TextView passwordLabel, @NonNull PillButtonV2 deleteButton) {
    this.rootView = rootView;
    this.passwordText = passwordText;
    this.passwordErrorText = passwordErrorText;
    this.deleteAccountPasswordRequiredText = deleteAccountPasswordRequiredText;
    this.passwordLabel = passwordLabel;
    this.deleteButton = deleteButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root its layout parameters without adding it. When attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeleteAccountBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup. If password_label is missing, say, the break leaves id
    // at password_label and the message names it; later ids are never looked up.
    missingId: {
      id = R.id.password_text;
      EditText passwordText = ViewBindings.findChildViewById(rootView, id);
      if (passwordText == null) {
        break missingId;
      }
      id = R.id.password_error_text;
      TextView passwordErrorText = ViewBindings.findChildViewById(rootView, id);
      if (passwordErrorText == null) {
        break missingId;
      }
      id = R.id.delete_account_password_required_text;
      TextView deleteAccountPasswordRequiredText = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountPasswordRequiredText == null) {
        break missingId;
      }
      id = R.id.password_label;
      TextView passwordLabel = ViewBindings.findChildViewById(rootView, id);
      if (passwordLabel == null) {
        break missingId;
      }
      id = R.id.delete_button;
      PillButtonV2 deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }
      // The cast throws ClassCastException unless the layout root is a LinearLayout.
      return new FragmentDeleteAccountBinding((LinearLayout) rootView, passwordText, passwordErrorText, deleteAccountPasswordRequiredText, passwordLabel, deleteButton);
    }
    // getResourceName expands the int id into its package:type/entry name.
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
