/*
 * Binds a ConstraintLayout root that contains four clipping Lottie animation views numbered 1 to
 * 4. bind resolves them strictly in numeric order, stops at the first absent one and throws with
 * its resource name. When all four exist, the root itself is also exposed as loadingContainer.
 * There is no inflate method, so callers pass a root they have already inflated.
 */
package org.syrario.android.speedtest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranenor.mobile4.views.ClippingLottieAnimationView;

import org.syrario.android.speedtest.china.R;

public final class LottieLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ClippingLottieAnimationView lottieLoading1;

  @NonNull
  public final ClippingLottieAnimationView lottieLoading2;

  @NonNull
  public final ClippingLottieAnimationView lottieLoading3;

  @NonNull
  public final ClippingLottieAnimationView lottieLoading4;

  /**
   * Same object as rootView, reachable through a public field.
   */
  @NonNull
  public final ConstraintLayout loadingContainer;

  private LottieLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClippingLottieAnimationView lottieLoading1,
      @NonNull ClippingLottieAnimationView lottieLoading2,
      @NonNull ClippingLottieAnimationView lottieLoading3,
      @NonNull ClippingLottieAnimationView lottieLoading4,
      @NonNull ConstraintLayout loadingContainer) {
    this.rootView = rootView;
    this.lottieLoading1 = lottieLoading1;
    this.lottieLoading2 = lottieLoading2;
    this.lottieLoading3 = lottieLoading3;
    this.lottieLoading4 = lottieLoading4;
    this.loadingContainer = loadingContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LottieLoadingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // For example, with lottie_loading_1 and lottie_loading_2 present but lottie_loading_3 absent,
    // id is left at lottie_loading_3. The message then names that view, and lottie_loading_4 is
    // never checked.
    missingId: {
      id = R.id.lottie_loading_1;
      ClippingLottieAnimationView lottieLoading1 = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading1 == null) {
        break missingId;
      }

      id = R.id.lottie_loading_2;
      ClippingLottieAnimationView lottieLoading2 = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading2 == null) {
        break missingId;
      }

      id = R.id.lottie_loading_3;
      ClippingLottieAnimationView lottieLoading3 = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading3 == null) {
        break missingId;
      }

      id = R.id.lottie_loading_4;
      ClippingLottieAnimationView lottieLoading4 = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading4 == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed. A root that is not a ConstraintLayout
      // therefore throws ClassCastException here, but only if no child was missing.
      ConstraintLayout loadingContainer = (ConstraintLayout) rootView;

      return new LottieLoadingBinding((ConstraintLayout) rootView, lottieLoading1, lottieLoading2,
          lottieLoading3, lottieLoading4, loadingContainer);
    }
    // getResourceName turns the failing id into its resource name for the message, and it throws
    // Resources.NotFoundException if the id is unknown to those resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
