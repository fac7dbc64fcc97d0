/*
 * Binds one survey box view to its plain background, selected background and text. Each of the
 * three is found through a shared lookup helper that throws instead of returning null.
 */
package org.syrario.android.speedtest.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.syrario.android.speedtest.china.R;

/** Binds one numbered survey box (item_survey_text_box). */
public final class ItemSurveyBoxBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final View surveyItemBoxBackground;
  public final View surveyItemBoxSelectedBackground;
  public final TextView surveyItemBoxText;

  private ItemSurveyBoxBinding(FrameLayout rootView, View surveyItemBoxBackground,
      View surveyItemBoxSelectedBackground, TextView surveyItemBoxText) {
    this.rootView = rootView;
    this.surveyItemBoxBackground = surveyItemBoxBackground;
    this.surveyItemBoxSelectedBackground = surveyItemBoxSelectedBackground;
    this.surveyItemBoxText = surveyItemBoxText;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * The result type T is inferred from the constructor parameter the call feeds. A null lookup
   * throws at once with the missing id's resource name, so callers never receive null.
   */
  private static <T extends View> T find(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }

  public static ItemSurveyBoxBinding bind(View rootView) {
    // Java evaluates the arguments left to right: the root cast first, then the background,
    // selected background and text lookups. The first missing view aborts the constructor call.
    return new ItemSurveyBoxBinding((FrameLayout) rootView,
        find(rootView, R.id.survey_item_box_background),
        find(rootView, R.id.survey_item_box_selected_background),
        find(rootView, R.id.survey_item_box_text));
  }
}
