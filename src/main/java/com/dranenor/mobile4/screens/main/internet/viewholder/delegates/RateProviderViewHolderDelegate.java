/*
 * Drives the provider-rating card shown after a speed test. prepareScene binds the view fields to
 * the given layout, sets the texts to zero alpha and the stars hidden, and turns each star rating
 * into a SurveyAnswer for the listener. From there, constructInAnimations fades the two texts in
 * and plays the star fade-in when they finish, while showImmediateMode jumps straight to the final
 * state with an optional earlier rating. prepareScene must run first, because every other method
 * except onDestroy reads fields that only the binding fills.
 */
package com.dranenor.mobile4.screens.main.internet.viewholder.delegates;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dranenor.framework.EventListener;
import com.dranenor.mobile4.screens.main.internet.viewlayer.event.SurveyAnswer;
import com.dranenor.mobile4.screens.main.internet.viewlayer.event.SurveyAnswerFactoryKt;
import com.dranenor.mobile4.views.rating.StarRatingView;
import com.dranenor.mobile4.views.survey.SurveyView;
import com.dranenor.view.viewscope.ScopedAnimatorListenerAdapter;
import com.dranenor.view.viewscope.ViewScope2;
import com.dranenor.view.viewscope.ViewScopeRegistry;
import com.dranenor.view.viewscope.animation.SafeAnimatorListenerAdapter;

import org.syrario.android.speedtest.china.R;

/**
 * Encapsulate the rate provider suite card animations and visual state changes.
 */
public interface RateProviderViewHolderDelegate {

    /**
     * Returns the card's entry animation unstarted; the caller decides when to start it.
     */
    Animator constructInAnimations();

    void onDestroy();

    /**
     * set up view state to be ready for animation
     * @param convertView
     */
    void prepareScene(ViewGroup convertView, String providerDisplayName, EventListener<SurveyAnswer> eventListener);

    /**
     * Make all views visible without animation
     */
    void showImmediateMode(Integer legacyProviderRating);

    /**
     * @param enabled set if rating values can be selected
     */
    void setProviderRatingsAsEnabled(boolean enabled);

    /**
     * Holds no state of its own beyond the bound views, the saved root layout and the unbinder,
     * all set in prepareScene.
     */
    class RateProviderViewHolderDelegateImpl implements RateProviderViewHolderDelegate {

        /**
         * Root of the bound card, kept so its visibility can be set after binding and dropped in
         * onDestroy.
         */
        private View mRateProviderLayout;

        @BindView(R.id.speedtest_completed_rating_bar)
        StarRatingView mRatingView;
        @BindView(R.id.speedtest_completed_carrier_text_view)
        TextView mCarrierTextView;
        @BindView(R.id.rate_your_carrier_text_view)
        TextView mRateYourCarrierTextView;
        @Nullable
        @BindView(R.id.speedtestCompletedSurvey)
        SurveyView mSurvey;

        /**
         * Stays null until prepareScene binds, so onDestroy can tell whether there is anything to
         * release.
         */
        private Unbinder mUnbinder;

        /**
         * Instances come only from defaultRateProviderInstance.
         */
        private RateProviderViewHolderDelegateImpl() {}

        public static RateProviderViewHolderDelegate defaultRateProviderInstance() {
            return new RateProviderViewHolderDelegateImpl();
        }

        @Override
        public Animator constructInAnimations() {

            // Both fades start from alpha 0, the same value prepareScene sets, so the texts do not
            // flash visible before fading.
            ObjectAnimator mRateYourCarrierAnimator = ObjectAnimator.ofFloat(mRateYourCarrierTextView, View.ALPHA, 0.f, 1.f);
            ObjectAnimator mCarrierAnimator = ObjectAnimator.ofFloat(mCarrierTextView, View.ALPHA, 0.f, 1.f);
            // The carrier name begins 70 ms after the rate-your-carrier text, giving a small
            // stagger inside the shared set.
            mCarrierAnimator.setStartDelay(70L);

            AnimatorSet animatorSet = new AnimatorSet();
            // Perform some explicit animations using the Star Rating View.
            final ViewScope2 scope = ViewScopeRegistry.from(mRatingView.getContext()).findScope(mRatingView);
            animatorSet.addListener(new ScopedAnimatorListenerAdapter(
                    scope,
                    new SafeAnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // The stars, hidden in prepareScene, fade in only after both text
                            // fades have ended.
                            mRatingView.playFadeIn(null);
                        }
                    }));

            // Both animators start together; with the 70 ms delay the set ends when the carrier
            // fade ends.
            animatorSet.playTogether(mCarrierAnimator, mRateYourCarrierAnimator);

            return animatorSet;
        }

        @Override
        public void onDestroy() {
            // Skipped when prepareScene never ran; calling onDestroy twice after a bind would
            // reach the unbinder's already-cleared exception.
            if (mUnbinder != null) mUnbinder.unbind();
            mRateProviderLayout = null;
        }

        @Override
        public void prepareScene(ViewGroup convertView, String providerDisplayName, EventListener<SurveyAnswer> eventListener) {
            // save the rootview so we can safely set its visibility later
            mRateProviderLayout = convertView;
            // Binding has to come before any field access below, since the view fields are null
            // until then.
            mUnbinder = ButterKnife.bind(this, mRateProviderLayout);
            mCarrierTextView.setText(providerDisplayName);
            mCarrierTextView.setAlpha(0f);
            mRateYourCarrierTextView.setAlpha(0f);

            mRatingView.hideStars();

            mCarrierTextView.setVisibility(View.VISIBLE);
            mRateYourCarrierTextView.setVisibility(View.VISIBLE);
            mRatingView.setVisibility(View.VISIBLE);

            mRatingView.fillAllStars();
            // Every rating the star view reports becomes a SurveyAnswer through createAnswer and
            // goes to the listener given here.
            mRatingView.setOnRatingListener((rating) -> {
                eventListener.onEvent(SurveyAnswerFactoryKt.createAnswer(rating));
            });
            mRateProviderLayout.setVisibility(View.VISIBLE);

            // Optional in the layout, so absent surveys are simply skipped.
            if (mSurvey != null) {
                mSurvey.setVisibility(View.GONE);
            }
        }

        @Override
        public void showImmediateMode(Integer legacyProviderRating) {
            mCarrierTextView.setAlpha(1.f);
            mCarrierTextView.setVisibility(View.VISIBLE);
            mRateYourCarrierTextView.setAlpha(1.f);
            mRateYourCarrierTextView.setVisibility(View.VISIBLE);
            mRatingView.setVisibility(View.VISIBLE);
            mRatingView.showStars();

            // Shifts the stored rating down by one before passing it on, for example 3 gives
            // setRating(2); a null rating is passed as -1.
            int rating = legacyProviderRating == null ? -1 : legacyProviderRating - 1;
            mRatingView.setRating(rating);
        }

        @Override
        public void setProviderRatingsAsEnabled(boolean enabled) {
            // Only toggles the rating view, leaving the text views as they are.
            mRatingView.setEnabled(enabled);
        }
    }
}
