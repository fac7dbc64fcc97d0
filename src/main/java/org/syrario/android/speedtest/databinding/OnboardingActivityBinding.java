/*
 * Binds the onboarding screen: the page pager and the included bottom bar, which gets its own
 * OnboardingBottomBarBinding nested in this one. inflate builds the view from onboarding_activity
 * and bind finds the pager, then the bar's view, then binds that bar's buttons through the bar's
 * own bind.
 */
package org.syrario.android.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.syrario.android.speedtest.china.R;

/** View binding of onboarding_activity. */
public final class OnboardingActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final OnboardingBottomBarBinding bottomBar;

  private OnboardingActivityBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 pager, @NonNull OnboardingBottomBarBinding bottomBar) {
    this.rootView = rootView;
    this.pager = pager;
    this.bottomBar = bottomBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the view is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.onboarding_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Throws NullPointerException naming the first id the view lacks. */
  @NonNull
  public static OnboardingActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      // The included bar is looked up as a plain View and then handed to its own binding.
      View bottomBarView = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarView == null) {
        break missingId;
      }
      // A failure inside the bar's bind throws from there and names skip_button or next_button,
      // not bottom_bar; the bar's root must also be a LinearLayout for its cast.
      OnboardingBottomBarBinding bottomBar = OnboardingBottomBarBinding.bind(bottomBarView);

      // The cast requires the onboarding root to be a LinearLayout, otherwise ClassCastException.
      return new OnboardingActivityBinding((LinearLayout) rootView, pager, bottomBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
