/*
 * Binds the view_gauge_loading layout: a ConstraintLayout root with a plain background view and a
 * Lottie loading animation. inflate creates the layout, optionally attaches it and hands the root
 * to bind. bind resolves both children and throws naming the first required id it cannot find.
 */
package org.syrario.android.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import org.syrario.android.speedtest.china.R;

public final class GaugeLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Kept as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View loadingBackground;

  @NonNull
  public final LottieAnimationView lottieLoading;

  private GaugeLoadingBinding(@NonNull ConstraintLayout rootView, @NonNull View loadingBackground,
      @NonNull LottieAnimationView lottieLoading) {
    this.rootView = rootView;
    this.loadingBackground = loadingBackground;
    this.lottieLoading = lottieLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaugeLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, and addView then attaches explicitly. A null parent with
    // attachToParent true would fail at addView.
    View root = inflater.inflate(R.layout.view_gauge_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaugeLoadingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // loading_background is checked before lottie_loading, so when both are missing the error
    // names loading_background.
    missingId: {
      id = R.id.loading_background;
      View loadingBackground = ViewBindings.findChildViewById(rootView, id);
      if (loadingBackground == null) {
        break missingId;
      }

      id = R.id.lottie_loading;
      LottieAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws after both children were found.
      return new GaugeLoadingBinding((ConstraintLayout) rootView, loadingBackground,
          lottieLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
