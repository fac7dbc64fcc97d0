/*
 * Binds an inflated comparison card made of a header view, a ViewPager2 and a LinearLayout of dots
 * under a ConstraintLayout root. bind checks the three children in order (header, pager, dots) and
 * stops at the first missing one by breaking out of the labeled block to the throw. On success it
 * hands everything to the private constructor, passing the root twice, as rootView and as
 * rootLayout.
 */
package org.syrario.android.speedtest.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dranenor.mobile4.screens.main.maininternet.cards.views.CardHeaderView;

import org.syrario.android.speedtest.china.R;

public final class ComparisonCardBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final CardHeaderView compareCardHeader;

  public final ConstraintLayout rootLayout;

  public final ViewPager2 comparisonViewPager;

  public final LinearLayout dotsLayout;

  private ComparisonCardBinding(ConstraintLayout rootView, CardHeaderView compareCardHeader,
      ConstraintLayout rootLayout, ViewPager2 comparisonViewPager, LinearLayout dotsLayout) {
    this.rootView = rootView;
    this.compareCardHeader = compareCardHeader;
    this.rootLayout = rootLayout;
    this.comparisonViewPager = comparisonViewPager;
    this.dotsLayout = dotsLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ComparisonCardBinding bind(View rootView) {
    // Each required lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.compare_card_header;
      CardHeaderView compareCardHeader = (CardHeaderView) ViewBindings.findChildViewById(rootView, id);
      if (compareCardHeader == null) {
        break missingId;
      }

      // This cast never yields null, so it needs no check; a root that is not a ConstraintLayout
      // fails here with ClassCastException rather than with the missing-view error.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.comparison_view_pager;
      ViewPager2 comparisonViewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (comparisonViewPager == null) {
        break missingId;
      }

      id = R.id.dots_layout;
      LinearLayout dotsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (dotsLayout == null) {
        break missingId;
      }

      return new ComparisonCardBinding((ConstraintLayout) rootView, compareCardHeader, rootLayout,
          comparisonViewPager, dotsLayout);
    }
    // Reached only through a break, when id still holds the lookup that failed; for example, a
    // missing pager gives the full resource name for comparison_view_pager.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
