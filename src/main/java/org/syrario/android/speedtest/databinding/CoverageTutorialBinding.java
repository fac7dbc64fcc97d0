/*
 * Finds the five views of the coverage tutorial under a given container and keeps them as final,
 * typed fields for callers. inflate adds the layout's views straight into the parent and then
 * binds against that parent, so the parent itself becomes the root. bind can also be called alone
 * when the views are already in place. Lookups run in a fixed order, and the first missing id ends
 * the search with an exception that names it.
 */
package org.syrario.android.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import org.syrario.android.speedtest.china.R;

/**
 * Typed references to the coverage map's permission tutorial (coverage_tutorial, a merge layout
 * inflated into its dialog view).
 */
public final class CoverageTutorialBinding implements ViewBinding {
  /**
   * Holds the container the views were bound against; for this merge layout that is the parent,
   * not a view that belongs to the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LottieAnimationView coverageTutorialAnimation;

  @NonNull
  public final View coverageTutorialBackground;

  @NonNull
  public final Button coverageTutorialCancelButton;

  @NonNull
  public final LinearLayout coverageTutorialContent;

  @NonNull
  public final Button coverageTutorialOkButton;

  private CoverageTutorialBinding(@NonNull View rootView,
      @NonNull LottieAnimationView coverageTutorialAnimation,
      @NonNull View coverageTutorialBackground, @NonNull Button coverageTutorialCancelButton,
      @NonNull LinearLayout coverageTutorialContent, @NonNull Button coverageTutorialOkButton) {
    this.rootView = rootView;
    this.coverageTutorialAnimation = coverageTutorialAnimation;
    this.coverageTutorialBackground = coverageTutorialBackground;
    this.coverageTutorialCancelButton = coverageTutorialCancelButton;
    this.coverageTutorialContent = coverageTutorialContent;
    this.coverageTutorialOkButton = coverageTutorialOkButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** A merge layout: the views are added to parent, which must be given. */
  @NonNull
  public static CoverageTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // This two-argument inflate attaches the inflated children to parent, which a merge layout
    // needs because it has no root of its own to return.
    inflater.inflate(R.layout.coverage_tutorial, parent);
    // Binding against parent works because the merged views now sit directly inside it.
    return bind(parent);
  }

  @NonNull
  public static CoverageTutorialBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so the fall-through below names that one. With the
    // animation found but the background absent, the message ends in
    // ...:id/coverage_tutorial_background.
    int id = R.id.coverage_tutorial_animation;
    LottieAnimationView coverageTutorialAnimation = ViewBindings.findChildViewById(rootView, id);
    if (coverageTutorialAnimation != null) {
      id = R.id.coverage_tutorial_background;
      View coverageTutorialBackground = ViewBindings.findChildViewById(rootView, id);
      if (coverageTutorialBackground != null) {
        id = R.id.coverage_tutorial_cancel_button;
        Button coverageTutorialCancelButton = ViewBindings.findChildViewById(rootView, id);
        if (coverageTutorialCancelButton != null) {
          id = R.id.coverage_tutorial_content;
          LinearLayout coverageTutorialContent = ViewBindings.findChildViewById(rootView, id);
          if (coverageTutorialContent != null) {
            id = R.id.coverage_tutorial_ok_button;
            Button coverageTutorialOkButton = ViewBindings.findChildViewById(rootView, id);
            if (coverageTutorialOkButton != null) {
              return new CoverageTutorialBinding(rootView, coverageTutorialAnimation,
                  coverageTutorialBackground, coverageTutorialCancelButton,
                  coverageTutorialContent, coverageTutorialOkButton);
            }
          }
        }
      }
    }
    // getResourceName gives the full package:type/entry name, and the same NullPointerException is
    // thrown whichever view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
