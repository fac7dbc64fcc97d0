/*
 * Holds the settings layout's header, privacy and troubleshooting rows, ad-free section and two
 * ConstraintLayout groups. bind looks these six up by id in declaration order and stops at the
 * first absent one, throwing with its resource name. inflate creates the layout and passes it to
 * bind. The root is kept as a plain View, so bind does no cast on it and accepts any root type.
 */
package org.syrario.android.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;
import androidx.constraintlayout.widget.Group;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.syrario.android.speedtest.china.R;

/**
 * Typed references to the settings page (fragment_settings): its header, rows and groups; the section bindings bind the same root.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Typed as View, so getRoot returns View and callers that need a specific layout type must cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View sectionHeader;

  @NonNull
  public final View privacyCenterRow;

  @NonNull
  public final View troubleshootingRow;

  @NonNull
  public final View adFreeSection;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so hiding it hides
   * all of them together; the same holds for unitsGroup.
   */
  @NonNull
  public final Group troubleshootingGroup;

  @NonNull
  public final Group unitsGroup;

  private FragmentSettingsBinding(@NonNull View rootView, @NonNull View sectionHeader, @NonNull View privacyCenterRow, @NonNull View troubleshootingRow, @NonNull View adFreeSection, @NonNull Group troubleshootingGroup, @NonNull Group unitsGroup) {
    this.rootView = rootView;
    this.sectionHeader = sectionHeader;
    this.privacyCenterRow = privacyCenterRow;
    this.troubleshootingRow = troubleshootingRow;
    this.adFreeSection = adFreeSection;
    this.troubleshootingGroup = troubleshootingGroup;
    this.unitsGroup = unitsGroup;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching, then added by hand; parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the view being sought. For
    // example, if all but units_group are found, id is units_group and the exception names it.
    missingId: {
      id = R.id.section_header;
      View sectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeader == null) {
        break missingId;
      }

      id = R.id.privacy_center_row;
      View privacyCenterRow = ViewBindings.findChildViewById(rootView, id);
      if (privacyCenterRow == null) {
        break missingId;
      }

      id = R.id.troubleshooting_row;
      View troubleshootingRow = ViewBindings.findChildViewById(rootView, id);
      if (troubleshootingRow == null) {
        break missingId;
      }

      id = R.id.ad_free_section;
      View adFreeSection = ViewBindings.findChildViewById(rootView, id);
      if (adFreeSection == null) {
        break missingId;
      }

      id = R.id.troubleshooting_group;
      Group troubleshootingGroup = ViewBindings.findChildViewById(rootView, id);
      if (troubleshootingGroup == null) {
        break missingId;
      }

      id = R.id.units_group;
      Group unitsGroup = ViewBindings.findChildViewById(rootView, id);
      if (unitsGroup == null) {
        break missingId;
      }
      // Reached only when all six lookups succeeded, so every field is non-null.
      return new FragmentSettingsBinding(rootView, sectionHeader, privacyCenterRow, troubleshootingRow, adFreeSection, troubleshootingGroup, unitsGroup);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
