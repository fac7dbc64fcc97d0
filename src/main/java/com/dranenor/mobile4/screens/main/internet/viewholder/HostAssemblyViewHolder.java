/*
 * Drives the host assembly row of the internet screen: a provider item, a server item, a dots view
 * between them and a connections item, all bound from the root view at construction. Callers bind
 * provider and server content as plain text, pending text or animated transitions, and most of
 * these calls first make the delegate's root visible. Show and hide requests build an AnimatorSet
 * that plays an icon animator on one end item, then the dots animation, then one on the other end
 * item. That set is kept in currentAnimator, and a small state field drops repeated requests; if
 * the dots view has no dots yet, the request is retried on a later global layout. The delegate
 * supplies visibility, dots mode, duration and the touch target whose click reports a server-host
 * click to the controller.
 */
package com.dranenor.mobile4.screens.main.internet.viewholder;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranenor.framework.Callback;
import com.dranenor.framework.TestAccessor;
import com.dranenor.mobile4.screens.ConnectionTypeIconFactory;
import com.dranenor.mobile4.screens.main.internet.InternetFragmentUserEventHandler;
import com.dranenor.mobile4.screens.main.internet.renderer.UiProvider;
import com.dranenor.mobile4.screens.main.internet.viewholder.delegates.HostAssemblyDelegate;
import com.dranenor.mobile4.views.BaseRingLayout;
import com.dranenor.mobile4.views.HostAssemblyDotsViewV2;
import com.dranenor.mobile4.views.HostProviderAssemblyConnectionsItem;
import com.dranenor.mobile4.views.HostProviderAssemblyProviderItem;
import com.dranenor.mobile4.views.HostProviderAssemblyServerItem;
import com.dranenor.view.viewscope.ScopedLayoutListener;
import com.dranenor.view.viewscope.ViewScope2;
import com.dranenor.view.viewscope.layout.GlobalLayoutListener;
import com.dranenor.view.viewscope.runner.ScopedAnimationRunner;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.syrario.android.speedtest.china.R;

public class HostAssemblyViewHolder extends InternetViewHolder {

