/*
 * Binds a survey view and three other views found under the same root, leaving the root itself
 * untyped so any container can hold them. bind searches the survey first and then the other three,
 * and only a complete set yields a binding.
 */
package org.syrario.android.speedtest.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranenor.mobile4.views.survey.SurveyView;

import org.syrario.android.speedtest.china.R;

/**
 * View binding (generated form) of the end-of-test rate-provider area when it shows a survey
 * (SurveyViewHolderDelegate): the survey view and the three star-card views it replaces (carrier
 * name, "rate your carrier", star rating), which the survey hides.
 */
public final class SurveyLayoutBinding implements ViewBinding {
    /**
     * Kept as the View passed to bind, with no cast, so bind puts no limit on the root's type.
     */
    private final View rootView;
    public final SurveyView surveyView;
    /**
     * The three extra views are typed only as View, so callers get the base View API and nothing
     * subclass-specific.
     */
    public final View firstHiddenView;
    public final View secondHiddenView;
    public final View thirdHiddenView;

    private SurveyLayoutBinding(View rootView, SurveyView surveyView, View firstHiddenView,
            View secondHiddenView, View thirdHiddenView) {
        this.rootView = rootView;
        this.surveyView = surveyView;
        this.firstHiddenView = firstHiddenView;
        this.secondHiddenView = secondHiddenView;
        this.thirdHiddenView = thirdHiddenView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static SurveyLayoutBinding bind(View rootView) {
        int id;
        // Breaking out of the block skips the constructor; id then names the first absent view,
        // e.g. rate_your_carrier_text_view when the survey and carrier text exist.
        missingId: {
            id = R.id.speedtestCompletedSurvey;
            SurveyView surveyView = ViewBindings.findChildViewById(rootView, id);
            if (surveyView == null) {
                break missingId;
            }
            id = R.id.speedtest_completed_carrier_text_view;
            View firstHiddenView = ViewBindings.findChildViewById(rootView, id);
            if (firstHiddenView == null) {
                break missingId;
            }
            id = R.id.rate_your_carrier_text_view;
            View secondHiddenView = ViewBindings.findChildViewById(rootView, id);
            if (secondHiddenView == null) {
                break missingId;
            }
            id = R.id.speedtest_completed_rating_bar;
            View thirdHiddenView = ViewBindings.findChildViewById(rootView, id);
            if (thirdHiddenView == null) {
                break missingId;
            }
            return new SurveyLayoutBinding(rootView, surveyView, firstHiddenView, secondHiddenView,
                    thirdHiddenView);
        }
        // getResourceName turns the numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
