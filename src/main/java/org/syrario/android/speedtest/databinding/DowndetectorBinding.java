/*
 * Binds a FrameLayout root to a screen that mixes required and optional children. bind checks the
 * coordinator layout, the top bar and the Lottie animation, and throws naming the first one
 * absent. The two guidelines, the nav host, the site details container and the site list fragment
 * are fetched without checks, so each is left null when absent. The top bar is not kept as a raw
 * view; it is wrapped by BackIconBinding.bind, which resolves the top bar's own children in the
 * same call.
 */
package org.syrario.android.speedtest.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dranenor.mobile4.views.BottomSheetCoordinatorLayout;

import org.syrario.android.speedtest.china.R;

public final class DowndetectorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BottomSheetCoordinatorLayout coordinatorLayout;

  /**
   * Nullable fields are the ones bind fetches without a check, so callers must test them for null
   * before use.
   */
  @Nullable
  public final Guideline coverageLottieGuideline;

  /**
   * Same object as rootView, exposed publicly under its own name.
   */
  @NonNull
  public final FrameLayout rootContainer;

  @Nullable
  public final FragmentContainerView downdetectorNavHost;

  /**
   * Holds a nested binding for the included top bar rather than the bare view.
   */
  @NonNull
  public final BackIconBinding downdetectorTopBar;

  @NonNull
  public final LottieAnimationView lottieAnimation;

  @Nullable
  public final FrameLayout siteDetailsContainer;

  @Nullable
  public final FragmentContainerView siteListFragment;

  @Nullable
  public final Guideline siteListSeparator;

  private DowndetectorBinding(@NonNull FrameLayout rootView,
      @NonNull BottomSheetCoordinatorLayout coordinatorLayout,
      @Nullable Guideline coverageLottieGuideline, @NonNull FrameLayout rootContainer,
      @Nullable FragmentContainerView downdetectorNavHost,
      @NonNull BackIconBinding downdetectorTopBar, @NonNull LottieAnimationView lottieAnimation,
      @Nullable FrameLayout siteDetailsContainer, @Nullable FragmentContainerView siteListFragment,
      @Nullable Guideline siteListSeparator) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.coverageLottieGuideline = coverageLottieGuideline;
    this.rootContainer = rootContainer;
    this.downdetectorNavHost = downdetectorNavHost;
    this.downdetectorTopBar = downdetectorTopBar;
    this.lottieAnimation = lottieAnimation;
    this.siteDetailsContainer = siteDetailsContainer;
    this.siteListFragment = siteListFragment;
    this.siteListSeparator = siteListSeparator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DowndetectorBinding bind(@NonNull View rootView) {
    // Required children break out with their id when missing; the optional ones may stay null.
    int id;
    missingId: {
      id = R.id.bottom_sheet_coordinator_layout;
      BottomSheetCoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      // Optional lookup: id is not reassigned and the result is not checked, so a missing
      // guideline becomes null and never changes which id the error message names.
      Guideline coverageLottieGuideline = ViewBindings.findChildViewById(rootView,
          R.id.coverage_lottie_guideline);

      // The root doubles as rootContainer, and the cast throws ClassCastException if the root is
      // not a FrameLayout.
      FrameLayout rootContainer = (FrameLayout) rootView;

      FragmentContainerView downdetectorNavHost = ViewBindings.findChildViewById(rootView,
          R.id.downdetectorNavHostFragment);

      id = R.id.downdetector_top_bar;
      // Fetched as a plain View first so its presence can be checked before BackIconBinding.bind
      // is applied to it.
      View downdetectorTopBar = ViewBindings.findChildViewById(rootView, id);
      if (downdetectorTopBar == null) {
        break missingId;
      }
      BackIconBinding binding_downdetectorTopBar = BackIconBinding.bind(downdetectorTopBar);

      id = R.id.lottie_animation_dd;
      LottieAnimationView lottieAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimation == null) {
        break missingId;
      }

      FrameLayout siteDetailsContainer = ViewBindings.findChildViewById(rootView,
          R.id.siteDetailsFragmentContainer);

      FragmentContainerView siteListFragment = ViewBindings.findChildViewById(rootView,
          R.id.siteListFragment);

      Guideline siteListSeparator = ViewBindings.findChildViewById(rootView,
          R.id.siteListSeparator);

      return new DowndetectorBinding((FrameLayout) rootView, coordinatorLayout,
          coverageLottieGuideline, rootContainer, downdetectorNavHost, binding_downdetectorTopBar,
          lottieAnimation, siteDetailsContainer, siteListFragment, siteListSeparator);
    }
    // Only the three checked ids can reach this point, since the optional lookups never break out
    // of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
