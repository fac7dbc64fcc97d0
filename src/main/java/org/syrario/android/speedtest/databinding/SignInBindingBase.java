/*
 * Abstract base that holds twelve final, typed view references for a sign-in screen and passes the
 * binding component, root and local field count up to ViewDataBinding. It does no lookups itself.
 * A subclass finds the views and hands them in through the protected constructor, so each field is
 * fixed once construction ends.
 */
package org.syrario.android.speedtest.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.dranenor.speedtest.view.O2TextView;

public abstract class SignInBindingBase extends ViewDataBinding {
    /**
     * Like the other eleven view fields, it is set once in the constructor and never reassigned.
     */
    public final AppCompatTextView bySigningUpText;
    public final MaterialButton continueWithEmailButton;
    public final MaterialButton continueWithGoogleButton;
    public final AppCompatTextView createAccountButton;
    public final LinearLayout menuSignInViewWrapper;
    public final View orDividerEnd;
    public final ConstraintLayout orDividerSignIn;
    public final View orDividerStart;
    public final O2TextView orDividerText;
    public final AppCompatTextView signInButton;
    public final CheckBox subscribeCheckbox;
    public final AppCompatTextView subscribeText;

    /**
     * The argument order must match the subclass's call exactly, since twelve views of overlapping
     * types are passed by position. Nothing here checks for null, so any null that is passed in is
     * stored as is.
     */
    protected SignInBindingBase(Object bindingComponent, View root, int localFieldCount, AppCompatTextView bySigningUpText, MaterialButton continueWithEmailButton, MaterialButton continueWithGoogleButton, AppCompatTextView createAccountButton, LinearLayout menuSignInViewWrapper, View orDividerEnd, ConstraintLayout orDividerSignIn, View orDividerStart, O2TextView orDividerText, AppCompatTextView signInButton, CheckBox subscribeCheckbox, AppCompatTextView subscribeText) {
        // Java requires the superclass call first, so ViewDataBinding is set up before any field
        // is assigned.
        super(bindingComponent, root, localFieldCount);
        this.bySigningUpText = bySigningUpText;
        this.continueWithEmailButton = continueWithEmailButton;
        this.continueWithGoogleButton = continueWithGoogleButton;
        this.createAccountButton = createAccountButton;
        this.menuSignInViewWrapper = menuSignInViewWrapper;
        this.orDividerEnd = orDividerEnd;
        this.orDividerSignIn = orDividerSignIn;
        this.orDividerStart = orDividerStart;
        this.orDividerText = orDividerText;
        this.signInButton = signInButton;
        this.subscribeCheckbox = subscribeCheckbox;
        this.subscribeText = subscribeText;
    }
}
