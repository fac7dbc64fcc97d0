/*
 * Wraps another suite-completed delegate, forwards the other calls to it, and adds host assembly
 * movement to its completion animation. createCompletionAnimator plays the wrapped completion
 * animator alongside an animation that returns the host assembly layout to zero translation. When
 * the wrapped animation ends, a listener bound to the layout's view scope asks the connecting
 * button view holder to show its discover state. It reports completion to params only once that
 * state is configured. onDestroy destroys the wrapped delegate before releasing its own bindings.
 */
package com.dranenor.mobile4.screens.main.internet.viewholder.delegates.bucket3;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dranenor.framework.Callback;
import com.dranenor.framework.ConfigurationListener;
import com.dranenor.mobile4.screens.main.MainState;
import com.dranenor.mobile4.screens.main.internet.viewholder.GoConnectingButtonViewHolder;
import com.dranenor.mobile4.screens.main.internet.viewholder.delegates.SuiteCompletedViewHolderDelegate;
import com.dranenor.mobile4.screens.main.internet.viewlayer.event.InternetViewEvent;
import com.dranenor.mobile4.views.go.DiscoverAnimationDelegate;
import com.dranenor.view.viewscope.ViewScope2;
import com.dranenor.view.viewscope.ScopedAnimatorListenerAdapter;
import com.dranenor.view.viewscope.ViewScopeRegistry;

import org.syrario.android.speedtest.china.R;

public class SuiteCompletedViewHolderDelegateBucket3 implements SuiteCompletedViewHolderDelegate {

    private final SuiteCompletedViewHolderDelegate delegate;
    private final Unbinder unbinder;

    @BindView(R.id.hostAssembly_constraintLayout) View mHostAssemblyLayout;

    private final GoConnectingButtonViewHolder connectingViewHolder;

    public SuiteCompletedViewHolderDelegateBucket3(SuiteCompletedViewHolderDelegate delegate, GoConnectingButtonViewHolder connectingViewHolder, ViewGroup rootView) {
        this.delegate = delegate;
        this.connectingViewHolder = connectingViewHolder;
        unbinder = ButterKnife.bind(this, rootView);
    }

    @Override
    public void reset() {
        delegate.reset();
    }

    @Override
    public void setActive(boolean active) {
        delegate.setActive(active);
    }

    @Override
    public Animator createRevealAnimator() {
        return delegate.createRevealAnimator();
    }

    @Override
    public void bind(String title, MainState screenState, GoConnectingButtonViewHolder.ButtonOption option, Callback<InternetViewEvent> internetViewEventCallback) {
        delegate.bind(title, screenState, option, internetViewEventCallback);
    }

    @Override
    public void setValue(Integer val) {
        delegate.setValue(val);
    }

    @Override
    public Animator createCompletionAnimator(final CompletionParams params) {
        AnimatorSet set = new AnimatorSet();
        Animator delegateCompletion = delegate.createCompletionAnimator(params);

        // The scope is looked up from the layout and its context, so the layout must already be
        // bound before this method runs.
        final ViewScope2 viewScope = ViewScopeRegistry.from(mHostAssemblyLayout.getContext()).findScope(mHostAssemblyLayout);
        delegateCompletion.addListener(new ScopedAnimatorListenerAdapter(viewScope, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                // Completion is reported only after the discover display is configured, not at the
                // animation's end, so onAnimationComplete waits for both.
                connectingViewHolder.showDiscover(new ConfigurationListener<DiscoverAnimationDelegate>() {
                    @Override
                    public void onConfigured(DiscoverAnimationDelegate param) {
                        params.onAnimationComplete();
                    }
                });
            }
        }));

        // With a single value, the animator starts from the current translation, such as the
        // collapsed offset, and ends at zero.
        ObjectAnimator hostAnim = ObjectAnimator.ofFloat(
            mHostAssemblyLayout, "translationY", 0);

        // Both animations run in parallel, so the set lasts as long as the longer of the two.
        set.playTogether(delegateCompletion, hostAnim);

        return set;
    }

    @Override
    public void onDestroy() {
        // The wrapped delegate is destroyed first, then unbinding sets mHostAssemblyLayout to
        // null.
        delegate.onDestroy();
        unbinder.unbind();
    }
}
