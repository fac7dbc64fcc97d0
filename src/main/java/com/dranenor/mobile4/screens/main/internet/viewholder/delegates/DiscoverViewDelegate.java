/*
 * Defines the discover stage and one implementation built from BackgroundCurtainBinding, using the
 * gauge, both speed displays and the suite completed results item. The implementation coordinates
 * GoConnectingButtonViewHolder and HostDisplayInformationViewHolder with those views. bind
 * prepares the button and fills the results item. createFadeOutAnimator fades the gauge and then
 * hides all three speed views. createDiscoverAnimator reveals the results item and hands over to
 * the presenter's discover step. hide reaches that final layout without animation, reset undoes
 * the results state and the gauge alpha, and onDestroy drops the view references.
 */
package com.dranenor.mobile4.screens.main.internet.viewholder.delegates;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.dranenor.mobile4.app.networkinfo.NetworkTechnology;
import com.dranenor.mobile4.screens.main.internet.viewholder.GoConnectingButtonViewHolder;
import com.dranenor.mobile4.screens.main.internet.viewholder.HostDisplayInformationViewHolder;
import com.dranenor.mobile4.views.SuiteCompletedResultsItem;
import com.dranenor.speedtestengine.reporting.AutomationUsageManager;
import com.dranenor.view.viewscope.ViewScope2;
import com.dranenor.view.viewscope.ScopedAnimatorListenerAdapter;
import com.dranenor.view.viewscope.ViewScopeRegistry;
import com.dranenor.view.viewscope.animation.SafeAnimatorListenerAdapter;

import java.util.ArrayList;

import org.syrario.android.speedtest.databinding.BackgroundCurtainBinding;

public interface DiscoverViewDelegate {
    /**
     * Invoked once the presenter's discover step has finished, which happens after the reveal
     * animation ends.
     */
    interface DiscoverCallback {
        void onFinished();
    }

    void reset();

    void bind(String serverName,
              NetworkTechnology networkTechnology,
              View.OnClickListener onClickListener,
              View.OnClickListener onHistoryClicked,
              GoConnectingButtonViewHolder.ItemClickListener itemClickListener);

    Animator createFadeOutAnimator();

    Animator createDiscoverAnimator(DiscoverCallback callback);

    void hide();

    void onDestroy();

    /**
     * Binds results with the AutomationUsageManager given at construction.
     */
    class DiscoverViewDelegateImpl implements DiscoverViewDelegate {
        /**
         * Passed to the results item on every bind.
         */
        private final AutomationUsageManager reporter;
        private final GoConnectingButtonViewHolder presenter;
        private final HostDisplayInformationViewHolder parentHolder;

        /**
         * Gauge, download and upload speed display from the binding; onDestroy nulls them, after
         * which any method using them throws NullPointerException.
         */
        View primaryView;
        View secondaryView;
        View tertiaryView;
        SuiteCompletedResultsItem resultsItem;

        private DiscoverViewDelegateImpl(
                GoConnectingButtonViewHolder presenter,
                HostDisplayInformationViewHolder parentHolder,
                ViewGroup view,
                AutomationUsageManager antiGamingSettings) {
            this.presenter = presenter;
            this.parentHolder = parentHolder;
            this.reporter = antiGamingSettings;

            BackgroundCurtainBinding binding = BackgroundCurtainBinding.bind(view);
            primaryView = binding.gauge;
            secondaryView = binding.downloadSpeedDisplay;
            tertiaryView = binding.uploadSpeedDisplay;
            resultsItem = binding.suiteCompletedResultsItem;
        }

        /**
         * Appear and reveal run in parallel on the results item; the item must already be visible,
         * as createDiscoverAnimator ensures through showAdContainer.
         */
        private Animator createShowAnimator() {
            ArrayList<Animator> animatorList = new ArrayList<>();
            animatorList.add(resultsItem.createAppearAnimator());
            animatorList.add(resultsItem.createRevealAnimator());
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(animatorList);
            return animatorSet;
        }

        public static DiscoverViewDelegate create(
                GoConnectingButtonViewHolder presenter,
                HostDisplayInformationViewHolder parentHolder,
                ViewGroup viewGroup,
                AutomationUsageManager antiGamingSettings) {
            return new DiscoverViewDelegateImpl(
                    presenter, parentHolder, viewGroup, antiGamingSettings);
        }

        private void showAdContainer() {
            resultsItem.setVisibility(View.VISIBLE);
            resultsItem.setAlpha(1);
        }

        @Override
        public Animator createFadeOutAnimator() {
            // Only the gauge is faded; the two speed displays stay opaque and simply disappear
            // together with it at the end.
            Animator animator = ObjectAnimator.ofFloat(primaryView, View.ALPHA, 1, 0);
            // The end listener is wrapped with the scope found for the gauge view, so the hide
            // step is tied to that view's scope.
            ViewScope2 scope = ViewScopeRegistry.from(primaryView.getContext()).findScope(primaryView);
            animator.addListener(new ScopedAnimatorListenerAdapter(scope, new SafeAnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    primaryView.setVisibility(View.INVISIBLE);
                    tertiaryView.setVisibility(View.INVISIBLE);
                    secondaryView.setVisibility(View.INVISIBLE);
                }
            }));
            return animator;
        }

        @Override
        public void reset() {
            resultsItem.resetState();
            primaryView.setAlpha(1);
            presenter.resetLayoutConstraints();
        }

        @Override
        public Animator createDiscoverAnimator(DiscoverCallback callback) {
            // These steps take effect when the animator is created, not when it starts; the host
            // information and the results item are visible even if the returned animator is never
            // run.
            parentHolder.showHostDisplayInformationImmediate();
            AnimatorSet animatorSet = new AnimatorSet();
            showAdContainer();
            Animator nativeAdAnimator = createShowAnimator();
            animatorSet.play(nativeAdAnimator);
            ViewScope2 scope = ViewScopeRegistry.from(primaryView.getContext()).findScope(primaryView);

            animatorSet.addListener(new ScopedAnimatorListenerAdapter(scope, new SafeAnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // The caller's callback waits for the presenter's discover step, not just for
                    // the reveal animation.
                    presenter.showDiscover(delegate -> callback.onFinished());
                }
            }));
            return animatorSet;
        }

        @Override
        public void hide() {
            presenter.resetAndShowConnecting();
            parentHolder.showHostDisplayInformationImmediate();

            primaryView.setVisibility(View.INVISIBLE);
            tertiaryView.setVisibility(View.INVISIBLE);
            secondaryView.setVisibility(View.INVISIBLE);

            presenter.showGoButton();
            showAdContainer();
            resultsItem.showFinalState();
        }

        @Override
        public void bind(String serverName,
                         NetworkTechnology networkTechnology,
                         View.OnClickListener onClickListener,
                         View.OnClickListener onHistoryClicked,
                         GoConnectingButtonViewHolder.ItemClickListener itemClickListener) {
            // Go animations are stopped before the listener and guideline are reset; the guideline
            // reset gets no listener.
            presenter.stopGoAnimations();
            presenter.setItemClickListener(itemClickListener);
            ViewScope2 scope = ViewScopeRegistry.from(primaryView.getContext()).findScope(primaryView);
            presenter.resetGuidelinePosition(scope, null);
            resultsItem.bindResults(
                    networkTechnology, onClickListener, onHistoryClicked, reporter);
        }

        @Override
        public void onDestroy() {
            this.primaryView = null;
            this.secondaryView = null;
            this.tertiaryView = null;
            this.resultsItem = null;
        }
    }
}
