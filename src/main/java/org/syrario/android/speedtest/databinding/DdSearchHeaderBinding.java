/*
 * Binds a header view tree rooted in a ConstraintLayout: two logo images, a label, three layouts
 * and a SearchView, plus a nested DdProBannerBinding built from one child. bind finds each child
 * by id in a fixed order and throws a NullPointerException naming the first absent id. The nested
 * banner is bound through its own bind, so its inner views are checked at that point in the
 * sequence.
 */
package org.syrario.android.speedtest.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranenor.speedtest.view.O2TextView;

import org.syrario.android.speedtest.china.R;

public final class DdSearchHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView logoPro;

  /**
   * A full binding rather than a View: callers reach the banner's widgets through it, and its
   * getRoot gives the banner view itself.
   */
  @NonNull
  public final DdProBannerBinding proBanner;

  @NonNull
  public final O2TextView poweredByLabel;

  @NonNull
  public final ConstraintLayout poweredByHeader;

  @NonNull
  public final ConstraintLayout searchContainer;

  @NonNull
  public final SearchView searchListView;

  private DdSearchHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView logo,
      @NonNull ImageView logoPro, @NonNull DdProBannerBinding proBanner,
      @NonNull O2TextView poweredByLabel, @NonNull ConstraintLayout poweredByHeader,
      @NonNull ConstraintLayout searchContainer, @NonNull SearchView searchListView) {
    this.rootView = rootView;
    this.logo = logo;
    this.logoPro = logoPro;
    this.proBanner = proBanner;
    this.poweredByLabel = poweredByLabel;
    this.poweredByHeader = poweredByHeader;
    this.searchContainer = searchContainer;
    this.searchListView = searchListView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DdSearchHeaderBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.dd_logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.dd_logo_pro;
      ImageView logoPro = ViewBindings.findChildViewById(rootView, id);
      if (logoPro == null) {
        break missingId;
      }

      id = R.id.dd_pro_banner;
      // Looked up as a plain View because its type is only checked when DdProBannerBinding.bind
      // casts it to ConstraintLayout.
      View proBanner = ViewBindings.findChildViewById(rootView, id);
      if (proBanner == null) {
        break missingId;
      }
      // This runs before the remaining lookups. A banner missing one of its children therefore
      // throws from the nested bind, naming the banner's child id, even when powerby_label or
      // later views are also missing.
      DdProBannerBinding binding_proBanner = DdProBannerBinding.bind(proBanner);

      id = R.id.powerby_label;
      O2TextView poweredByLabel = ViewBindings.findChildViewById(rootView, id);
      if (poweredByLabel == null) {
        break missingId;
      }

      id = R.id.poweredby_dd_header;
      ConstraintLayout poweredByHeader = ViewBindings.findChildViewById(rootView, id);
      if (poweredByHeader == null) {
        break missingId;
      }

      id = R.id.search_container;
      ConstraintLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.search_list_view;
      SearchView searchListView = ViewBindings.findChildViewById(rootView, id);
      if (searchListView == null) {
        break missingId;
      }

      // rootView is cast only here, after all seven lookups have passed.
      return new DdSearchHeaderBinding((ConstraintLayout) rootView, logo, logoPro, binding_proBanner,
          poweredByLabel, poweredByHeader, searchContainer, searchListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
