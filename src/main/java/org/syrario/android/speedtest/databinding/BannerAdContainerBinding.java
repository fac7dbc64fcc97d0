/*
 * Wraps an already inflated banner ad container as a ViewBinding. There is no inflate method, and
 * bind only rejects null and casts the view to FrameLayout.
 */
package org.syrario.android.speedtest.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/** Binding of banner_ad_container.xml: the speed-test tab's banner ad slot. */
public final class BannerAdContainerBinding implements ViewBinding {
  private final FrameLayout rootView;

  private BannerAdContainerBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static BannerAdContainerBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A view that is not a FrameLayout throws a ClassCastException here.
    return new BannerAdContainerBinding((FrameLayout) rootView);
  }
}
