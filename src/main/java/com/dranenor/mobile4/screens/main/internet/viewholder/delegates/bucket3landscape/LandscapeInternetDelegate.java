/*
 * Wraps another DiscoverViewDelegate for landscape layouts, forwarding each call and adding steps
 * to three of them. Reset also hides the results item, and bind also moves the Go button to its
 * final horizontal place. The discover animator adds the button's slide-down and a later
 * showDiscover step. The view scope is looked up afresh from the Go button whenever it is needed.
 */
package com.dranenor.mobile4.screens.main.internet.viewholder.delegates.bucket3landscape;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dranenor.mobile4.app.networkinfo.NetworkTechnology;
import com.dranenor.mobile4.screens.main.internet.viewholder.GoConnectingButtonViewHolder;
import com.dranenor.mobile4.screens.main.internet.viewholder.delegates.DiscoverViewDelegate;
import com.dranenor.mobile4.views.SuiteCompletedResultsItem;
import com.dranenor.view.viewscope.ViewScope2;
import com.dranenor.view.viewscope.ScopedAnimatorListenerAdapter;
import com.dranenor.view.viewscope.ViewScopeRegistry;
import com.dranenor.view.viewscope.animation.SafeAnimatorListenerAdapter;

import org.syrario.android.speedtest.databinding.BackgroundCurtainBinding;

public class LandscapeInternetDelegate implements DiscoverViewDelegate {
    private final DiscoverViewDelegate delegate;
    private final GoConnectingButtonViewHolder viewHolder;
    /**
     * Taken from the parent through BackgroundCurtainBinding, so the parent passed to the
     * constructor must contain the views that binding expects.
     */
    private final SuiteCompletedResultsItem resultsItem;

    public LandscapeInternetDelegate(DiscoverViewDelegate delegate,
                                     GoConnectingButtonViewHolder viewHolder,
                                     ViewGroup parent) {
        this.delegate = delegate;
        this.viewHolder = viewHolder;
        BackgroundCurtainBinding binding = BackgroundCurtainBinding.bind(parent);
        this.resultsItem = binding.resultsItem;
    }

    private ViewScope2 getViewScope() {
        Context context = viewHolder.getGoButton().getContext();
        return ViewScopeRegistry.from(context).findScope(viewHolder.getGoButton());
    }

    @Override
    public Animator createFadeOutAnimator() {
        return delegate.createFadeOutAnimator();
    }

    @Override
    public void reset() {
        delegate.reset();
        // Runs after the wrapped reset, and GONE removes the results item from layout rather than
        // only making it invisible.
        resultsItem.setVisibility(View.GONE);
    }

    @Override
    public Animator createDiscoverAnimator(DiscoverViewDelegate.DiscoverCallback callback) {
        AnimatorSet animators = new AnimatorSet();
        Animator slideDown = viewHolder.createSlideDownAnimator();
        // The end listener is tied to the Go button's scope through ScopedAnimatorListenerAdapter.
        // When the whole set ends, it calls showDiscover with a lambda that forwards to
        // callback.onFinished.
        animators.addListener(new ScopedAnimatorListenerAdapter(
                getViewScope(),
                new SafeAnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        viewHolder.showDiscover(circle -> callback.onFinished());
                    }
                }
        ));
        // The wrapped discover animator receives the same callback, so that callback can be
        // reached both from the wrapped animation and from the showDiscover lambda.
        animators.playTogether(
                slideDown,
                delegate.createDiscoverAnimator(callback)
        );
        return animators;
    }

    @Override
    public void hide() {
        delegate.hide();
    }

    @Override
    public void bind(String organization,
                     NetworkTechnology technology,
                     View.OnClickListener onHostClicked,
                     View.OnClickListener onSuggestClicked,
                     GoConnectingButtonViewHolder.ItemClickListener onGoClicked) {
        delegate.bind(
                organization,
                technology,
                onHostClicked,
                onSuggestClicked,
                onGoClicked
        );
        // Runs after the wrapped bind, so the horizontal placement is applied on top of whatever
        // that bind set up.
        viewHolder.placeInFinalHorizontalPosition(getViewScope(), null);
    }

    @Override
    public void onDestroy() {
        delegate.onDestroy();
    }
}
