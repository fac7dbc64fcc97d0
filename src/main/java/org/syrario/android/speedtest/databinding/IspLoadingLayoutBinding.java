package org.syrario.android.speedtest.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binds the providers' loading state on a compare-results page (isp_loading_layout, included by view_compare_results_page); the page
 * only shows and hides its root.
 */
public final class IspLoadingLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  private IspLoadingLayoutBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static IspLoadingLayoutBinding bind(View rootView) {
    return new IspLoadingLayoutBinding((LinearLayout) rootView);
  }
}
