/*
 * Binds a merge layout, whose children are added straight into a caller's parent, so the binding's
 * root is that parent and not a view of its own. inflate inflates into the parent and binds the
 * parent; bind requires a single tab layout beneath the given view.
 */
package org.syrario.android.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranenor.mobile4.views.O2TabLayout;

import org.syrario.android.speedtest.china.R;

/**
 * View binding of layout/host_provider_assembly_connections_item (a merge layout, generated form):
 * the connections tab layout inside HostProviderAssemblyConnectionsItem.
 */
public final class HostProviderAssemblyConnectionsItemBinding implements ViewBinding {
  private final View rootView;
  public final O2TabLayout tabLayout;

  private HostProviderAssemblyConnectionsItemBinding(View rootView, O2TabLayout tabLayout) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static HostProviderAssemblyConnectionsItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // A merge layout cannot be inflated without a parent, so a null parent is rejected before
    // inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, which a merge layout needs; the merged children
    // become parent's own children.
    inflater.inflate(R.layout.host_provider_assembly_connections_item, parent);
    // parent is bound rather than the inflated result, since the merge root leaves no view of its
    // own.
    return bind(parent);
  }

  /**
   * rootView is expected to be the parent that holds the merged children; tab_layout is the only
   * required view.
   */
  public static HostProviderAssemblyConnectionsItemBinding bind(View rootView) {
    int id = R.id.tab_layout;
    O2TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
    if (tabLayout == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new HostProviderAssemblyConnectionsItemBinding(rootView, tabLayout);
  }
}
