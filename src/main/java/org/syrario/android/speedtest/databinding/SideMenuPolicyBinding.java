/*
 * Data-binds a side menu section of four included menu items plus a version text, wiring each
 * item's click to a method on a PolicyUserIntents handler. The constructor maps the inflated views
 * into a six-slot array, registers the four items as contained bindings, creates one ClickCallback
 * per item with ids 1 to 4, and marks everything dirty. executeBindings sets each item's text and
 * click listener when bit 32 is set, then forwards pending work to the included items. Clicks come
 * back through _internalCallbackOnClick, which reads the current handler at click time.
 */
package org.syrario.android.speedtest.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.syrario.android.speedtest.china.R;
import org.syrario.android.speedtest.generated.callback.ClickCallback;
import com.dranenor.mobile4.screens.main.sidemenu.policy.PolicyUserIntents;

public class SideMenuPolicyBinding extends SideMenuPolicyBindingBase implements ClickCallback.ClickListener {
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;
    private final View.OnClickListener aboutListener;
    /**
     * Bit 16 marks a handler change and bit 32 a full rebind; only bit 32 drives work in
     * executeBindings. Guarded by synchronized(this).
     */
    private long dirtyFlags;
    private final View.OnClickListener privacyPolicyListener;
    private final LinearLayout rootLayout;
    private final View.OnClickListener softwareAttributionListener;
    private final View.OnClickListener termsOfUseListener;

    public SideMenuPolicyBinding(DataBindingComponent component, View view) {
        // mapBindings fills six slots: slot 0 holds the root LinearLayout, slots 1 to 4 the
        // included menu items per INCLUDES, and slot 5 the view mapped in VIEWS_WITH_IDS.
        this(component, view, mapBindings(component, view, 6, INCLUDES, VIEWS_WITH_IDS));
    }

    // Dispatches clicks by the callback id each listener was created with
    @Override // org.syrario.android.speedtest.generated.callback.ClickCallback.ClickListener
    public final void _internalCallbackOnClick(int i, View view) {
        // The handler is read on each click, so setting or clearing it later takes effect without
        // rebinding. With a null handler the click does nothing.
        if (i == 1) {
            PolicyUserIntents handler = this.policyHandler;
            if (handler != null) {
                handler.onAboutSpeedtestClicked();
                return;
            }
            return;
        }
        if (i == 2) {
            PolicyUserIntents handler = this.policyHandler;
            if (handler != null) {
                handler.onPrivacyPolicyClicked();
                return;
            }
            return;
        }
        if (i == 3) {
            PolicyUserIntents handler = this.policyHandler;
            if (handler != null) {
                handler.onTermsOfUseClicked();
                return;
            }
            return;
        }
        // Ids other than 1 to 4 are ignored.
        if (i != 4) {
            return;
        }
        PolicyUserIntents handler = this.policyHandler;
        if (handler != null) {
            handler.onSoftwareAttributionClicked();
        }
    }

    @Override // androidx.databinding.l
    protected void executeBindings() {
        long j;
        // Flags are copied and cleared under the lock, so a setter running during this pass sets
        // bits for the next pass rather than being lost.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // When only bit 16 is set by setPolicyHandler, this block is skipped. That is enough
        // because the listeners look up the handler when clicked.
        if ((j & 32) != 0) {
            this.aboutItem.getRoot().setOnClickListener(this.aboutListener);
            this.aboutItem.setText(getRoot().getResources().getString(R.string.menu_policy_about_speedtest));
            this.softwareAttributionItem.getRoot().setOnClickListener(this.softwareAttributionListener);
            this.softwareAttributionItem.setText(getRoot().getResources().getString(R.string.menu_policy_software_attribution));
            this.privacyPolicyItem.getRoot().setOnClickListener(this.privacyPolicyListener);
            this.privacyPolicyItem.setText(getRoot().getResources().getString(R.string.menu_policy_privacy_policy));
            this.termsOfUseItem.getRoot().setOnClickListener(this.termsOfUseListener);
            this.termsOfUseItem.setText(getRoot().getResources().getString(R.string.menu_policy_terms_of_use));
        }
        // Runs on every pass, regardless of flags, so each included item applies its own pending
        // changes.
        executeBindingsOn(this.aboutItem);
        executeBindingsOn(this.privacyPolicyItem);
        executeBindingsOn(this.termsOfUseItem);
        executeBindingsOn(this.softwareAttributionItem);
    }

    @Override // androidx.databinding.l
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The section also counts as pending if any included item is.
        return this.aboutItem.hasPendingBindings() || this.privacyPolicyItem.hasPendingBindings() || this.termsOfUseItem.hasPendingBindings() || this.softwareAttributionItem.hasPendingBindings();
    }

    @Override // androidx.databinding.l
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing any pending bits with the full-rebind bit.
            this.dirtyFlags = 32L;
        }
        this.aboutItem.invalidateAll();
        this.privacyPolicyItem.invalidateAll();
        this.termsOfUseItem.invalidateAll();
        this.softwareAttributionItem.invalidateAll();
        requestRebind();
    }

    @Override // org.syrario.android.speedtest.databinding.SideMenuPolicyBindingBase
    public void setPolicyHandler(PolicyUserIntents policyUserIntents) {
        this.policyHandler = policyUserIntents;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        // Notifies observers of property 4, then asks for a rebind. The dirty bit is set first, so
        // that rebind finds it.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    private SideMenuPolicyBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 4, (SideMenuItemBinding) bindings[1], (SideMenuItemBinding) bindings[4], (SideMenuItemBinding) bindings[2], (SideMenuItemBinding) bindings[3], (TextView) bindings[5]);
        // All bits set at first; invalidateAll() below then replaces them with 32.
        this.dirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.rootLayout = linearLayout;
        linearLayout.setTag(null);
        setContainedBinding(this.aboutItem);
        setContainedBinding(this.softwareAttributionItem);
        setContainedBinding(this.privacyPolicyItem);
        setContainedBinding(this.termsOfUseItem);
        setRootTag(view);
        // Listener ids must match the branches in _internalCallbackOnClick: 1 about, 2 privacy
        // policy, 3 terms of use, 4 software attribution.
        this.termsOfUseListener = new ClickCallback(this, 3);
        this.softwareAttributionListener = new ClickCallback(this, 4);
        this.aboutListener = new ClickCallback(this, 1);
        this.privacyPolicyListener = new ClickCallback(this, 2);
        invalidateAll();
    }

    static {
        // Six slots, matching the count passed to mapBindings. Slot 0 hosts four
        // fragment_side_menu_item includes, placed in slots 1 to 4.
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(6);
        INCLUDES = includes;
        includes.setIncludes(0, new String[]{"fragment_side_menu_item", "fragment_side_menu_item", "fragment_side_menu_item", "fragment_side_menu_item"}, new int[]{1, 2, 3, 4}, new int[]{R.layout.fragment_side_menu_item, R.layout.fragment_side_menu_item, R.layout.fragment_side_menu_item, R.layout.fragment_side_menu_item});
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(R.id.side_menu_policy_version, 5);
    }
}
