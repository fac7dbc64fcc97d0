/*
 * Binds a ConstraintLayout root with a guideline and a ring image view, found through the ids
 * guideline2 and imgCoverageDrawerArrow, exactly as RingArrowGuidelineAltBinding does with the
 * same ids and fields. bind tries the guideline, then the image, and throws naming the first
 * missing id; otherwise it returns a new binding.
 */
package org.syrario.android.speedtest.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranenor.mobile4.views.RingImageView;

import org.syrario.android.speedtest.china.R;

public final class RingArrowGuidelineBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Guideline guideline;

  public final RingImageView drawerArrowImage;

  private RingArrowGuidelineBinding(ConstraintLayout rootView, Guideline guideline,
      RingImageView drawerArrowImage) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.drawerArrowImage = drawerArrowImage;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static RingArrowGuidelineBinding bind(View rootView) {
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

      return new RingArrowGuidelineBinding((ConstraintLayout) rootView, guideline,
          drawerArrowImage);
    }
    // Example: a tree with guideline2 but no imgCoverageDrawerArrow reaches here with id set to
    // the image id, so the message names imgCoverageDrawerArrow.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
