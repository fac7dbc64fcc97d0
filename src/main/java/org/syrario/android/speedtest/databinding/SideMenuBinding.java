/*
 * Data-binding implementation for the side menu: a ScrollView root whose LinearLayout holds five
 * included item layouts plus sign-in and account views. The static tables tell mapBindings where
 * each view belongs in a 21-slot array. The constructor hands those slots to the base class,
 * registers the five item bindings as children and marks everything dirty. executeBindings then
 * gives each item its icon and text whenever flag 0x20 is set, and always lets the items run their
 * own pending bindings.
 */
package org.syrario.android.speedtest.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import org.syrario.android.speedtest.china.R;

public class SideMenuBinding extends SideMenuBaseBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the ScrollView, slot 1 the LinearLayout, slots 2 to 6 the included items and
        // slots 7 to 20 the views with IDs, 21 slots in all.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        // All five includes sit under slot 1 and use the same item layout, so their slots, 2
        // through 6, are the only thing that tells them apart.
        sIncludes.setIncludes(
            1,
            new String[] {"fragment_side_menu_item", "fragment_side_menu_item", "fragment_side_menu_item", "fragment_side_menu_item", "fragment_side_menu_item"},
            new int[] {2, 3, 4, 5, 6},
            new int[] {R.layout.fragment_side_menu_item,
                R.layout.fragment_side_menu_item,
                R.layout.fragment_side_menu_item,
                R.layout.fragment_side_menu_item,
                R.layout.fragment_side_menu_item});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.menu_signin_view_wrapper, 7);
        sViewsWithIds.put(R.id.sign_in_prompt, 8);
        sViewsWithIds.put(R.id.sign_in, 9);
        sViewsWithIds.put(R.id.or_divider_sign_in, 10);
        sViewsWithIds.put(R.id.or_divider_start, 11);
        sViewsWithIds.put(R.id.or_divider_text, 12);
        sViewsWithIds.put(R.id.or_divider_end, 13);
        sViewsWithIds.put(R.id.google_sign_in_button, 14);
        sViewsWithIds.put(R.id.create_account_cta, 15);
        sViewsWithIds.put(R.id.create_account_home_button, 16);
        sViewsWithIds.put(R.id.menu_account_view_wrapper, 17);
        sViewsWithIds.put(R.id.side_menu_account_identifier, 18);
        sViewsWithIds.put(R.id.or_divider, 19);
        sViewsWithIds.put(R.id.side_menu_sign_out_btn, 20);
    }
    // pending rebind flags; all set until the first executeBindings
    private long mDirtyFlags = -1L;
    // views
    private final ScrollView mboundView0;
    private final LinearLayout mboundView1;

    public SideMenuBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root's tree once and returns the filled slot array that the
        // private constructor below consumes.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private SideMenuBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the type of view that mapBindings put in that slot; a mismatch
        // throws ClassCastException during construction.
        super(bindingComponent, root, 5
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (com.google.android.material.button.MaterialButton) bindings[14]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[19]
            , (android.view.View) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.view.View) bindings[11]
            , (com.dranenor.speedtest.view.O2TextView) bindings[12]
            , (org.syrario.android.speedtest.databinding.SideMenuItemBinding) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (org.syrario.android.speedtest.databinding.SideMenuItemBinding) bindings[3]
            , (org.syrario.android.speedtest.databinding.SideMenuItemBinding) bindings[2]
            , (org.syrario.android.speedtest.databinding.SideMenuItemBinding) bindings[4]
            , (com.dranenor.mobile4.views.PillButtonV2) bindings[20]
            , (org.syrario.android.speedtest.databinding.SideMenuItemBinding) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registering each item as a contained binding routes that item's rebind requests through
        // this binding.
        setContainedBinding(this.policyItem);
        setContainedBinding(this.premiumProductsItem);
        setContainedBinding(this.resultsItem);
        setContainedBinding(this.settingsItem);
        setContainedBinding(this.supportItem);
        // Stores this binding on the root view so it can later be fetched from that view.
        setRootTag(root);
        // Besides invalidating the five items and scheduling the first rebind, this narrows the
        // initial -1 flags to 0x20, the only bit executeBindings reads.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the single flag this binding tests; setting it forces every item's icon
                // and text to be reapplied on the next executeBindings.
                mDirtyFlags = 0x20L;
        }
        this.resultsItem.invalidateAll();
        this.premiumProductsItem.invalidateAll();
        this.settingsItem.invalidateAll();
        this.policyItem.invalidateAll();
        this.supportItem.invalidateAll();
        // requestRebind schedules executeBindings rather than running it at once, so several
        // invalidations before it runs end in one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags are read under the same lock that invalidateAll and executeBindings use; the
        // items are then checked in turn, and the first one with pending work ends the search.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (resultsItem.hasPendingBindings()) {
            return true;
        }
        if (premiumProductsItem.hasPendingBindings()) {
            return true;
        }
        if (settingsItem.hasPendingBindings()) {
            return true;
        }
        if (policyItem.hasPendingBindings()) {
            return true;
        }
        if (supportItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means an invalidateAll that arrives while
        // bindings run sets fresh flags for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Drawables and strings are fetched fresh from the root's context and resources each
            // time the 0x20 bit is set.
            this.policyItem.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), org.syrario.android.speedtest.china.R.drawable.ic_sm_about));
            this.policyItem.setText(getRoot().getResources().getString(org.syrario.android.speedtest.china.R.string.menu_policy));
            this.premiumProductsItem.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), org.syrario.android.speedtest.china.R.drawable.ic_sm_premium_products));
            this.premiumProductsItem.setText(getRoot().getResources().getString(org.syrario.android.speedtest.china.R.string.menu_premium_products));
            this.resultsItem.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), org.syrario.android.speedtest.china.R.drawable.ic_sm_result));
            this.resultsItem.setText(getRoot().getResources().getString(org.syrario.android.speedtest.china.R.string.dranenor_speedtest_bottom_nav_results_tab));
            this.settingsItem.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), org.syrario.android.speedtest.china.R.drawable.ic_sm_settings));
            this.settingsItem.setText(getRoot().getResources().getString(org.syrario.android.speedtest.china.R.string.dranenor_speedtest_bottom_nav_settings_tab));
            this.supportItem.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), org.syrario.android.speedtest.china.R.drawable.ic_sm_support));
            this.supportItem.setText(getRoot().getResources().getString(org.syrario.android.speedtest.china.R.string.menu_support));
        }
        // The items' bindings run even when 0x20 was clear, so an item that was invalidated on its
        // own still gets updated.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.resultsItem);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.premiumProductsItem);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.settingsItem);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.policyItem);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.supportItem);
    }
}
