/*
 * Declares the typed fields of the side-menu home data binding and fills them once in its
 * constructor; a subclass does the view lookups and passes the results in. The first three
 * constructor arguments go unchanged to ViewDataBinding. Five of the fields are nested
 * SideMenuItemBinding holders for included menu entries rather than views. Every field is final,
 * so the references stay fixed for the binding's life.
 */
package org.syrario.android.speedtest.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dranenor.mobile4.views.PillButtonV2;
import com.dranenor.speedtest.view.O2TextView;
import com.google.android.material.button.MaterialButton;

/**
 * Base for the side-menu home binding (layout fragment_side_menu_home), in the data-binding
 * compiler's form: the views SideMenuBinding hands in, in its constructor's order.
 */
public abstract class SideMenuBaseBinding extends ViewDataBinding {
    public final AppCompatTextView createAccountCta;
    public final AppCompatTextView createAccountHomeButton;
    public final MaterialButton googleSignInButton;
    public final LinearLayout menuAccountViewWrapper;
    public final LinearLayout menuSigninViewWrapper;
    public final LinearLayout orDivider;
    public final View orDividerEnd;
    public final ConstraintLayout orDividerSignIn;
    public final View orDividerStart;
    public final O2TextView orDividerText;
    /**
     * policyItem and the other SideMenuItemBinding fields reach their include's views through that
     * nested binding, not as views of this layout.
     */
    public final SideMenuItemBinding policyItem;
    public final AppCompatTextView sideMenuAccountIdentifier;
    public final SideMenuItemBinding premiumProductsItem;
    public final SideMenuItemBinding resultsItem;
    public final SideMenuItemBinding settingsItem;
    public final PillButtonV2 sideMenuSignOutBtn;
    public final SideMenuItemBinding supportItem;
    public final MaterialButton signIn;
    public final AppCompatTextView signInPrompt;

    /**
     * Arguments are positional and several share a type: four AppCompatTextViews, three
     * LinearLayouts, two MaterialButtons, two Views and five SideMenuItemBindings are interleaved.
     * A subclass that swaps two same-typed arguments still compiles but binds the wrong view.
     */
    protected SideMenuBaseBinding(Object bindingComponent, View root, int localFieldCount,
            AppCompatTextView createAccountCta, AppCompatTextView createAccountHomeButton,
            MaterialButton googleSignInButton, LinearLayout menuAccountViewWrapper,
            LinearLayout menuSigninViewWrapper, LinearLayout orDivider, View orDividerEnd,
            ConstraintLayout orDividerSignIn, View orDividerStart, O2TextView orDividerText,
            SideMenuItemBinding policyItem, AppCompatTextView sideMenuAccountIdentifier,
            SideMenuItemBinding premiumProductsItem, SideMenuItemBinding resultsItem,
            SideMenuItemBinding settingsItem, PillButtonV2 sideMenuSignOutBtn,
            SideMenuItemBinding supportItem, MaterialButton signIn, AppCompatTextView signInPrompt) {
        // Java requires the super call first, so the view fields are assigned only afterwards and
        // the ViewDataBinding constructor cannot read them.
        super(bindingComponent, root, localFieldCount);
        this.createAccountCta = createAccountCta;
        this.createAccountHomeButton = createAccountHomeButton;
        this.googleSignInButton = googleSignInButton;
        this.menuAccountViewWrapper = menuAccountViewWrapper;
        this.menuSigninViewWrapper = menuSigninViewWrapper;
        this.orDivider = orDivider;
        this.orDividerEnd = orDividerEnd;
        this.orDividerSignIn = orDividerSignIn;
        this.orDividerStart = orDividerStart;
        this.orDividerText = orDividerText;
        this.policyItem = policyItem;
        this.sideMenuAccountIdentifier = sideMenuAccountIdentifier;
        this.premiumProductsItem = premiumProductsItem;
        this.resultsItem = resultsItem;
        this.settingsItem = settingsItem;
        this.sideMenuSignOutBtn = sideMenuSignOutBtn;
        this.supportItem = supportItem;
        this.signIn = signIn;
        this.signInPrompt = signInPrompt;
    }
}
