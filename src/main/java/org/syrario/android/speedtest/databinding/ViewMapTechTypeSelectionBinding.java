/*
 * inflate adds the layout's children to the parent and then binds the parent itself, so the
 * binding's root is the caller's container, not a new view. bind finds the info icon and then the
 * tab layout, throwing a NullPointerException with the ID's resource name if either is absent.
 */
package org.syrario.android.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import org.syrario.android.speedtest.china.R;

/**
 * Typed references to view_map_tech_type_selection, a merge layout inflated into its parent.
 */
public final class ViewMapTechTypeSelectionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView techTypeInfoIcon;

  @NonNull
  public final TabLayout techTypeTabs;

  private ViewMapTechTypeSelectionBinding(@NonNull View rootView,
      @NonNull ImageView techTypeInfoIcon, @NonNull TabLayout techTypeTabs) {
    this.rootView = rootView;
    this.techTypeInfoIcon = techTypeInfoIcon;
    this.techTypeTabs = techTypeTabs;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMapTechTypeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The two-argument inflate attaches to parent, so the parent must be non-null and the children
    // land in it directly.
    inflater.inflate(R.layout.view_map_tech_type_selection, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMapTechTypeSelectionBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so a missing tab layout reports id/tech_type_tabs.
    int id = R.id.tech_type_info_icon;
    ImageView techTypeInfoIcon = ViewBindings.findChildViewById(rootView, id);
    if (techTypeInfoIcon != null) {
      id = R.id.tech_type_tabs;
      TabLayout techTypeTabs = ViewBindings.findChildViewById(rootView, id);
      if (techTypeTabs != null) {
        // No cast: the root is kept as a plain View, so any container type works.
        return new ViewMapTechTypeSelectionBinding(rootView, techTypeInfoIcon, techTypeTabs);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
