/*
 * Exposes the header texts, star icon, barrier, spacer, list and blurbs of a
 * ConstraintLayout-rooted tree, along with a nested FavoriteRemoveUpgradeBinding for one child.
 * bind is the only way to build it. It resolves ten children by id in a fixed order, hands one of
 * them to FavoriteRemoveUpgradeBinding.bind, and throws a NullPointerException naming the first id
 * it cannot find. There is no inflate method, so the tree must already exist.
 */
package org.syrario.android.speedtest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranenor.speedtest.view.O2TextView;
import com.dranenor.view.O2ImageView;

import org.syrario.android.speedtest.china.R;

public final class FavoriteSitesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final O2TextView addFavoritesBlurb;

  /**
   * A Barrier is a ConstraintLayout helper, so it is found by id like any other child.
   */
  @NonNull
  public final Barrier headersBarrier;

  @NonNull
  public final View favoritesSpacing;

  @NonNull
  public final O2TextView favoritesCount;

  @NonNull
  public final O2TextView favoritesHeader;

  @NonNull
  public final O2ImageView headerStar;

  @NonNull
  public final O2TextView removeFavoritesBlurb;

  /**
   * The child's own widgets are reached through this nested binding rather than through a view
   * field.
   */
  @NonNull
  public final FavoriteRemoveUpgradeBinding removeFavoritesUpgradeBlurb;

  @NonNull
  public final O2TextView signedOutCta;

  @NonNull
  public final RecyclerView siteList;

  private FavoriteSitesBinding(@NonNull ConstraintLayout rootView,
      @NonNull O2TextView addFavoritesBlurb, @NonNull Barrier headersBarrier,
      @NonNull View favoritesSpacing, @NonNull O2TextView favoritesCount,
      @NonNull O2TextView favoritesHeader, @NonNull O2ImageView headerStar,
      @NonNull O2TextView removeFavoritesBlurb,
      @NonNull FavoriteRemoveUpgradeBinding removeFavoritesUpgradeBlurb,
      @NonNull O2TextView signedOutCta, @NonNull RecyclerView siteList) {
    this.rootView = rootView;
    this.addFavoritesBlurb = addFavoritesBlurb;
    this.headersBarrier = headersBarrier;
    this.favoritesSpacing = favoritesSpacing;
    this.favoritesCount = favoritesCount;
    this.favoritesHeader = favoritesHeader;
    this.headerStar = headerStar;
    this.removeFavoritesBlurb = removeFavoritesBlurb;
    this.removeFavoritesUpgradeBlurb = removeFavoritesUpgradeBlurb;
    this.signedOutCta = signedOutCta;
    this.siteList = siteList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteSitesBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.dd_add_favorites_blurb;
      O2TextView addFavoritesBlurb = ViewBindings.findChildViewById(rootView, id);
      if (addFavoritesBlurb == null) {
        break missingId;
      }

      id = R.id.dd_favorite_headers_barrier;
      // findChildViewById returns the found view as the assigned type. A view with this id but
      // another class would therefore fail with ClassCastException at this line.
      Barrier headersBarrier = ViewBindings.findChildViewById(rootView, id);
      if (headersBarrier == null) {
        break missingId;
      }

      id = R.id.dd_favorite_spacing;
      View favoritesSpacing = ViewBindings.findChildViewById(rootView, id);
      if (favoritesSpacing == null) {
        break missingId;
      }

      id = R.id.dd_favorites_count;
      O2TextView favoritesCount = ViewBindings.findChildViewById(rootView, id);
      if (favoritesCount == null) {
        break missingId;
      }

      id = R.id.dd_favorites_header;
      O2TextView favoritesHeader = ViewBindings.findChildViewById(rootView, id);
      if (favoritesHeader == null) {
        break missingId;
      }

      id = R.id.dd_header_star;
      O2ImageView headerStar = ViewBindings.findChildViewById(rootView, id);
      if (headerStar == null) {
        break missingId;
      }

      id = R.id.dd_remove_favorites_blurb;
      O2TextView removeFavoritesBlurb = ViewBindings.findChildViewById(rootView, id);
      if (removeFavoritesBlurb == null) {
        break missingId;
      }

      id = R.id.dd_remove_favorites_upgrade_blurb;
      // Fetched as a plain View, and its inner views are only checked when the nested bind runs on
      // the next line.
      View removeFavoritesUpgradeBlurb = ViewBindings.findChildViewById(rootView, id);
      if (removeFavoritesUpgradeBlurb == null) {
        break missingId;
      }
      // This runs before signedOutCta and siteList are searched, so if the nested bind throws,
      // those two lookups never happen.
      FavoriteRemoveUpgradeBinding binding_removeFavoritesUpgradeBlurb = FavoriteRemoveUpgradeBinding.bind(removeFavoritesUpgradeBlurb);

      id = R.id.dd_signed_out_cta;
      O2TextView signedOutCta = ViewBindings.findChildViewById(rootView, id);
      if (signedOutCta == null) {
        break missingId;
      }

      // This is the last check. With every other child present but favorite_site_list absent, the
      // block breaks with id set to this value and the message names favorite_site_list.
      id = R.id.favorite_site_list;
      RecyclerView siteList = ViewBindings.findChildViewById(rootView, id);
      if (siteList == null) {
        break missingId;
      }

      // The root is cast only after all ten lookups succeed.
      return new FavoriteSitesBinding((ConstraintLayout) rootView, addFavoritesBlurb,
          headersBarrier, favoritesSpacing, favoritesCount, favoritesHeader, headerStar,
          removeFavoritesBlurb, binding_removeFavoritesUpgradeBlurb, signedOutCta, siteList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
