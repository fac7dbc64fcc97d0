/*
 * Handles the suite completed stage, where a native ad layout and the results item appear over the
 * curtain once testing ends. The implementation reads the gauge, both speed displays, the native
 * ad layout and the results item from BackgroundCurtainBinding. Layout depends on the bucket given
 * at construction. For the two compact buckets, bind pushes the ad layout down and makes it
 * transparent, and createMarginAnimator then moves it back to a zero top margin while fading it
 * in. reset restores the zero margin and the ad views so the next bind starts clean, and show
 * reaches the final state without animation.
 */
package com.dranenor.mobile4.screens.main.internet.viewholder.delegates;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dranenor.mobile4.app.networkinfo.NetworkTechnology;
import com.dranenor.mobile4.screens.main.internet.viewholder.HostDisplayInformationViewHolder;
import com.dranenor.mobile4.screens.main.internet.viewholder.suitecompleted.ads.nativead.NativeAdLayout;
import com.dranenor.mobile4.screens.main.internet.viewholder.suitecompleted.ads.nativead.NativeAdView;
import com.dranenor.mobile4.views.SuiteCompletedResultsItem;
import com.dranenor.speedtestengine.reporting.AutomationUsageManager;
import com.dranenor.tools.logging.Logger;
import com.dranenor.view.viewscope.ViewScope2;
import com.dranenor.view.viewscope.ScopedAnimatorListenerAdapter;
import com.dranenor.view.viewscope.ViewScopeRegistry;
import com.dranenor.view.viewscope.animation.SafeAnimatorListenerAdapter;

import java.util.ArrayList;

import org.syrario.android.speedtest.china.R;
import org.syrario.android.speedtest.databinding.BackgroundCurtainBinding;

public interface SuiteCompletedDelegate {
    void reset();

    void bind(String serverName,
              NetworkTechnology networkTechnology,
              View.OnClickListener onClickListener,
              View.OnClickListener onHistoryClicked,
              AutomationUsageManager antiGamingSettings);

    void show();

    void hide();

    NativeAdView getAdLayout();

    Animator createEntryAnimator();

    Animator createFadeOutAnimator();

    Animator createMarginAnimator();

    void setCompact(boolean isCompact);

    void onDestroy();

    class NativeAdDelegateImpl implements SuiteCompletedDelegate {
        View firstView;
        View extraView;
        View secondView;
        View thirdView;
        ConstraintLayout rootLayout;
        NativeAdLayout adLayout;
        SuiteCompletedResultsItem resultsItem;

        HostDisplayInformationViewHolder parent;
        /**
         * Compared against resource identifiers, not resource values, so callers must pass
         * R.integer identifiers such as bucket_3_h1004_port for the compact layout to apply.
         */
        private final int bucket;

        private NativeAdDelegateImpl(
                HostDisplayInformationViewHolder parent,
                int bucket,
                ViewGroup view
        ) {
            this.bucket = bucket;
            BackgroundCurtainBinding binding = BackgroundCurtainBinding.bind(view);

            firstView = binding.gauge;
            secondView = binding.downloadSpeedDisplay;
            thirdView = binding.uploadSpeedDisplay;
            adLayout = binding.nativeAdLayout;
            resultsItem = binding.suiteCompletedResultsItem;
            this.parent = parent;
        }

        public static SuiteCompletedDelegate create(
                HostDisplayInformationViewHolder parent,
                int bucket,
                ViewGroup viewGroup
        ) {
            return new NativeAdDelegateImpl(parent, bucket, viewGroup);
        }

        /**
         * Changes the existing params and sets them back, which requests a new layout pass with
         * the zero margin.
         */
        private void resetTopMargin() {
            ConstraintLayout.LayoutParams layoutParams =
                    (ConstraintLayout.LayoutParams) adLayout.getLayoutParams();
            layoutParams.topMargin = 0;
            adLayout.setLayoutParams(layoutParams);
        }

        private void showAdContainer() {
            resultsItem.setVisibility(View.VISIBLE);
            resultsItem.setAlpha(1);
        }

        private boolean isCompactBucket() {
            // True only for the two bucket_3_h1004 identifiers; any other value, including 0,
            // takes the non-compact path in bind and createMarginAnimator.
            return bucket == R.integer.bucket_3_h1004_port || bucket == R.integer.bucket_3_h1004_land;
        }

