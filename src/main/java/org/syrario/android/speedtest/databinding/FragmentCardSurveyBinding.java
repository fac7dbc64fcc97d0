/*
 * Binds the survey card layout's single SurveyView under a FrameLayout root. inflate builds the
 * layout unattached, adds it to parent only on request, and passes the new root to bind.
 */
package org.syrario.android.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranenor.mobile4.views.survey.SurveyView;

import org.syrario.android.speedtest.china.R;

/** Binds the survey card's layout (fragment_card_survey): its survey view. */
public final class FragmentCardSurveyBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final SurveyView surveyView;

  private FragmentCardSurveyBinding(FrameLayout rootView, SurveyView surveyView) {
    this.rootView = rootView;
    this.surveyView = surveyView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentCardSurveyBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout parameters here, and it must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_card_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentCardSurveyBinding bind(View rootView) {
    int id = R.id.survey_view;
    SurveyView surveyView = ViewBindings.findChildViewById(rootView, id);
    // If there is no view with id survey_view, the method throws a NullPointerException naming
    // that id instead of returning.
    if (surveyView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires a FrameLayout root.
    return new FragmentCardSurveyBinding((FrameLayout) rootView, surveyView);
  }
}
