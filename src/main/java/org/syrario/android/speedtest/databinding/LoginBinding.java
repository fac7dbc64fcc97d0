/*
 * Binds the login layout. bind takes a view that has already been inflated and looks up ten
 * required child views by resource ID, in a fixed order. It returns a holder that exposes those
 * views as public final fields. The first lookup that returns null stops the chain and raises a
 * NullPointerException naming that ID, so a caller gets either every view or an exception. The
 * root must be a ConstraintLayout, because it is cast to that type before it is stored.
 */
package org.syrario.android.speedtest.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dranenor.speedtest.view.O2TextView;

import org.syrario.android.speedtest.china.R;

public final class LoginBinding implements ViewBinding {
    /**
     * Holds the same view that was passed to bind, cast to ConstraintLayout. It is reachable only
     * through getRoot.
     */
    private final ConstraintLayout rootView;

    /**
     * Unlike the other views here, this one is held as a ConstraintLayout container. Any listener
     * set on it covers the whole container, not a single text view.
     */
    public final ConstraintLayout createAccountLink;

    public final O2TextView createOneAccount;

    public final O2TextView forgotPasswordTextLink;

    public final O2TextView loginEmailLabel;

    public final EditText loginEmailText;

    public final O2TextView loginErrorText;

    public final O2TextView loginPwdLabel;

    public final EditText loginPwdText;

    public final O2TextView noAccountText;

    public final MaterialButton signInButton;

    /**
     * The constructor is private, so instances come only from bind, which has already confirmed
     * that every argument is non-null.
     */
    private LoginBinding(ConstraintLayout rootView, ConstraintLayout createAccountLink,
            O2TextView createOneAccount, O2TextView forgotPasswordTextLink, O2TextView loginEmailLabel,
            EditText loginEmailText, O2TextView loginErrorText, O2TextView loginPwdLabel, EditText loginPwdText,
            O2TextView noAccountText, MaterialButton signInButton) {
        this.rootView = rootView;
        this.createAccountLink = createAccountLink;
        this.createOneAccount = createOneAccount;
        this.forgotPasswordTextLink = forgotPasswordTextLink;
        this.loginEmailLabel = loginEmailLabel;
        this.loginEmailText = loginEmailText;
        this.loginErrorText = loginErrorText;
        this.loginPwdLabel = loginPwdLabel;
        this.loginPwdText = loginPwdText;
        this.noAccountText = noAccountText;
        this.signInButton = signInButton;
    }

    /**
     * Each lookup reassigns id before searching, so when the nesting falls through, id still holds
     * the ID of the first view that was not found. For example, if loginEmailText is absent, the
     * chain stops with id equal to R.id.loginEmailText. The error text, the password views and the
     * button are then never searched for.
     */
    public static LoginBinding bind(View rootView) {
        int id = R.id.create_account_link;
                // findChildViewById searches below rootView and returns null instead of throwing
                // when nothing matches, which is why every result is null-checked before the next
                // lookup. Each variable's declared type is the cast target, so a view of another
                // class under this ID fails with ClassCastException.
                ConstraintLayout createAccountLink = ViewBindings.findChildViewById(rootView, id);
                if (createAccountLink != null) {
                    id = R.id.create_one_account;
                    O2TextView createOneAccount = ViewBindings.findChildViewById(rootView, id);
                    if (createOneAccount != null) {
                        id = R.id.forgot_password_text_link;
                        O2TextView forgotPasswordTextLink = ViewBindings.findChildViewById(rootView, id);
                        if (forgotPasswordTextLink != null) {
                            id = R.id.loginEmailLabel;
                            O2TextView loginEmailLabel = ViewBindings.findChildViewById(rootView, id);
                            if (loginEmailLabel != null) {
                                id = R.id.loginEmailText;
                                EditText loginEmailText = ViewBindings.findChildViewById(rootView, id);
                                if (loginEmailText != null) {
                                    id = R.id.login_error_text;
                                    O2TextView loginErrorText = ViewBindings.findChildViewById(rootView, id);
                                    if (loginErrorText != null) {
                                        id = R.id.loginPwdLabel;
                                        O2TextView loginPwdLabel = ViewBindings.findChildViewById(rootView, id);
                                        if (loginPwdLabel != null) {
                                            id = R.id.loginPwdText;
                                            EditText loginPwdText = ViewBindings.findChildViewById(rootView, id);
                                            if (loginPwdText != null) {
                                                id = R.id.no_account_text;
                                                O2TextView noAccountText = ViewBindings.findChildViewById(rootView, id);
                                                if (noAccountText != null) {
                                                    id = R.id.signInBtn;
                                                    MaterialButton signInButton = ViewBindings.findChildViewById(rootView, id);
                                                    if (signInButton != null) {
                                                        // The root is cast only here, after all ten lookups
                                                        // succeed. A root that is not a ConstraintLayout
                                                        // therefore fails with ClassCastException rather
                                                        // than the missing-view error.
                                                        return new LoginBinding((ConstraintLayout) rootView, createAccountLink,
                                                                createOneAccount, forgotPasswordTextLink, loginEmailLabel, loginEmailText,
                                                                loginErrorText, loginPwdLabel, loginPwdText, noAccountText, signInButton);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            // getResourceName turns the numeric ID into its full package:type/entry name, so the
            // message identifies the absent view.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

    /**
     * The return type is narrowed to ConstraintLayout, so callers get the typed root without
     * casting.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
