/*
 * Adds a star rating bar and a half-transparent Wi-Fi ring on top of a default rate-provider
 * delegate, forwarding every call to that delegate as well. prepareScene must run first: it binds
 * both views from the container, lets the default delegate prepare, then sets up the stars and
 * hides the ring at alpha 0. After that, constructInAnimations fades the ring to 0.5 and starts
 * the stars' fade-in once the default animator ends, while showImmediateMode jumps the ring
 * straight to 0.5. onDestroy releases the bindings.
 */
package com.dranenor.mobile4.screens.main.internet.viewholder.delegates.bucket3;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dranenor.framework.EventListener;
import com.dranenor.mobile4.screens.main.internet.viewholder.delegates.RateProviderViewHolderDelegate;
import com.dranenor.mobile4.screens.main.internet.viewlayer.event.SurveyAnswer;
import com.dranenor.mobile4.screens.main.internet.viewlayer.event.SurveyAnswerFactoryKt;
import com.dranenor.mobile4.views.RingImageView;
import com.dranenor.mobile4.views.rating.StarRatingView;
import com.dranenor.view.viewscope.ScopedAnimatorListenerAdapter;
import com.dranenor.view.viewscope.ViewScope2;
import com.dranenor.view.viewscope.ViewScopeRegistry;
import com.dranenor.view.viewscope.animation.SafeAnimatorListenerAdapter;

import org.syrario.android.speedtest.china.R;

public class RateProviderViewHolderDelegateBucket3 implements RateProviderViewHolderDelegate {

    /**
     * Wrapped delegate that still handles its own views; this class only adds the star bar and the
     * ring.
     */
    private final RateProviderViewHolderDelegate mDefaultRateProviderDelegate;

    @BindView(R.id.speedtest_completed_rating_bar)
    StarRatingView mRatingView;

    @BindView(R.id.wifi_ring_image_view)
    RingImageView mWifiRingImageView;

    /**
     * Stays null until prepareScene binds, so onDestroy has to check it before unbinding.
     */
    private Unbinder mUnbinder;

    public RateProviderViewHolderDelegateBucket3(
            final RateProviderViewHolderDelegate defaultRateProviderDelegate) {
        mDefaultRateProviderDelegate = defaultRateProviderDelegate;
    }

    @Override
    public void prepareScene(final ViewGroup container, final String connectionType,
            final EventListener<SurveyAnswer> eventListener) {
        // Must come before any use of mRatingView or mWifiRingImageView below, since both fields
        // are empty until this bind fills them.
        mUnbinder = ButterKnife.bind(this, container);

        mDefaultRateProviderDelegate.prepareScene(container, connectionType, eventListener);

        mRatingView.hideStars();
        mRatingView.setVisibility(View.VISIBLE);
        mRatingView.fillAllStars();
        // Each rating the user picks becomes a SurveyAnswer through createAnswer and goes to the
        // same listener that was handed to the default delegate.
        mRatingView.setOnRatingListener(rating -> eventListener.onEvent(
                SurveyAnswerFactoryKt.createAnswer(rating)));

        // The view is made VISIBLE but fully transparent, so the alpha animator in
        // constructInAnimations can fade it from 0 to 0.5.
        mWifiRingImageView.setAlpha(0f);
        mWifiRingImageView.setVisibility(View.VISIBLE);
    }

    @Override
    public Animator constructInAnimations() {
        // This animator is used twice: it plays inside the set below and it also triggers the star
        // fade-in when it ends.
        final Animator providerRatingsAnimator = mDefaultRateProviderDelegate.constructInAnimations();

        // Play the rating view's appear animation when the default animation ends, bound to the view's scope
        final ViewScope2 scope = ViewScopeRegistry.from(mRatingView.getContext()).findScope(
                mRatingView);
        providerRatingsAnimator.addListener(new ScopedAnimatorListenerAdapter(scope,
                new SafeAnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(final Animator animation) {
                        // Passing null means no callback runs when the stars finish fading in.
                        mRatingView.playFadeIn(null);
                    }
                }));

        final AnimatorSet animatorSet = new AnimatorSet();
        // The ring fade and the default animator start together, and the set ends when the longer
        // one does; the star fade starts later from the listener, so it doesn't count toward the
        // set's length.
        animatorSet.playTogether(
                providerRatingsAnimator,
                ObjectAnimator.ofFloat(mWifiRingImageView, View.ALPHA, 0f, 0.5f)
        );

        return animatorSet;
    }

    @Override
    public void showImmediateMode(final Integer mainScreenMode) {
        // Gives the same end state as the ring fade in constructInAnimations, with no animation.
        mWifiRingImageView.setAlpha(0.5f);
        mWifiRingImageView.setVisibility(View.VISIBLE);

        mDefaultRateProviderDelegate.showImmediateMode(mainScreenMode);
    }

    @Override
    public void setProviderRatingsAsEnabled(final boolean enabled) {
        // The default delegate's controls and the star bar both get the same enabled flag.
        mDefaultRateProviderDelegate.setProviderRatingsAsEnabled(enabled);

        mRatingView.setEnabled(enabled);
    }

    @Override
    public void onDestroy() {
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

}
