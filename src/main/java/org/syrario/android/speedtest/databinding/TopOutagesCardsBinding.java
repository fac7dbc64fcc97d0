/*
 * Binds a ConstraintLayout card holding four outage site views, indexed 0 to 3. bind first casts
 * the root to serve as outagesContainer, then resolves the four site views in index order and
 * throws naming the first one absent. A successful bind therefore leaves every field non-null.
 */
package org.syrario.android.speedtest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranenor.mobile4.screens.main.maininternet.cards.views.TopOutagesCardSiteView;

import org.syrario.android.speedtest.china.R;

public final class TopOutagesCardsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Alias of the root view, not a separate child.
   */
  @NonNull
  public final ConstraintLayout outagesContainer;

  @NonNull
  public final TopOutagesCardSiteView siteView0;

  @NonNull
  public final TopOutagesCardSiteView siteView1;

  @NonNull
  public final TopOutagesCardSiteView siteView2;

  @NonNull
  public final TopOutagesCardSiteView siteView3;

  private TopOutagesCardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout outagesContainer, @NonNull TopOutagesCardSiteView siteView0,
      @NonNull TopOutagesCardSiteView siteView1, @NonNull TopOutagesCardSiteView siteView2,
      @NonNull TopOutagesCardSiteView siteView3) {
    this.rootView = rootView;
    this.outagesContainer = outagesContainer;
    this.siteView0 = siteView0;
    this.siteView1 = siteView1;
    this.siteView2 = siteView2;
    this.siteView3 = siteView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopOutagesCardsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // The cast comes before any child lookup, so a root of the wrong type fails with
      // ClassCastException before any missing-view check runs.
      ConstraintLayout outagesContainer = (ConstraintLayout) rootView;

      id = R.id.top_outages_card_site_view_0;
      // Site views are required in index order. For example, if only top_outages_card_site_view_2
      // is absent, views 0 and 1 are found and the error names site view 2.
      TopOutagesCardSiteView siteView0 = ViewBindings.findChildViewById(rootView, id);
      if (siteView0 == null) {
        break missingId;
      }

      id = R.id.top_outages_card_site_view_1;
      TopOutagesCardSiteView siteView1 = ViewBindings.findChildViewById(rootView, id);
      if (siteView1 == null) {
        break missingId;
      }

      id = R.id.top_outages_card_site_view_2;
      TopOutagesCardSiteView siteView2 = ViewBindings.findChildViewById(rootView, id);
      if (siteView2 == null) {
        break missingId;
      }

      id = R.id.top_outages_card_site_view_3;
      TopOutagesCardSiteView siteView3 = ViewBindings.findChildViewById(rootView, id);
      if (siteView3 == null) {
        break missingId;
      }

      return new TopOutagesCardsBinding((ConstraintLayout) rootView, outagesContainer, siteView0,
          siteView1, siteView2, siteView3);
    }
    // id holds the last assigned lookup, which is always the failing one because every assignment
    // comes right before its check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
