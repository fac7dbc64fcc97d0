/*
 * Binds the six child views of a delete-account form to typed fields: two paragraph texts, a
 * password label, input field and error text, and a delete button. The only entry point is bind,
 * which takes a view that has already been inflated, finds each child by id in a nested chain, and
 * throws a NullPointerException naming the first id it could not find. The root is cast to
 * ConstraintLayout and returned by getRoot.
 */
package org.syrario.android.speedtest.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranenor.mobile4.views.PillButtonV2;
import com.dranenor.speedtest.view.O2TextView;

import org.syrario.android.speedtest.china.R;

public final class DeleteAccountBinding2 implements ViewBinding {
    private final ConstraintLayout rootView;
    public final O2TextView deleteAccountAreYouSureParagraph;
    public final O2TextView deleteAccountPasswordRequired;
    public final PillButtonV2 deleteButton;
    public final O2TextView passwordErrorText;
    public final O2TextView passwordLabel;
    /**
     * The only field typed as an editable EditText; the other text fields are O2TextView.
     */
    public final EditText passwordText;

    private DeleteAccountBinding2(ConstraintLayout rootView, O2TextView deleteAccountAreYouSureParagraph, O2TextView deleteAccountPasswordRequired, PillButtonV2 deleteButton, O2TextView passwordErrorText, O2TextView passwordLabel, EditText passwordText) {
        this.rootView = rootView;
        this.deleteAccountAreYouSureParagraph = deleteAccountAreYouSureParagraph;
        this.deleteAccountPasswordRequired = deleteAccountPasswordRequired;
        this.deleteButton = deleteButton;
        this.passwordErrorText = passwordErrorText;
        this.passwordLabel = passwordLabel;
        this.passwordText = passwordText;
    }

    /**
     * There is no inflate method here, so the caller must inflate the layout and pass its root.
     * When several children are absent, only the first in this lookup order is reported.
     */
    public static DeleteAccountBinding2 bind(View view) {
        // Holds the first id up front so a failure of the first lookup names the right view.
        int id = R.id.delete_account_are_you_sure_paragraph;
        O2TextView deleteAccountAreYouSureParagraph = (O2TextView)ViewBindings.findChildViewById(view, R.id.delete_account_are_you_sure_paragraph);
        if(deleteAccountAreYouSureParagraph != null) {
            id = R.id.delete_account_password_required;
            O2TextView deleteAccountPasswordRequired = (O2TextView)ViewBindings.findChildViewById(view, R.id.delete_account_password_required);
            if(deleteAccountPasswordRequired != null) {
                id = R.id.delete_button;
                PillButtonV2 deleteButton = (PillButtonV2)ViewBindings.findChildViewById(view, R.id.delete_button);
                if(deleteButton != null) {
                    id = R.id.password_error_text;
                    O2TextView passwordErrorText = (O2TextView)ViewBindings.findChildViewById(view, R.id.password_error_text);
                    if(passwordErrorText != null) {
                        id = R.id.password_label;
                        O2TextView passwordLabel = (O2TextView)ViewBindings.findChildViewById(view, R.id.password_label);
                        if(passwordLabel != null) {
                            id = R.id.password_text;
                            EditText passwordText = (EditText)ViewBindings.findChildViewById(view, R.id.password_text);
                            if(passwordText != null) {
                                // The root is cast to ConstraintLayout only after all six children
                                // were found; a root of another type throws ClassCastException
                                // here.
                                return new DeleteAccountBinding2(((ConstraintLayout)view), deleteAccountAreYouSureParagraph, deleteAccountPasswordRequired, deleteButton, passwordErrorText, passwordLabel, passwordText);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id still holds the id that failed, and
        // getResourceName turns it into a readable resource name.
        throw new NullPointerException(("Missing required view with ID: " + view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
