package org.syrario.android.speedtest.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binds the providers' no-data state on a compare-results page (isp_no_data_layout, included by view_compare_results_page); the page
 * only shows and hides its root.
 */
public final class IspNoDataLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  private IspNoDataLayoutBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static IspNoDataLayoutBinding bind(View rootView) {
    return new IspNoDataLayoutBinding((LinearLayout) rootView);
  }
}
