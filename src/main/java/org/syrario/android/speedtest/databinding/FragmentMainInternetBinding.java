/*
 * Binds the speed-test tab layout under a ConstraintLayout root: two included layouts wrapped in
 * their own bindings, plus the card containers and the scroll view. Only bind exists here, so the
 * caller inflates the layout and passes its root in. Six ids are checked in order, and the first
 * one missing ends the search with a NullPointerException naming it.
 */
package org.syrario.android.speedtest.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.syrario.android.speedtest.china.R;

/** Binding of fragment_main_internet.xml: the speed-test tab (MainInternetFragment). */
public final class FragmentMainInternetBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Built by BannerAdContainerBinding.bind from the view with id bannerAdContainer.
   */
  public final BannerAdContainerBinding bannerAdContainer;

  public final LinearLayout cardHolder;

  public final ConstraintLayout cardHolderConstraintLayout;

  public final ScrollView cardHolderScrollView;

  public final FrameLayout speedtestCardHolder;

  /**
   * Built by TopBarBinding.bind from the view with id topBar.
   */
  public final TopBarBinding topBar;

  private FragmentMainInternetBinding(ConstraintLayout rootView,
      BannerAdContainerBinding bannerAdContainer, LinearLayout cardHolder,
      ConstraintLayout cardHolderConstraintLayout, ScrollView cardHolderScrollView,
      FrameLayout speedtestCardHolder, TopBarBinding topBar) {
    this.rootView = rootView;
    this.bannerAdContainer = bannerAdContainer;
    this.cardHolder = cardHolder;
    this.cardHolderConstraintLayout = cardHolderConstraintLayout;
    this.cardHolderScrollView = cardHolderScrollView;
    this.speedtestCardHolder = speedtestCardHolder;
    this.topBar = topBar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentMainInternetBinding bind(View rootView) {
    int id;
    // Each null breaks out with id still set to the failed lookup. So a missing
    // cardHolderScrollView is named only after the banner binding and two earlier views were
    // obtained.
    missingId: {
      id = R.id.bannerAdContainer;
      View bannerAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdContainer == null) {
        break missingId;
      }
      // The banner binding is created right after its view is found, before the remaining ids are
      // checked.
      BannerAdContainerBinding binding_bannerAdContainer =
          BannerAdContainerBinding.bind(bannerAdContainer);

      id = R.id.card_holder;
      LinearLayout cardHolder = ViewBindings.findChildViewById(rootView, id);
      if (cardHolder == null) {
        break missingId;
      }

      id = R.id.cardHolderConstraintLayout;
      ConstraintLayout cardHolderConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardHolderConstraintLayout == null) {
        break missingId;
      }

      id = R.id.cardHolderScrollView;
      ScrollView cardHolderScrollView = ViewBindings.findChildViewById(rootView, id);
      if (cardHolderScrollView == null) {
        break missingId;
      }

      id = R.id.speedtest_card_holder;
      FrameLayout speedtestCardHolder = ViewBindings.findChildViewById(rootView, id);
      if (speedtestCardHolder == null) {
        break missingId;
      }

      id = R.id.topBar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // topBar is the last lookup, so this nested binding is created only once all the other views
      // exist.
      TopBarBinding binding_topBar = TopBarBinding.bind(topBar);

      // The cast requires the layout root to be a ConstraintLayout.
      return new FragmentMainInternetBinding((ConstraintLayout) rootView,
          binding_bannerAdContainer, cardHolder, cardHolderConstraintLayout, cardHolderScrollView,
          speedtestCardHolder, binding_topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
