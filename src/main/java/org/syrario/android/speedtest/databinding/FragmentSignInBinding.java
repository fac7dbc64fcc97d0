/*
 * Holds the e-mail sign-in layout's views under a LinearLayout root. inflate creates the layout
 * and hands it to bind. bind looks the six views up by id in a fixed order, e-mail field first and
 * create-account link last, and builds the holder only when all six exist. If one is absent, bind
 * throws a NullPointerException naming the first missing id. A layout change that drops or renames
 * a view therefore fails on the first bind rather than later at use.
 */
package org.syrario.android.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.syrario.android.speedtest.china.R;

/**
 * Typed references to the e-mail sign-in page (fragment_sign_in): the two fields, the error text,
 * the sign-in button and the forgot-password and create-account links.
 */
public final class FragmentSignInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText loginEmailText;

  @NonNull
  public final EditText loginPwdText;

  @NonNull
  public final TextView loginErrorText;

  @NonNull
  public final Button signInButton;

  @NonNull
  public final TextView forgotPasswordTextLink;

  @NonNull
  public final TextView createAccountLink;

  /**
   * Private, so callers obtain instances through bind or inflate, which guarantee every argument
   * is a found view.
   */
  private FragmentSignInBinding(@NonNull LinearLayout rootView, @NonNull EditText loginEmailText,
      @NonNull EditText loginPwdText, @NonNull TextView loginErrorText,
      @NonNull Button signInButton, @NonNull TextView forgotPasswordTextLink,
      @NonNull TextView createAccountLink) {
    this.rootView = rootView;
    this.loginEmailText = loginEmailText;
    this.loginPwdText = loginPwdText;
    this.loginErrorText = loginErrorText;
    this.signInButton = signInButton;
    this.forgotPasswordTextLink = forgotPasswordTextLink;
    this.createAccountLink = createAccountLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater set the root's layout params from
    // parent without adding it. addView below then adds it when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignInBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id at the view that failed. For example, if the
    // password field is present but login_error_text is not, the message names login_error_text
    // and the last three lookups never run.
    missingId: {
      id = R.id.login_email_text;
      EditText loginEmailText = ViewBindings.findChildViewById(rootView, id);
      if (loginEmailText == null) {
        break missingId;
      }
      id = R.id.login_pwd_text;
      EditText loginPwdText = ViewBindings.findChildViewById(rootView, id);
      if (loginPwdText == null) {
        break missingId;
      }
      id = R.id.login_error_text;
      TextView loginErrorText = ViewBindings.findChildViewById(rootView, id);
      if (loginErrorText == null) {
        break missingId;
      }
      id = R.id.sign_in_button;
      Button signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }
      id = R.id.forgot_password_text_link;
      TextView forgotPasswordTextLink = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordTextLink == null) {
        break missingId;
      }
      id = R.id.create_account_link;
      TextView createAccountLink = ViewBindings.findChildViewById(rootView, id);
      if (createAccountLink == null) {
        break missingId;
      }
      // The cast requires the root to be a LinearLayout; another root type throws
      // ClassCastException, not the missing-view error.
      return new FragmentSignInBinding((LinearLayout) rootView, loginEmailText, loginPwdText,
          loginErrorText, signInButton, forgotPasswordTextLink, createAccountLink);
    }
    // getResourceName gives the package, type and entry name of the id, so the message reads like
    // package:id/name.
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
