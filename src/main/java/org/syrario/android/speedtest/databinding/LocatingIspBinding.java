/*
 * Binds an inflated view tree holding a Space, a Lottie animation view and a text view under a
 * ConstraintLayout root. bind requires all three children, checking bar_chart_guideline, then
 * locating_isp_animation, then locating_isp_text, and throws naming the first one missing. There
 * is no inflate method, so the layout must be inflated elsewhere before bind is called.
 */
package org.syrario.android.speedtest.databinding;

import android.view.View;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dranenor.speedtest.view.O2TextView;

import org.syrario.android.speedtest.china.R;

public final class LocatingIspBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Space barChartGuideline;

  public final LottieAnimationView locatingIspAnimation;

  public final O2TextView locatingIspText;

  private LocatingIspBinding(ConstraintLayout rootView, Space barChartGuideline,
      LottieAnimationView locatingIspAnimation, O2TextView locatingIspText) {
    this.rootView = rootView;
    this.barChartGuideline = barChartGuideline;
    this.locatingIspAnimation = locatingIspAnimation;
    this.locatingIspText = locatingIspText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LocatingIspBinding bind(View rootView) {
    // Each required lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bar_chart_guideline;
      Space barChartGuideline = (Space) ViewBindings.findChildViewById(rootView, id);
      if (barChartGuideline == null) {
        break missingId;
      }

      id = R.id.locating_isp_animation;
      LottieAnimationView locatingIspAnimation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (locatingIspAnimation == null) {
        break missingId;
      }

      id = R.id.locating_isp_text;
      O2TextView locatingIspText = (O2TextView) ViewBindings.findChildViewById(rootView, id);
      if (locatingIspText == null) {
        break missingId;
      }

      // The root is cast here and not earlier, so a root that is not a ConstraintLayout passes all
      // three lookups and fails only at this cast, with ClassCastException.
      return new LocatingIspBinding((ConstraintLayout) rootView, barChartGuideline,
          locatingIspAnimation, locatingIspText);
    }
    // Example: a tree with the Space and the animation but no text view reaches this line with id
    // set to locating_isp_text.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
