/*
 * Holds the root FrameLayout of survey_view and eight views inside it: a ConstraintLayout, three
 * texts, a RecyclerView and three labels. inflate creates the layout and hands its root to bind;
 * bind resolves every child through one helper, so a missing id throws before the binding exists.
 */
package org.syrario.android.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.syrario.android.speedtest.china.R;

/** Binds SurveyView's content (survey_view). */
public final class SurveyViewBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * Same object as rootView: findChildViewById searches only descendants and can't return the
   * root, so the constructor assigns it directly.
   */
  public final FrameLayout surveyViewContent;
  public final ConstraintLayout surveyViewLayout;
  public final TextView surveyViewTitle;
  public final TextView surveyViewSubtitle;
  public final TextView surveyViewConfirmation;
  public final RecyclerView surveyViewRecyclerView;
  public final TextView surveyViewStartLabel;
  public final TextView surveyViewMiddleLabel;
  public final TextView surveyViewEndLabel;

  private SurveyViewBinding(FrameLayout rootView, ConstraintLayout surveyViewLayout,
      TextView surveyViewTitle, TextView surveyViewSubtitle, TextView surveyViewConfirmation,
      RecyclerView surveyViewRecyclerView, TextView surveyViewStartLabel,
      TextView surveyViewMiddleLabel, TextView surveyViewEndLabel) {
    this.rootView = rootView;
    this.surveyViewContent = rootView;
    this.surveyViewLayout = surveyViewLayout;
    this.surveyViewTitle = surveyViewTitle;
    this.surveyViewSubtitle = surveyViewSubtitle;
    this.surveyViewConfirmation = surveyViewConfirmation;
    this.surveyViewRecyclerView = surveyViewRecyclerView;
    this.surveyViewStartLabel = surveyViewStartLabel;
    this.surveyViewMiddleLabel = surveyViewMiddleLabel;
    this.surveyViewEndLabel = surveyViewEndLabel;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static SurveyViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.survey_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The generic return type is inferred from the constructor parameter each call fills, so no cast
   * is written; a view of the wrong class under a right id fails with ClassCastException at that
   * argument, not with this message.
   */
  private static <T extends View> T find(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }

  public static SurveyViewBinding bind(View rootView) {
    // Arguments are evaluated left to right, so the root is cast first and a wrong root type fails
    // before any lookup; after that, the first missing id in argument order, such as
    // survey_view_subtitle when layout and title exist, is the one reported.
    return new SurveyViewBinding((FrameLayout) rootView,
        find(rootView, R.id.survey_view_layout),
        find(rootView, R.id.survey_view_title),
        find(rootView, R.id.survey_view_subtitle),
        find(rootView, R.id.survey_view_confirmation),
        find(rootView, R.id.survey_view_recycler_view),
        find(rootView, R.id.survey_view_start_label),
        find(rootView, R.id.survey_view_middle_label),
        find(rootView, R.id.survey_view_end_label));
  }
}
