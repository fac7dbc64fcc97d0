/*
 * Binds the subscriptions section in two levels. bind finds the section's container under the
 * root, then its row and label inside it. The holder keeps the outer root, so getRoot returns the
 * view bind was given, not the section.
 */
package org.syrario.android.speedtest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.syrario.android.speedtest.china.R;

/**
 * Typed references to the subscriptions section of the settings page.
 */
public final class SettingsSubscriptionsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View row;

  @NonNull
  public final View label;

  private SettingsSubscriptionsBinding(@NonNull View rootView, @NonNull View row, @NonNull View label) {
    this.rootView = rootView;
    this.row = row;
    this.label = label;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsSubscriptionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The section is its own include of the page, so its row and label are looked up in it.
      id = R.id.settings_subscriptions;
      View section = ViewBindings.findChildViewById(rootView, id);
      if (section == null) {
        break missingId;
      }

      id = R.id.row;
      // The privacy section uses the same row and label ids, so these lookups must stay scoped to
      // section to get this section's views.
      View row = ViewBindings.findChildViewById(section, id);
      if (row == null) {
        break missingId;
      }

      id = R.id.label;
      View label = ViewBindings.findChildViewById(section, id);
      if (label == null) {
        break missingId;
      }
      return new SettingsSubscriptionsBinding(rootView, row, label);
    }
    // id names whichever lookup failed, the section container included.
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