        @Override
        public Animator createFadeOutAnimator() {
            Animator animator =
                    ObjectAnimator.ofFloat(firstView, View.ALPHA, 1, 0);
            ViewScope2 scope = ViewScopeRegistry.from(firstView.getContext()).findScope(firstView);

            animator.addListener(new ScopedAnimatorListenerAdapter(scope, new SafeAnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    firstView.setVisibility(View.INVISIBLE);
                    thirdView.setVisibility(View.INVISIBLE);
                    secondView.setVisibility(View.INVISIBLE);
                }
            }));
            return animator;
        }

        @Override
        public void reset() {
            // Invisible rather than GONE, so the ad layout keeps its space; bind makes it visible
            // again.
            adLayout.setVisibility(View.INVISIBLE);
            // Zeroing the margin here keeps bind's nonzero-margin check from firing on the next
            // test.
            resetTopMargin();
            adLayout.restoreAdViews();
            resultsItem.resetState();

            // Only the landscape compact bucket removes the results item from layout; the portrait
            // one keeps it.
            if (bucket == R.integer.bucket_3_h1004_land) {
                resultsItem.setVisibility(View.GONE);
            }
        }

        @Override
        public void bind(String serverName,
                         NetworkTechnology networkTechnology,
                         View.OnClickListener onClickListener,
                         View.OnClickListener onHistoryClicked,
                         AutomationUsageManager antiGamingSettings) {

            if (isCompactBucket()) {
                // A pixel value, since LayoutParams margins are in pixels; createMarginAnimator
                // later animates from it back to 0.
                final int topMargin = 60;
                ConstraintLayout.LayoutParams layoutParams =
                        (ConstraintLayout.LayoutParams) adLayout.getLayoutParams();
                // A margin left from earlier is reported through Logger but does not stop the
                // method; the margin is overwritten with 60 either way.
                if (layoutParams.topMargin != 0) {
                    Logger.logException(
                            new IllegalStateException(
                                    "Avoid adding top margin to this view. Otherwise, the animation might get broken"));
                }
                layoutParams.topMargin = topMargin;
                adLayout.setLayoutParams(layoutParams);
                // Transparent until createMarginAnimator fades it in, even though its visibility
                // is set to VISIBLE below.
                adLayout.setAlpha(0f);
            }
            resultsItem.bindResults(
                    networkTechnology, onClickListener, onHistoryClicked, antiGamingSettings);
            adLayout.setVisibility(View.VISIBLE);
        }

        @Override
        public void show() {
            // Zeroes the margin and sets full alpha directly, matching the end values
            // createMarginAnimator reaches for compact buckets.
            resetTopMargin();
            parent.showHostDisplayInformationImmediate();
            adLayout.setAlpha(1);
            adLayout.setVisibility(View.VISIBLE);

            showAdContainer();
            resultsItem.showFinalState();
        }

        @Override
        public void hide() {
            // Hides only the gauge and speed displays; the ad layout and results item keep their
            // state.
            firstView.setVisibility(View.INVISIBLE);
            thirdView.setVisibility(View.INVISIBLE);
            secondView.setVisibility(View.INVISIBLE);
        }

        @Override
        public NativeAdView getAdLayout() {
            return adLayout;
        }

        @Override
        public Animator createEntryAnimator() {
            ArrayList<Animator> animatorList = new ArrayList<>();
            // Makes the results item visible at creation time, before the returned animator runs.
            showAdContainer();
            animatorList.add(resultsItem.createAppearAnimator());
            animatorList.add(resultsItem.createRevealAnimator());

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(animatorList);
            return animatorSet;
        }

        @Override
        public Animator createMarginAnimator() {
            // Non-compact buckets get a single-value animator with no listener, so callers can
            // play the result alongside others without checking the bucket.
            if (!isCompactBucket()) {
                return ValueAnimator.ofInt(0);
            } else {

                ConstraintLayout.LayoutParams layoutParams =
                        (ConstraintLayout.LayoutParams) adLayout.getLayoutParams();
                // Starts from the margin at creation time: 60 after a compact bind gives an
                // animation from 60 down to 0, while after show or reset it is 0 and the margin
                // does not move.
                int fromMargin = layoutParams.topMargin;
                ValueAnimator marginAnimator = ValueAnimator.ofInt(fromMargin, 0);
                marginAnimator.addUpdateListener(animation -> {
                    // Each frame writes the animated integer back into the layout params and
                    // reapplies them to trigger a relayout.
                    Integer value = (Integer) animation.getAnimatedValue();
                    ConstraintLayout.LayoutParams layParams =
                            (ConstraintLayout.LayoutParams) adLayout.getLayoutParams();
                    layParams.topMargin = value;
                    adLayout.setLayoutParams(layParams);
                });

                // Shown as soon as the animator is built, not when it starts.
                parent.showHostDisplayInformationImmediate();
                Animator fadeInAnimation =
                        ObjectAnimator.ofFloat(adLayout, View.ALPHA, 0, 1);
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(marginAnimator, fadeInAnimation);
                return animatorSet;
            }
        }

        @Override
        public void setCompact(boolean isCompact) {
        }

        @Override
        public void onDestroy() {
            // Clears the view fields; parent stays referenced, and later calls that use the views
            // throw NullPointerException.
            extraView = null;
            firstView = null;
            secondView = null;
            thirdView = null;
            rootLayout = null;
            adLayout = null;
            resultsItem = null;
        }
    }
}
