package org.syrario.android.speedtest.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dranenor.mobile4.screens.main.sidemenu.policy.PolicyUserIntents;

/**
 * Base for the policy page binding (layout fragment_side_menu_policy): four included rows, the
 * version text and the click handler that subclasses store and route clicks to.
 */
public abstract class SideMenuPolicyBindingBase extends ViewDataBinding {
    public final SideMenuItemBinding aboutItem;
    public final SideMenuItemBinding softwareAttributionItem;
    public final SideMenuItemBinding privacyPolicyItem;
    public final SideMenuItemBinding termsOfUseItem;
    public final TextView versionText;
    /**
     * May be null until set; subclasses read it when a click happens.
     */
    protected PolicyUserIntents policyHandler;

    public PolicyUserIntents getPolicyHandler() {
        return policyHandler;
    }

    public abstract void setPolicyHandler(PolicyUserIntents policyUserIntents);

    protected SideMenuPolicyBindingBase(Object component, View view, int fieldCount, SideMenuItemBinding aboutItem,
            SideMenuItemBinding softwareAttributionItem, SideMenuItemBinding privacyPolicyItem,
            SideMenuItemBinding termsOfUseItem, TextView versionText) {
        super(component, view, fieldCount);
        this.aboutItem = aboutItem;
        this.softwareAttributionItem = softwareAttributionItem;
        this.privacyPolicyItem = privacyPolicyItem;
        this.termsOfUseItem = termsOfUseItem;
        this.versionText = versionText;
    }
}
