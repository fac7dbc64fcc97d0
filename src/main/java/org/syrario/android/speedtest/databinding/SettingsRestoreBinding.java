/*
 * Binds the restore-purchases section from an inflated root. bind looks up the restore row, its
 * label and the manage-subscriptions row in that order, all as plain Views. All three are searched
 * directly under the root, so a duplicate id elsewhere under it could be returned first. When all
 * are found the holder keeps them with the root; the first missing one is named in a
 * NullPointerException.
 */
package org.syrario.android.speedtest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.syrario.android.speedtest.china.R;

/**
 * Typed references to the restore-purchases section of the settings page.
 */
public final class SettingsRestoreBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View restorePurchasesRow;

  @NonNull
  public final View restorePurchasesLabel;

  @NonNull
  public final View manageSubscriptionsRow;

  private SettingsRestoreBinding(@NonNull View rootView, @NonNull View restorePurchasesRow, @NonNull View restorePurchasesLabel, @NonNull View manageSubscriptionsRow) {
    this.rootView = rootView;
    this.restorePurchasesRow = restorePurchasesRow;
    this.restorePurchasesLabel = restorePurchasesLabel;
    this.manageSubscriptionsRow = manageSubscriptionsRow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsRestoreBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives each failed lookup a single exit, with id telling which one it was.
    missingId: {
      id = R.id.restore_purchases_row;
      View restorePurchasesRow = ViewBindings.findChildViewById(rootView, id);
      if (restorePurchasesRow == null) {
        break missingId;
      }

      id = R.id.restore_purchases_label;
      View restorePurchasesLabel = ViewBindings.findChildViewById(rootView, id);
      if (restorePurchasesLabel == null) {
        break missingId;
      }

      id = R.id.manage_subscriptions_row;
      View manageSubscriptionsRow = ViewBindings.findChildViewById(rootView, id);
      if (manageSubscriptionsRow == null) {
        break missingId;
      }
      // The constructor takes the views in the same order as the lookups above.
      return new SettingsRestoreBinding(rootView, restorePurchasesRow, restorePurchasesLabel, manageSubscriptionsRow);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
