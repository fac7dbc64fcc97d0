/*
 * Binds a ConstraintLayout root holding a guideline and a ring image view, looked up by the ids
 * guideline2 and imgCoverageDrawerArrow. bind checks the guideline first, then the image, and
 * throws naming the first id not found; otherwise it builds the binding through the private
 * constructor. The layout must already be inflated, since only bind is provided.
 */
package org.syrario.android.speedtest.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranenor.mobile4.views.RingImageView;

import org.syrario.android.speedtest.china.R;

public final class RingArrowGuidelineAltBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Guideline guideline;

  public final RingImageView drawerArrowImage;

  private RingArrowGuidelineAltBinding(ConstraintLayout rootView, Guideline guideline,
      RingImageView drawerArrowImage) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.drawerArrowImage = drawerArrowImage;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static RingArrowGuidelineAltBinding bind(View rootView) {
    // Each required lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.guideline2;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imgCoverageDrawerArrow;
      RingImageView drawerArrowImage = (RingImageView) ViewBindings.findChildViewById(rootView, id);
      if (drawerArrowImage == null) {
        break missingId;
      }

      // The root cast happens last, so a root of another type fails with ClassCastException only
      // after both children have been found.
      return new RingArrowGuidelineAltBinding((ConstraintLayout) rootView, guideline,
          drawerArrowImage);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
