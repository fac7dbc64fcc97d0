/*
 * Binds a ConstraintLayout that holds a PillButtonV2 and an O2TextView, both required. Only bind
 * is offered: the caller supplies a view tree that is already built, and bind checks the button id
 * and then the header id. The instance it returns holds all three views for the caller to use.
 */
package org.syrario.android.speedtest.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranenor.mobile4.views.PillButtonV2;
import com.dranenor.speedtest.view.O2TextView;

import org.syrario.android.speedtest.china.R;

public final class FavoriteRemoveUpgradeBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final PillButtonV2 favoriteRemoveUpgradeCta;

  public final O2TextView favoriteRemoveUpgradeHeader;

  private FavoriteRemoveUpgradeBinding(ConstraintLayout rootView,
      PillButtonV2 favoriteRemoveUpgradeCta, O2TextView favoriteRemoveUpgradeHeader) {
    this.rootView = rootView;
    this.favoriteRemoveUpgradeCta = favoriteRemoveUpgradeCta;
    this.favoriteRemoveUpgradeHeader = favoriteRemoveUpgradeHeader;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FavoriteRemoveUpgradeBinding bind(View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.favorite_remove_upgrade_cta;
      // findChildViewById returns null both when no child has this id and when rootView is not a
      // ViewGroup, so both cases end in the same NullPointerException.
      PillButtonV2 favoriteRemoveUpgradeCta = ViewBindings.findChildViewById(rootView, id);
      if (favoriteRemoveUpgradeCta == null) {
        break missingId;
      }

      id = R.id.favorite_remove_upgrade_header;
      O2TextView favoriteRemoveUpgradeHeader = ViewBindings.findChildViewById(rootView, id);
      if (favoriteRemoveUpgradeHeader == null) {
        break missingId;
      }

      // The cast comes last, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than the missing-view message, even when both children are
      // present.
      return new FavoriteRemoveUpgradeBinding((ConstraintLayout) rootView,
          favoriteRemoveUpgradeCta, favoriteRemoveUpgradeHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
