/*
 * Binds the compare-results card's header, tooltip anchor, pager and dots row under a
 * ConstraintLayout root in a single expression. Each lookup goes through find, which throws at
 * once on a missing id, so the first absent view in argument order is the one reported.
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

/** Binds the compare-results card's layout (fragment_card_compare_results). */
public final class FragmentCardCompareResultsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final CardHeaderView compareCardHeader;
  public final View toolTipAnchor;
  public final ViewPager2 comparisonViewPager;
  public final LinearLayout dotsLayout;

  private FragmentCardCompareResultsBinding(ConstraintLayout rootView,
      CardHeaderView compareCardHeader, View toolTipAnchor, ViewPager2 comparisonViewPager,
      LinearLayout dotsLayout) {
    this.rootView = rootView;
    this.compareCardHeader = compareCardHeader;
    this.toolTipAnchor = toolTipAnchor;
    this.comparisonViewPager = comparisonViewPager;
    this.dotsLayout = dotsLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The view's type is inferred from the constructor parameter it is passed to, so an id bound to
   * a view of another class fails with ClassCastException at that call.
   */
  private static <T extends View> T find(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }

  public static FragmentCardCompareResultsBinding bind(View rootView) {
    // Java evaluates these arguments left to right, so compareCardHeader is checked first and
    // dotsLayout last.
    return new FragmentCardCompareResultsBinding((ConstraintLayout) rootView,
        find(rootView, R.id.compareCardHeader),
        find(rootView, R.id.toolTipAnchor),
        find(rootView, R.id.comparisonViewPager),
        find(rootView, R.id.dotsLayout));
  }
}