    /**
     * Resting alpha for both end icons; reset and endAnimation put the icons back to it, and every
     * icon animator receives it as both pulse arguments.
     */
    private static final float DIMMED_ALPHA = 0.5f;
    @BindView(R.id.host_assembly_item_server)
    HostProviderAssemblyServerItem mServerItem;
    @BindView(R.id.host_assembly_item_provider)
    HostProviderAssemblyProviderItem mProviderItem;
    @BindView(R.id.hostAssemblyDotsView)
    HostAssemblyDotsViewV2 mHostAssemblyDotsView;
    @BindView(R.id.host_assembly_item_connections)
    HostProviderAssemblyConnectionsItem mConnectionsItem;
    /**
     * Animation state, separate from HostState: while HIDING or SHOWING, a repeated hide or show
     * call returns early, and clearHideState, clearShowState and onStop return it to IDLE.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_HIDING = 1;
    private static final int STATE_SHOWING = 2;

    /**
     * Integer constants for a host's loading stage, kept at source retention so they leave nothing
     * in the compiled class.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface HostState {

        int NONE = -1;
        int IDLE = 0;
        int PENDING = 1;
        int LOADING = 2;
        int LOADED = 3;
        int DONE = 4;
    }

    private final HostAssemblyDelegate delegate;
    private final ConnectionTypeIconFactory formatter;
    /**
     * The one animator this holder owns; each path that starts a new animation first ends the
     * previous one, and it is null when nothing is running.
     */
    private AnimatorSet currentAnimator;
    private int state = STATE_IDLE;
    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Removing the listener first makes a tap count once: later taps do nothing until
            // setServerSelectable(true) installs it again, and connection-type selection is
            // disabled in the same step.
            clearClickListener();
            InternetFragmentUserEventHandler listener = getController();
            if (listener != null) {
                listener.onServerHostClicked();
            }
        }
    };

    public HostAssemblyViewHolder(Context context,
            ViewGroup root,
            Resources resources,
            HostAssemblyDelegate delegate,
            ConnectionTypeIconFactory formatter) {
        super(context, root, resources);
        // Views must be bound before reset runs, since reset sets alpha on the server and provider
        // items.
        ButterKnife.bind(this, root);
        this.delegate = delegate;
        this.formatter = formatter;
        reset();
    }

    /**
     * Provider icon animator then server icon animator, one after the other, with no dots segment
     * between them.
     */
    private AnimatorSet createConnectAnimator() {
        AnimatorSet animator = new AnimatorSet();
        Animator dimServer = createIconAlphaAnimator(mServerItem);
        Animator dimProvider = createIconAlphaAnimator(mProviderItem);
        animator.playSequentially(dimProvider, dimServer);
        return animator;
    }

    private void runAnimation(final ViewScope2 scope, AnimatorSet animation) {
        ScopedAnimationRunner.builder()
                .setScope(scope)
                .setAnimator(animation)
                .build();
    }

    /**
     * Showing runs provider icon, dots, server icon; hiding runs the reverse order. With the
     * bucket1 delegate, showing gets mode 11 and a 300 ms duration, so the dots segment lasts 300
     * ms between the two icon animators.
     */
    private AnimatorSet createDotsAnimator(boolean showing) {
        AnimatorSet animator = new AnimatorSet();
        final int mode = delegate.getDotsMode(showing);
        Animator first, icons, last;
        final long duration = delegate.getAnimationDuration();

        if (showing) {
            first = createIconAlphaAnimator(mProviderItem);
            icons = mHostAssemblyDotsView.createAnimation(mode, duration);
            last = createIconAlphaAnimator(mServerItem);
        } else {
            first = createIconAlphaAnimator(mServerItem);
            icons = mHostAssemblyDotsView.createAnimation(mode, duration);
            last = createIconAlphaAnimator(mProviderItem);
        }
        // The duration is set again after createAnimation received it, so the dots segment always
        // lasts the delegate's duration.
        icons.setDuration(duration);

        animator.playSequentially(first, icons, last);

        return animator;
    }

    /**
     * Used when the dots view has no dots yet; the listener is tied to the scope and dots view,
     * and on layout it calls hideAssembly again, which repeats all its checks.
     */
    private void waitForLayoutHide(final ViewScope2 scope) {
        ViewTreeObserver obs = mHostAssemblyDotsView.getViewTreeObserver();
        obs.addOnGlobalLayoutListener(new ScopedLayoutListener(scope,
                mHostAssemblyDotsView,
                new GlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        hideAssembly(scope);
                    }
                }));
    }

    private void ensureDelegateVisible() {
        if (delegate.isHidden()) {
            delegate.show();
        }
    }

    private void waitForLayoutShow(final ViewScope2 scope) {
        ViewTreeObserver obs = mHostAssemblyDotsView.getViewTreeObserver();
        obs.addOnGlobalLayoutListener(new ScopedLayoutListener(scope,
                mHostAssemblyDotsView,
                new GlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        showAssembly(scope);
                    }
                }));
    }

    /**
     * Returns whether the dots view currently has dots; when it has none, show and hide defer to
     * the next global layout instead of animating.
     */
    private boolean isDotsAnimating() {
        return mHostAssemblyDotsView.hasDots();
    }

    private void animateHideDots(ViewScope2 scope) {
        currentAnimator = createDotsAnimator(false);
        runAnimation(scope, currentAnimator);
        // Set to HIDING whether or not the animator started, so further hide calls return early
        // until clearHideState or onStop.
        state = STATE_HIDING;
    }

    private void animateShowDots(ViewScope2 scope) {
        currentAnimator = createDotsAnimator(true);
        runAnimation(scope, currentAnimator);
        // Moves to SHOWING only if the animator reports started after the runner is built;
        // otherwise state is unchanged and a later showAssembly can try again.
        if (currentAnimator.isStarted()) {
            state = STATE_SHOWING;
        }
    }

    public void resetDelegate() {
        delegate.prepareForShow();
    }

    public void showConnectingMode() {
        mHostAssemblyDotsView.setConnectionMode(33);
    }

    public void showConnectedMode() {
        mHostAssemblyDotsView.setConnectionMode(31);
    }

    /**
     * Selectable means the server item shows as selected, taps on the delegate's touch target
     * reach the controller, and connection-type selection is enabled; false removes all three.
     */
    public void setServerSelectable(boolean selectable) {
        ensureDelegateVisible();
        if (selectable) {
            mServerItem.select();
            setClickListener();
        } else {
            mServerItem.deselect();
            clearClickListener();
        }
    }
    /**
     * The controller is looked up when a type is chosen, not when the listener is set, so a
     * selection made while no controller is attached is dropped.
     */
    private void setConnectionListener(HostProviderAssemblyConnectionsItem item) {
        item.setConnectionTypeSelectionListener(type -> {
            if (getController() != null) {
                getController().onConnectionModeSelected(type);
            }
        });
    }

    private void bindProviderState(UiProvider renderState) {
        mProviderItem.setShowLock(renderState.getVpnConnected());
        mProviderItem.setSubtitle(renderState.getVpnEndpoint());
    }

    public void bindProviderConnected(UiProvider renderState) {
        final String title = renderState.getProviderName();
        // The test count is passed to the icon factory's category lookup to choose the ring drawn
        // next to the provider title.
        final int connectedValue = renderState.getTestCount();

        ensureDelegateVisible();
        bindProviderState(renderState);
        mProviderItem.showTitleWithRing(title, formatter.getFromConnectionTypeCategory(connectedValue));
    }

    public void showProviderPending() {
        ensureDelegateVisible();
        mProviderItem.showTitle(getResources().getString(R.string.dranenor_speedtest_speed_display_provider_pending));
    }

    public void showProviderPendingWithCallback(final ViewScope2 scope, final Callback<Void> callback) {
        ensureDelegateVisible();
        String pendingTitle = getResources().getString(R.string.dranenor_speedtest_speed_display_provider_pending);
        mProviderItem.showTitleAnimated(pendingTitle, scope, callback);
    }

    /**
     * Same data as bindProviderConnected, but the title and ring change with an animation run in
     * the scope, and the callback is handed to the provider item.
     */
    public void bindProviderWithCallback(UiProvider renderState, final ViewScope2 scope, final Callback<Void> callback) {
        final String title = renderState.getProviderName();
        final int connectedValue = renderState.getTestCount();

        ensureDelegateVisible();
        bindProviderState(renderState);
        mProviderItem.animateTitleWithRing(title, formatter.getFromConnectionTypeCategory(connectedValue), scope, callback);
    }
    public void bindServer(String hostname, String name, boolean location) {
        ensureDelegateVisible();
        mServerItem.showContent(name, hostname, location);
    }

    public void showServerPending() {
        ensureDelegateVisible();
        mServerItem.showLoading(getResources().getString(R.string.dranenor_speedtest_speed_display_server_pending));
    }

    public void showServerPendingWithCallback(ViewScope2 scope, Callback<Void> callback) {
        ensureDelegateVisible();
        mServerItem.showLoadingAnimated(getResources().getString(R.string.dranenor_speedtest_speed_display_server_pending),
                scope,
                callback);
    }

    public void bindServerWithCallback(String hostname, String name, boolean location, ViewScope2 scope, Callback<Void> callback) {
        ensureDelegateVisible();
        mServerItem.animateContent(name, hostname, location, scope, callback);
    }


    public void showConnections() {
        mConnectionsItem.resetState();
        setConnectionListener(mConnectionsItem);
    }

    public void pauseConnections() {
        mConnectionsItem.pause();
    }

    public void resumeConnections() {
        mConnectionsItem.resume();
    }

    public void startConnections(ViewScope2 scope, Callback<Void> callback) {
        // Adapts Callback to the item's listener via a method reference, then attaches the
        // connection-type listener, which showConnectionsWithCallback does not do.
        mConnectionsItem.show(scope, callback::onResult);
        setConnectionListener(mConnectionsItem);
    }

    /**
     * Ignored while a hide is in progress; otherwise any running animation is ended, which hides
     * the dots and dims both icons before the hide animation starts.
     */
    public void hideAssembly(final ViewScope2 scope) {
        if (state == STATE_HIDING) {
            return;
        }
        endAnimation();

        if (isDotsAnimating()) {
            animateHideDots(scope);
        } else {
            waitForLayoutHide(scope);
        }
    }

    /**
     * Uses cancelAnimation rather than endAnimation, so the dots view is not touched, and then
     * dims both icons directly.
     */
    public void reset() {
        cancelAnimation();
        ensureDelegateVisible();
        mServerItem.setIconAlphaTo(DIMMED_ALPHA);
        mProviderItem.setIconAlphaTo(DIMMED_ALPHA);
    }

    /**
     * Does not change state, so a following showAssembly or hideAssembly still runs.
     */
    public void startConnectAnimation(ViewScope2 scope) {
        endAnimation();
        currentAnimator = createConnectAnimator();
        runAnimation(scope, currentAnimator);
    }

    /**
     * Mirrors hideAssembly: ignored while showing, and deferred to the next layout when the dots
     * view has no dots.
     */
    public void showAssembly(final ViewScope2 scope) {
        if (state == STATE_SHOWING) {
            return;
        }

        endAnimation();
        if (isDotsAnimating()) {
            animateShowDots(scope);
        } else {
            waitForLayoutShow(scope);
        }
    }

    @TestAccessor
    protected void cancelAnimation() {
        // Cancel is followed by end on the same set; unlike endAnimation, the dots view and icon
        // alpha are left alone here.
        if (currentAnimator != null) {
            currentAnimator.cancel();
            currentAnimator.end();
            currentAnimator = null;
        }
    }

    public void endAnimation() {
        // Views are reset only when an animator existed; with none, the dots view and icons keep
        // whatever they show.
        if (currentAnimator != null) {
            currentAnimator.cancel();
            currentAnimator = null;

            mHostAssemblyDotsView.hideDots();
            mServerItem.setIconAlphaTo(DIMMED_ALPHA);
            mProviderItem.setIconAlphaTo(DIMMED_ALPHA);
        }
    }

    public void clearHideState() {
        // Only acts while hiding, so calling it during a show leaves that animation running.
        if (state == STATE_HIDING) {
            endAnimation();
            state = STATE_IDLE;
        }
    }

    public void clearShowState() {
        if (state == STATE_SHOWING) {
            endAnimation();
            state = STATE_IDLE;
        }
    }

    public void bindProviderResult(UiProvider renderState) {
        final String title = renderState.getProviderName();
        final int connectedValue = renderState.getTestCount();

        bindProviderState(renderState);
        mProviderItem.setTitleAndRing(title, formatter.getFromConnectionTypeCategory(connectedValue));
    }

    public void bindServerName(String hostname, String title) {
        mServerItem.setTitleAndSubtitle(title, hostname);
    }

    private void clearClickListener() {
        delegate.getServerSelectionView().setOnClickListener(null);
        mConnectionsItem.disableSelection();
    }

    private void setClickListener() {
        delegate.getServerSelectionView().setOnClickListener(clickListener);
        mConnectionsItem.enableSelection();
    }

    /**
     * Both pulse bounds are the dimmed alpha.
     */
    private Animator createIconAlphaAnimator(BaseRingLayout item) {
        return item.createPulseAnimator(DIMMED_ALPHA, DIMMED_ALPHA);
    }

    @Override
    public void onDestroy() {
        // Cancels the animation before the delegate unbinds its views, then lets the base class
        // finish.
        cancelAnimation();
        delegate.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onStop() {
        // Only the state is reset; a running animator stays in currentAnimator until it is ended
        // or cancelled.
        state = STATE_IDLE;
        super.onStop();
    }

    public void clearConnections() {
        mConnectionsItem.clear();
    }

    public void showConnectionsWithCallback(final ViewScope2 scope, final Callback<Void> callback) {
        mConnectionsItem.show(scope, callback::onResult);
    }
}
