/*
 * Binds a survey star item view to its single required star image, failing with the missing id's
 * name when the image is absent.
 */
package org.syrario.android.speedtest.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.syrario.android.speedtest.china.R;

/** Binds one survey star item (item_survey_star). */
public final class ItemSurveyStarBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageView surveyItemStar;

  private ItemSurveyStarBinding(FrameLayout rootView, ImageView surveyItemStar) {
    this.rootView = rootView;
    this.surveyItemStar = surveyItemStar;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ItemSurveyStarBinding bind(View rootView) {
    int id = R.id.survey_item_star;
    ImageView surveyItemStar = ViewBindings.findChildViewById(rootView, id);
    // Nothing is built when the star is missing; the message uses the same id that was just looked
    // up.
    if (surveyItemStar == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the root to be a FrameLayout; another root type throws ClassCastException.
    return new ItemSurveyStarBinding((FrameLayout) rootView, surveyItemStar);
  }
}
