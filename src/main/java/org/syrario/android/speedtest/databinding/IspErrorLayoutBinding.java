package org.syrario.android.speedtest.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binds the providers' error state on a compare-results page (isp_error_layout, included by view_compare_results_page); the page
 * only shows and hides its root.
 */
public final class IspErrorLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  private IspErrorLayoutBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static IspErrorLayoutBinding bind(View rootView) {
    return new IspErrorLayoutBinding((LinearLayout) rootView);
  }
}
