/*
 * Drives the views of the internet test screen: it builds a set of view holders from a factory
 * against one root view, then moves them between go, connecting, ping, download, upload,
 * suite-completed, cancel and error layouts. Every public display call asks mVLDelegate for the
 * next VLState, stores it through updateViewLayerState and so notifies the registered listeners.
 * The holders are then told to change at once or to animate. Animated variants first publish an
 * in-between state and publish the final state from an animation callback wrapped in a
 * ScopedAnimatorListenerAdapter tied to mTransitionsViewScope. setViewHierarchy must run before
 * any other display call, because it creates every holder, the transition scope and the
 * accessibility helper; onStop releases that scope and unregisters from mLifecycle.
 */
package com.dranenor.mobile4.screens.main.internet;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

import com.dranenor.framework.ConfigurationListener;
import com.dranenor.framework.EventListener;
import com.dranenor.framework.ListenersBase;
import com.dranenor.framework.VisibleForTesting;
import com.dranenor.lang.Duplicable;
import com.dranenor.mobile4.app.data.survey.NPSSurveyTestType;
import com.dranenor.mobile4.app.networkinfo.NetworkTechnology;
import com.dranenor.mobile4.screens.ContextualIndicatorDisplayState;
import com.dranenor.mobile4.screens.NetworkStatusDisplayState;
import com.dranenor.mobile4.screens.ViewVisibility;
import com.dranenor.mobile4.screens.ViewLayer;
import com.dranenor.mobile4.screens.main.RSContextualIndicator;
import com.dranenor.mobile4.screens.main.RSProvider;
import com.dranenor.mobile4.screens.main.RSServer;
import com.dranenor.mobile4.screens.main.RSTestResult;
import com.dranenor.mobile4.screens.main.RSTransferTestResult;
import com.dranenor.mobile4.screens.main.internet.renderer.LoadableRenderer.LoadState;
import com.dranenor.mobile4.screens.main.internet.renderer.UiProvider;
import com.dranenor.mobile4.screens.main.internet.viewholder.BackgroundCurtainViewHolder;
import com.dranenor.mobile4.screens.main.internet.viewholder.BottomSheetViewHolder;
import com.dranenor.mobile4.screens.main.internet.viewholder.CancelOngoingSuiteViewHolder;
import com.dranenor.mobile4.screens.main.internet.viewholder.ContextualIndicatorsViewHolder;
import com.dranenor.mobile4.screens.main.internet.viewholder.ErrorViewHolder;
import com.dranenor.mobile4.screens.main.internet.viewholder.GoConnectingButtonViewHolder;
import com.dranenor.mobile4.screens.main.internet.viewholder.ResultsAnimationViewHolder;
import com.dranenor.mobile4.screens.main.internet.viewholder.GoToPingCompleteViewHolder;
import com.dranenor.mobile4.screens.main.internet.viewholder.HostDisplayInformationViewHolder;
import com.dranenor.mobile4.screens.main.internet.viewholder.InternetFragmentViewHolderFactory;
import com.dranenor.mobile4.screens.main.internet.viewholder.InternetTransferTestViewHolder;
import com.dranenor.mobile4.screens.main.internet.viewholder.NetworkStatusViewHolder;
import com.dranenor.mobile4.screens.main.internet.viewholder.ResultsAssemblyViewHolder;
import com.dranenor.mobile4.screens.main.internet.viewholder.TestIDViewHolder;
import com.dranenor.mobile4.screens.main.internet.viewholder.VpnUsageDataDisclaimerViewHolder;
import com.dranenor.mobile4.screens.main.internet.viewholder.suitecompleted.SuiteCompletedViewHolder;
import com.dranenor.mobile4.screens.main.internet.viewholder.suitecompleted.ads.SuiteCompletedAdsEnabledViewHolder;
import com.dranenor.mobile4.screens.main.navigation.OnBackPressHandler;
import com.dranenor.networkstatus.main.NetworkStatusUiState;
import com.dranenor.speedtestengine.reporting.AutomationUsageManager;
import com.dranenor.view.viewscope.ChildViewScope;
import com.dranenor.view.viewscope.ScopedAnimatorListenerAdapter;
import com.dranenor.view.viewscope.ViewScope2;
import com.dranenor.view.viewscope.LifecycleObserver;
import com.dranenor.view.viewscope.animation.SafeAnimatorListenerAdapter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class InternetFragmentViewLayer
        implements ViewLayer<InternetFragmentViewLayer.VLState>, LifecycleObserver, OnBackPressHandler {

    /**
     * Parent scope. The transition scope is a child of it, its getState decides whether
     * transferTransitionViewScopeAndRebindViewHolders rebuilds that child, and setViewHierarchy
     * passes it as the transient scope, so onStop removes from it exactly the listeners
     * configureViewHolders added there.
     */
    private final ViewScope2 mLifecycle;
    /**
     * Receives every new VLState synchronously from updateViewLayerState, and the current one
     * again from addListener and setViewHierarchy.
     */
    @VisibleForTesting
    protected final VLStateListeners mViewStateChangeListeners = new VLStateListeners();
    /**
     * Computes each next VLState from the current one. Apart from the field initializer, the layer
     * never builds a state itself, so all layout rules live in these transition methods.
     */
    private final InternetStateTransitions mVLDelegate = new InternetStateTransitions();
    /**
     * Created in setViewHierarchy, detached by stopAllTransitionsAndRefreshViewStateToIdle,
     * replaced in transferTransitionViewScopeAndRebindViewHolders and released in onStop.
     * Animation listeners read this field when they are built, so one built after a rebind binds
     * to the new scope.
     */
    private ChildViewScope mTransitionsViewScope;
    private final InternetFragmentViewHolderFactory mViewHolderFactory;

    // Initial state of the view layer object
    private VLState mViewLayerState = new VLState();

    /**
     * Despite its name this holds a ResultsAnimationViewHolder. It resets and shows the Go button,
     * runs the connecting ping animation and plays both restart animations.
     */
    private ResultsAnimationViewHolder mGoToConnectingViewHolder;
    private GoToPingCompleteViewHolder mGoToPingCompleteViewHolder;
    private ResultsAssemblyViewHolder mResultsAssemblyViewHolder;
    private InternetTransferTestViewHolder mInternetTransferTestViewHolder;
    private GoConnectingButtonViewHolder mGoConnectingButtonViewHolder;
    /**
     * Only one of the two suite-completed holders is driven on any path: the AdsEnabled method
     * variants use this one, and the AdsDisabled variants use the next one.
     */
    private SuiteCompletedAdsEnabledViewHolder mSuiteCompletedAdsEnabledViewHolder;
    private SuiteCompletedViewHolder mSuiteCompletedNoAdsViewHolder;
    private VpnUsageDataDisclaimerViewHolder mVpnUsageDataDisclaimerViewHolder;
    private BottomSheetViewHolder mBottomSheetViewHolder;
    private BackgroundCurtainViewHolder mBackgroundCurtainViewHolder;
    /**
     * The cancel and error holders are not on the transition scope. configureViewHolders registers
     * them on the transient scope, and onStop removes them from mLifecycle.
     */
    private CancelOngoingSuiteViewHolder mCancelOngoingSuiteViewHolder;
    private ErrorViewHolder mErrorViewHolder;

    private TestIDViewHolder mTestIDViewHolder;

    private NetworkStatusViewHolder mNetworkStatusViewHolder;
    private HostDisplayInformationViewHolder mHostDisplayInformationViewHolder;
    private ContextualIndicatorsViewHolder mContextualIndicatorsViewHolder;

    private final AutomationUsageManager mAutomationUsageManager;

    /**
     * Created in setViewHierarchy after the holders exist. Announcements go through it for
     * connecting, ping, download and upload stages and their results.
     */
    private InternetFragmentA11y mA11Helper;

    /**
     * Only stores collaborators; no view or scope exists until setViewHierarchy, so every display
     * method before then would hit null holders.
     */
    public InternetFragmentViewLayer(ViewScope2 lifecycle,
            InternetFragmentViewHolderFactory viewHolderFactory,
            AutomationUsageManager automationUsageManager) {
        mLifecycle = lifecycle;
        mViewHolderFactory = viewHolderFactory;
        mAutomationUsageManager = automationUsageManager;
    }

    /**
     * Registers 13 holders as listeners of the given scope, so they follow that scope's lifecycle.
     * Curtain, cancel and error holders are left out because configureViewHolders puts them on the
     * transient scope instead. The same set is re-registered each time the transition scope is
     * rebuilt.
     */
    private void bindViewHoldersToTransitionScope(ViewScope2 transitionViewScope) {
        transitionViewScope.addListener(mGoToConnectingViewHolder);
        transitionViewScope.addListener(mGoToPingCompleteViewHolder);
        transitionViewScope.addListener(mResultsAssemblyViewHolder);
        transitionViewScope.addListener(mInternetTransferTestViewHolder);
        transitionViewScope.addListener(mGoConnectingButtonViewHolder);
        transitionViewScope.addListener(mSuiteCompletedAdsEnabledViewHolder);
        transitionViewScope.addListener(mSuiteCompletedNoAdsViewHolder);
        transitionViewScope.addListener(mVpnUsageDataDisclaimerViewHolder);
        transitionViewScope.addListener(mBottomSheetViewHolder);
        transitionViewScope.addListener(mTestIDViewHolder);
        transitionViewScope.addListener(mNetworkStatusViewHolder);
        transitionViewScope.addListener(mHostDisplayInformationViewHolder);
        transitionViewScope.addListener(mContextualIndicatorsViewHolder);
    }

    /**
     * Only the transfer test, results assembly and ads-enabled suite holders get the single/multi
     * flag; the Go button rebinds its colors either way, and the no-ads suite holder is not
     * recoloured.
     */
    private void configureViewHoldersWithConnectionColors(boolean isSingleConnection) {
        mGoConnectingButtonViewHolder.bindColors();
        mInternetTransferTestViewHolder.configureViewsWithConnectionColors(isSingleConnection);
        mResultsAssemblyViewHolder.configureViewsWithConnectionColors(isSingleConnection);
        mSuiteCompletedAdsEnabledViewHolder.configureViewsWithConnectionColors(isSingleConnection);
    }

    /**
     * The two delegate calls are composed before publishing, so listeners get a single
     * notification with the grouped-visible default state. The curtain background is set before
     * that state goes out.
     */
    private void displayReconnectingImmediate(ViewScope2 currentScopeToBindGoButton) {
        mGoToConnectingViewHolder.resetAndRelayout(currentScopeToBindGoButton);

        VLState newState = mVLDelegate.showDefault(mViewLayerState);
        mBackgroundCurtainViewHolder.setBackgroundImmediate();
        updateViewLayerState(mVLDelegate.applyGroupVisibility(newState, ViewVisibility.Visible));
    }

    /**
     * A null provider yields UNKNOWN_TECHNOLOGY, so both suite-completed prepareLayout calls can
     * take a missing provider.
     */
    private NetworkTechnology getO2NetworkInfoOrUnknown(RSProvider provider) {
        return provider == null ? NetworkTechnology.UNKNOWN_TECHNOLOGY : provider.getNetworkInfo();
    }

    /**
     * A null provider or a provider with a null name both give the empty literal, so prepareLayout
     * is never handed null from here.
     */
    private String getProviderNameOrEmpty(RSProvider provider) {
        return provider == null || provider.getName() == null ? "" : provider.getName();
    }

    /**
     * Touches views only and publishes no VLState; each caller publishes its own state. Views are
     * reset before the Go button is shown, so it appears over cleared results.
     */
    private void refreshViewStateToIdle() {
        // Reset views to initial state
        resetViewsState();
        // Display Go Button
        mGoToConnectingViewHolder.resetAndShow();
    }

    /**
     * The ads-enabled suite holder is reset while the no-ads one is only hidden. Transfer,
     * results, curtain, test ID, host info and contextual indicators are reset as well.
     */
    private void resetViewsState() {
        mInternetTransferTestViewHolder.resetViews();
        mResultsAssemblyViewHolder.resetViews();
        mSuiteCompletedAdsEnabledViewHolder.resetViews();
        mSuiteCompletedNoAdsViewHolder.hide();
        mBackgroundCurtainViewHolder.resetViews();
        mTestIDViewHolder.resetViews();
        mHostDisplayInformationViewHolder.resetViews();
        mContextualIndicatorsViewHolder.resetViews();
    }

    /**
     * Writes the download ping first and then the upload ping; each is skipped on its own when its
     * latency is null.
     */
    private void showDownloadPingAndUploadPingImmediateMode(RSTestResult testResults) {
        showDownloadPingImmediate(testResults.getDownloadResult());
        showUploadPingImmediate(testResults.getUploadResult());
    }

    /**
     * A null latency leaves whatever ping value the view already shows.
     */
    private void showDownloadPingImmediate(RSTransferTestResult results) {
        if (results.getLatency() != null) {
            mResultsAssemblyViewHolder.showDownloadPingValueImmediate(results.getLatency());
        }
    }

    /**
     * With no download bps, only the placeholder is shown and the ping and personal-best steps are
     * skipped. The upload slot is enabled in both branches, so a missing download never blocks the
     * upload display.
     */
    private void showDownloadValueInImmediateMode(RSTestResult testResults) {
        RSTransferTestResult downloadResult = testResults.getDownloadResult();
        if (downloadResult.getBpsValue() == null) {
            mResultsAssemblyViewHolder.showDownloadPlaceholder();
        } else {
            mResultsAssemblyViewHolder.showDownloadResultImmediate(downloadResult.getBpsValue());
            showDownloadPingImmediate(downloadResult);
            // May publish showSecondary when the download is a personal best, so this immediate
            // path can notify listeners once more.
            showDownloadPersonalBestImmediate(testResults);
        }
        mResultsAssemblyViewHolder.enableUploadResultImmediate();
    }

    /**
     * The error code is passed through unchanged. The callback the error holder fires for this
     * dialog starts the recovery in showFreshStateAfterError.
     */
    private void showErrorMessageDialog(int errorCause) {
        mErrorViewHolder.showErrorDialog(errorCause, new ConfigurationListener<ErrorViewHolder>() {
            @Override
            public void onConfigured(ErrorViewHolder viewHolder) {
                showFreshStateAfterError();
            }
        });
    }

    /**
     * Shared by displayGoLayoutWithTransition and showCancelSuiteLayoutWithTransition. The
     * snapshot is taken before noneHidingLayout runs, because the fade-out callback needs the
     * suite-completed visibility as it was before cancelling, whether or not the delegate changes
     * the current state in place.
     */
    private void showFadeOutFadeInTransitionToIdleState() {
        final VLState previousState = mViewLayerState.duplicate();
        VLState newState = mVLDelegate.noneHidingLayout(mViewLayerState);
        updateViewLayerState(newState);
        EventListener onFadeOutFinished = new EventListener<CancelOngoingSuiteViewHolder>() {
            @Override
            public void onEvent(CancelOngoingSuiteViewHolder viewHolder) {
                // Runs only after the fade-out: it detaches the transition scope, resets the views
                // to idle, then starts the fade-in, which rebuilds the scope.
                stopAllTransitionsAndRefreshViewStateToIdle();
                showFreshStateAfterCancel();
                // If the suite-completed layout was visible or still animating in when cancel
                // began, the ads-enabled holder is told it was dismissed; the no-ads holder gets
                // no such call.
                if (VLState.peekSuiteCompletedState(previousState).isVisibleOrTransitioningTo()) {
                    mSuiteCompletedAdsEnabledViewHolder.onViewDismissed();
                }
            }
        };
        mCancelOngoingSuiteViewHolder.fadeOutViewHierarchy(onFadeOutFinished);
    }

    /**
     * The previous step left the transition scope detached, so a fresh scope is built and the
     * holders rebound before showPrimaryNone is published. Any animation started later binds to
     * the new scope.
     */
    private void showFreshStateAfterCancel() {
        EventListener onFadeInFinished = new EventListener<CancelOngoingSuiteViewHolder>() {
            @Override
            public void onEvent(CancelOngoingSuiteViewHolder viewHolder) {
                transferTransitionViewScopeAndRebindViewHolders();
                VLState newState = mVLDelegate.showPrimaryNone(mViewLayerState);
                updateViewLayerState(newState);
            }
        };
        mCancelOngoingSuiteViewHolder.fadeInViewHierarchy(onFadeInFinished);
    }

    /**
     * Publishes transitionQuaternaryGone before the error content fades back in. Once the fade-in
     * is done, the transition scope is rebuilt and resetPrimary ends the error flow.
     */
    private void showFreshStateAfterError() {
        VLState newState;
        newState = mVLDelegate.transitionQuaternaryGone(mViewLayerState);
        updateViewLayerState(newState);
        ConfigurationListener<ErrorViewHolder> onFadeInFinished = new ConfigurationListener<ErrorViewHolder>() {
            @Override
            public void onConfigured(ErrorViewHolder viewHolder) {
                transferTransitionViewScopeAndRebindViewHolders();
                VLState newState = mVLDelegate.resetPrimary(mViewLayerState);
                updateViewLayerState(newState);
            }
        };
        mErrorViewHolder.showContent(onFadeInFinished);
    }

    /**
     * Null ping or jitter values are skipped one by one, but the download slot is enabled in every
     * case, so the next stage can always show.
     */
    private void showPingAndJitterInImmediateMode(RSTestResult testResults) {
        if (testResults.getPingValue() != null) {
            mResultsAssemblyViewHolder.showPingValueImmediate(testResults.getPingValue());
        }
        if (testResults.getJitterValue() != null) {
            mResultsAssemblyViewHolder.showJitterValueImmediate(testResults.getJitterValue());
        }
        mResultsAssemblyViewHolder.enableDownloadResultImmediate();
    }

    /**
     * The first of three chained animations after the gauge arc: results assembly, then transfer
     * ready, then download enabling. The announcement needs both values; intValue() drops any
     * fraction, so with floating-point boxes a ping of 12.7 is announced as 12.
     */
    private void showPingAndJitterWithTransition(final RSTestResult testResults) {
        ResultsAssemblyViewHolder.ResultsAssemblyTransitionListener animationListener =
                new ResultsAssemblyViewHolder.ResultsAssemblyTransitionListener() {
                    @Override
                    public void onTransitionDone() {
                        showTransferTestReadyTransition();
                        if (testResults.getPingValue() != null && testResults.getJitterValue() != null) {
                            mA11Helper.announcePingCompleteState(testResults.getPingValue().intValue(),
                                    testResults.getJitterValue().intValue());
                        }
                    }
                };

        mResultsAssemblyViewHolder.showPingAndJitterCompletedTransition(
                mTransitionsViewScope,
                testResults.getPingValue(),
                testResults.getJitterValue(),
                animationListener
        );
    }

    /**
     * Fills all results at once for a suite that is already complete. The graph is drawn and then
     * hidden straight away, and the host display information is shown last.
     */
    private void showResultsAssemblyValuesImmediateMode(RSTestResult testResults) {
        showPingAndJitterInImmediateMode(testResults);
        showDownloadValueInImmediateMode(testResults);
        showUploadAndJitterValueInImmediateMode(testResults);
        showDownloadPingAndUploadPingImmediateMode(testResults);
        mInternetTransferTestViewHolder.showGraphImmediate(testResults, false);
        mInternetTransferTestViewHolder.hideGraphImmediate();
        mHostDisplayInformationViewHolder.showHostDisplayInformationImmediate();
    }

    /**
     * The inner adapter is built inside the outer onAnimationEnd, so it reads
     * mTransitionsViewScope at that moment. showBasic is published and the download stage
     * announced only after both animations finish.
     */
    private void showTransferTestReadyTransition() {
        SafeAnimatorListenerAdapter downloadTransitionListener =
                new SafeAnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        mBottomSheetViewHolder.resetAnimation();
                        mResultsAssemblyViewHolder.enableDownloadResultWithAnimation(
                                new ScopedAnimatorListenerAdapter(mTransitionsViewScope, new SafeAnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        VLState newState = mVLDelegate.showBasic(mViewLayerState);
                                        updateViewLayerState(newState);
                                        mA11Helper.announceDownloadState();
                                    }
                                })
                        );
                    }
                };

        mInternetTransferTestViewHolder.showTransferTestReadyWithTransition(
                new ScopedAnimatorListenerAdapter(mTransitionsViewScope, downloadTransitionListener)
        );
    }

    /**
     * Mirrors the download path: a null bps gives the upload placeholder only; otherwise the
     * value, the upload personal best and both ping values are shown.
     */
    private void showUploadAndJitterValueInImmediateMode(RSTestResult testResults) {
        RSTransferTestResult uploadResult = testResults.getUploadResult();

        if (uploadResult.getBpsValue() == null) {
            mResultsAssemblyViewHolder.showUploadPlaceholder();
        } else {
            mResultsAssemblyViewHolder.showUploadResultImmediate(uploadResult.getBpsValue());
            showUploadPersonalBestImmediate(testResults);
            showDownloadPingAndUploadPingImmediateMode(testResults);
        }
    }

    /**
     * A null upload latency leaves the displayed upload ping unchanged.
     */
    private void showUploadPingImmediate(RSTransferTestResult results) {
        if (results.getLatency() != null) {
            mResultsAssemblyViewHolder.showUploadPingValueImmediate(results.getLatency());
        }
    }

    /**
     * The scope is detached first, so the animations bound to it are cut off from further scope
     * events before the views are reset. It stays detached until
     * transferTransitionViewScopeAndRebindViewHolders replaces it.
     */
    private void stopAllTransitionsAndRefreshViewStateToIdle() {
        mTransitionsViewScope.detach();
        refreshViewStateToIdle();
    }

    private void transferTransitionViewScopeAndRebindViewHolders() {
        int currentLifecycleState = mLifecycle.getState();
        // Rebind only for lifecycle states other than 2 and 0
        if (currentLifecycleState != 2 &&
                currentLifecycleState != 0) {
            // The old child scope is released before the new one is created, started and given the
            // 13 holders again. In the two excluded lifecycle states nothing changes and the old
            // scope stays in mTransitionsViewScope.
            mTransitionsViewScope.release();
            mTransitionsViewScope = new ChildViewScope(mLifecycle);
            mTransitionsViewScope.onStart();
            bindViewHoldersToTransitionScope(mTransitionsViewScope);
        }
    }

    /**
     * Both callers pass the download result first and the upload result second; only
     * isDownloadTransferStage tells the stage apart (true from updateDownloadStage, false from
     * updateUploadStage).
     */
    private void updateGaugeReading(
            RSTransferTestResult transfer,
            RSTransferTestResult otherTransfer,
            boolean animate,
            boolean isDownloadTransferStage
    ) {
        mInternetTransferTestViewHolder.updateGaugeReading(transfer, otherTransfer, animate, isDownloadTransferStage);
    }

    /**
     * The only reassignment of mViewLayerState after construction. Listeners are called
     * synchronously on every call, even when the new state equals the old one, so any
     * deduplication is theirs to do with VLState.equals.
     */
    private void updateViewLayerState(VLState newState) {
        mViewLayerState = newState;
        notifyViewStateChange();
    }

    private void notifyViewStateChange() {
        mViewStateChangeListeners.notifyViewStateChange(mViewLayerState);
    }

    /**
     * Notifies every registered listener, not just the new one, so existing listeners also receive
     * the current state again.
     */
    @Override
    public void addListener(ViewLayerStateListener<VLState> listener) {
        mViewStateChangeListeners.addListener(listener);
        notifyViewStateChange();
    }

    /**
     * Changes no VLState; only the bottom sheet and the host display holder get the provider.
     */
    public void changeHostAssemblyProviderSection(UiProvider uiProvider) {
        mBottomSheetViewHolder.bindProvider(uiProvider);
        mHostDisplayInformationViewHolder.updateProviderData(uiProvider);
    }

    /**
     * Uses the two-argument bindServer with no favorite flag and no state change, unlike the
     * setHostAssemblyServerAs methods.
     */
    public void changeHostAssemblyServer(RSServer server) {
        mBottomSheetViewHolder.bindServer(server.getName(), server.getSponsor());
    }

    /**
     * Multi-connection maps to the bottom sheet's setDownloadMode, and the next method maps
     * single-connection to setUploadMode.
     */
    public void configureDotsForMultiConnection() {
        mBottomSheetViewHolder.setDownloadMode();
    }

    public void configureDotsForSingleConnection() {
        mBottomSheetViewHolder.setUploadMode();
    }

    /**
     * Builds 16 holders from the factory, all against the same root. The curtain, cancel, error
     * holders and this layer itself go on the transient scope; the other 13 go on the transition
     * scope. The holders must exist before the scope binding runs, because addListener receives
     * the field values.
     */
    @VisibleForTesting
    protected void configureViewHolders(ViewGroup viewHierarchyRoot,
            ViewScope2 transientViewsScope, ViewScope2 transitionViewScope) {
        mGoToConnectingViewHolder = mViewHolderFactory.createGoToConnectingViewHolder(
                viewHierarchyRoot);
        mGoToPingCompleteViewHolder = mViewHolderFactory.createGoToPingCompleteViewHolder(
                viewHierarchyRoot);
        mResultsAssemblyViewHolder = mViewHolderFactory.createResultsAssemblyViewHolder(
                viewHierarchyRoot);
        mInternetTransferTestViewHolder = mViewHolderFactory
                .createInternetTransferViewHolder(viewHierarchyRoot);
        mGoConnectingButtonViewHolder = mViewHolderFactory.createGoConnectingButtonViewHolder(
                viewHierarchyRoot);
        mSuiteCompletedAdsEnabledViewHolder =
                mViewHolderFactory.createSuiteCompletedAdsEnabledViewHolder(
                        viewHierarchyRoot);
        mSuiteCompletedNoAdsViewHolder = mViewHolderFactory.createSuiteCompletedViewHolder(
                viewHierarchyRoot);
        mBackgroundCurtainViewHolder = mViewHolderFactory.createBackgroundViewHolder(
                viewHierarchyRoot);
        mVpnUsageDataDisclaimerViewHolder = mViewHolderFactory
                .createVpnDataUsageViewHolder(viewHierarchyRoot);
        mBottomSheetViewHolder = mViewHolderFactory.createBottomSheetViewHolder(viewHierarchyRoot);
        mTestIDViewHolder = mViewHolderFactory.createTestIDViewHolder(viewHierarchyRoot);
        mNetworkStatusViewHolder = mViewHolderFactory.createNetworkStatusViewHolder(
                viewHierarchyRoot);
        mHostDisplayInformationViewHolder =
                mViewHolderFactory.createHostDisplayInformationViewHolder(
                        viewHierarchyRoot);
        mContextualIndicatorsViewHolder = mViewHolderFactory.createContextualIndicatorsViewHolder(
                viewHierarchyRoot);

        transientViewsScope.addListener(mBackgroundCurtainViewHolder);
        bindViewHoldersToTransitionScope(transitionViewScope);

        mCancelOngoingSuiteViewHolder = mViewHolderFactory.createCancelOngoingSuiteViewHolder(
                viewHierarchyRoot);
        transientViewsScope.addListener(mCancelOngoingSuiteViewHolder);
        mErrorViewHolder = mViewHolderFactory.createErrorViewHolder(viewHierarchyRoot);
        transientViewsScope.addListener(mErrorViewHolder);
        // Registering the layer gives it onStart, onStop and onDestroy from the transient scope,
        // and onStop is where that registration is undone.
        transientViewsScope.addListener(this);
    }

    public void displayConnectingLayoutAsImmediate() {
        // Transition to connecting.
        VLState newState = mVLDelegate.showCompact(mViewLayerState);
        updateViewLayerState(newState);
        mGoToConnectingViewHolder.showPlacedPending(mTransitionsViewScope);
        mA11Helper.announceConnectingState();
    }

    /**
     * Publishes completeTransition now and showCompact only when the ping animation ends. The end
     * callback checks the current connecting-button state, so if a cancel or error changed it
     * meanwhile, the callback leaves the state alone. The connecting stage is announced at once
     * and the ping stage only on completion.
     */
    public void displayConnectingLayoutAsTransition() {
        VLState newState = mVLDelegate.completeTransition(mViewLayerState);
        updateViewLayerState(newState);

        final SafeAnimatorListenerAdapter original = new SafeAnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (mViewLayerState.getConnectingButtonState().isTransitioningToVisible()) {
                    VLState newState = mVLDelegate.showCompact(mViewLayerState);
                    updateViewLayerState(newState);
                    mA11Helper.announcePingState();
                }
            }
        };

        mGoToConnectingViewHolder.animateConnectingPing(
                mTransitionsViewScope, new ScopedAnimatorListenerAdapter(mTransitionsViewScope, original)
        );

        mA11Helper.announceConnectingState();
    }

    /**
     * Click handling is set up before showPrimary is published, so listeners reacting to the Go
     * layout find the button wired.
     */
    public void displayGoLayout() {
        mGoToConnectingViewHolder.setupItemClick();
        VLState newState = mVLDelegate.showPrimary(mViewLayerState);
        updateViewLayerState(newState);
    }

    public void displayGoLayoutWithTransition() {
        showFadeOutFadeInTransitionToIdleState();
    }

    /**
     * One-step variant: ping visibility goes straight to Visible and the bottom sheet shows its
     * connections without animation.
     */
    public void displayHostAssemblyConnectionsAsImmediate() {
        VLState newState = mVLDelegate.applyPingVisibility(mViewLayerState,
                ViewVisibility.Visible);
        updateViewLayerState(newState);
        mBottomSheetViewHolder.showConnections();
    }

    /**
     * Two-step pattern used by most transition methods: TransitionToVisible is published now and
     * Visible when the bottom sheet reports its animation configured through the callback.
     */
    public void displayHostAssemblyConnectionsAsTransition() {
        VLState newState = mVLDelegate.applyPingVisibility(mViewLayerState,
                ViewVisibility.TransitionToVisible);

        updateViewLayerState(newState);

        ConfigurationListener<Void> stateUpdateListener = new ConfigurationListener<Void>() {
            @Override
            public void onConfigured(Void value) {
                VLState newState = mVLDelegate.applyPingVisibility(mViewLayerState,
                        ViewVisibility.Visible);
                updateViewLayerState(newState);
            }
        };
        mBottomSheetViewHolder.showConnectionsAnimation(mTransitionsViewScope,
                stateUpdateListener);
    }

    /**
     * Restart after a finished suite without ads. The result ID fades out over the same duration
     * its appear transition uses. At phase one end, the views and curtain are reset and the group
     * made visible; at phase two end, showDefault is published only if the connecting button is
     * still transitioning to visible.
     */
    public void displayRestartSuiteLayoutAsTransitionAdsDisabled() {
        VLState newState = mVLDelegate.transitionFromGoneLayout(mViewLayerState);
        updateViewLayerState(newState);

        ResultsAnimationViewHolder.AnimationCallback listener =
                new ResultsAnimationViewHolder.AnimationCallback() {
                    @Override
                    public void onPhaseTwoEnd() {
                        if (mViewLayerState.getConnectingButtonState().isTransitioningToVisible()) {
                            VLState newState = mVLDelegate.showDefault(mViewLayerState);
                            updateViewLayerState(newState);
                        }
                    }

                    @Override
                    public void onPhaseOneEnd() {
                        resetViewsState();
                        mBackgroundCurtainViewHolder.setBackgroundImmediate();

                        VLState newState = mVLDelegate.applyGroupVisibility(mViewLayerState,
                                ViewVisibility.Visible);

                        updateViewLayerState(newState);
                    }
                };

        mTestIDViewHolder.hideResultIdTransition(mTransitionsViewScope,
                mTestIDViewHolder.getResultIdReceivedTransitionInDuration());
        mGoToConnectingViewHolder.runResultsAnimations(mTransitionsViewScope,
                listener);
    }

    /**
     * Same callbacks and state steps as the ads-disabled variant; only the animation method called
     * on the holder differs (runTransitionAnimations instead of runResultsAnimations).
     */
    public void displayRestartSuiteLayoutAsTransitionAdsEnabled() {
        VLState newState = mVLDelegate.transitionFromGoneLayout(mViewLayerState);
        updateViewLayerState(newState);

        ResultsAnimationViewHolder.AnimationCallback listener =
                new ResultsAnimationViewHolder.AnimationCallback() {
                    @Override
                    public void onPhaseTwoEnd() {
                        if (mViewLayerState.getConnectingButtonState().isTransitioningToVisible()) {
                            VLState newState = mVLDelegate.showDefault(mViewLayerState);
                            updateViewLayerState(newState);
                        }

                    }

                    @Override
                    public void onPhaseOneEnd() {
                        resetViewsState();
                        mBackgroundCurtainViewHolder.setBackgroundImmediate();

                        VLState newState = mVLDelegate.applyGroupVisibility(mViewLayerState,
                                ViewVisibility.Visible);

                        updateViewLayerState(newState);
                    }
                };

        mTestIDViewHolder.hideResultIdTransition(mTransitionsViewScope,
                mTestIDViewHolder.getResultIdReceivedTransitionInDuration());
        mGoToConnectingViewHolder.runTransitionAnimations(mTransitionsViewScope,
                listener);
    }


    /**
     * Both immediate restart variants share one body and bind the Go button to the current
     * transition scope.
     */
    public void displayRestartSuiteLayoutImmediateAdsDisabled() {
        // No transition in this state.
        displayReconnectingImmediate(mTransitionsViewScope);
    }

    public void displayRestartSuiteLayoutImmediateAdsEnabled() {
        // No transition in this state.
        displayReconnectingImmediate(mTransitionsViewScope);
    }

    /**
     * The view is disabled before hideSecondary is published; the transition variant below
     * publishes transitionSecondaryGone first and hideSecondary when its animation ends.
     */
    public void hideDownloadPersonalBestImmediate() {
        mResultsAssemblyViewHolder.disableDownloadPersonalBestImmediate();
        VLState newState = mVLDelegate.hideSecondary(mViewLayerState);
        updateViewLayerState(newState);
    }

    public void hideDownloadPersonalBestTransition() {
        VLState newState = mVLDelegate.transitionSecondaryGone(mViewLayerState);
        updateViewLayerState(newState);

        SafeAnimatorListenerAdapter original = new SafeAnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                VLState newState = mVLDelegate.hideSecondary(mViewLayerState);
                updateViewLayerState(newState);
            }
        };

        mResultsAssemblyViewHolder.disableDownloadPersonalBestWithAnimation(
                new ScopedAnimatorListenerAdapter(mTransitionsViewScope, original)
        );
    }

    /**
     * Upload personal best uses the header transitions of the delegate: headerGone here, and
     * headerTransitionToGone then headerGone in the animated variant.
     */
    public void hideUploadPersonalBestImmediate() {
        mResultsAssemblyViewHolder.disableUploadPersonalBestImmediate();
        VLState newState = mVLDelegate.headerGone(mViewLayerState);
        updateViewLayerState(newState);
    }

    public void hideUploadPersonalBestTransition() {
        VLState newState = mVLDelegate.headerTransitionToGone(mViewLayerState);
        updateViewLayerState(newState);

        SafeAnimatorListenerAdapter original = new SafeAnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                VLState newState = mVLDelegate.headerGone(mViewLayerState);
                updateViewLayerState(newState);
            }
        };

        mResultsAssemblyViewHolder.disableUploadPersonalBestWithAnimation(
                new ScopedAnimatorListenerAdapter(mTransitionsViewScope, original)
        );
    }

    /**
     * The VPN disclaimer is not part of VLState, so neither variant notifies listeners.
     */
    public void hideVpnDataUsageDisclaimerImmediate() {
        mVpnUsageDataDisclaimerViewHolder.hideVpnDataUsageDisclaimerImmediate();
    }

    public void hideVpnDataUsageDisclaimerWithTransition() {
        mVpnUsageDataDisclaimerViewHolder.hideVpnDataUsageDisclaimerContentWithTransition(
                mTransitionsViewScope
        );
    }

    /**
     * The bottom sheet alone decides; its boolean is returned unchanged to the back-press caller.
     */
    @Override
    public boolean handleBackPress() {
        return mBottomSheetViewHolder.handleBackPress();
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onStart() {
    }

    /**
     * Releasing the transition scope ends what the 13 bound holders follow. The four removals
     * mirror the transient-scope registrations in configureViewHolders, since setViewHierarchy
     * passes mLifecycle as that scope. Once this layer is removed, it gets no further lifecycle
     * calls from mLifecycle unless setViewHierarchy runs again.
     */
    @Override
    public void onStop() {
        mTransitionsViewScope.release();
        mLifecycle.removeListener(mErrorViewHolder);
        mLifecycle.removeListener(mCancelOngoingSuiteViewHolder);
        mLifecycle.removeListener(mBackgroundCurtainViewHolder);
        mLifecycle.removeListener(this);
    }

    public void removeContextualIndicators() {
        mContextualIndicatorsViewHolder.removeContextualIndicators();
    }

    /**
     * Clears only the VLState listeners; the lifecycle registrations stay until onStop.
     */
    @Override
    public void removeListeners() {
        mViewStateChangeListeners.clearListeners();
    }

    /**
     * Immediate counterpart of setBackgroundTransition: the curtain is set first, then the group
     * is published as Visible in one notification.
     */
    public void setBackgroundImmediate() {
        mBackgroundCurtainViewHolder.setBackgroundImmediate();
        VLState newState = mVLDelegate.applyGroupVisibility(mViewLayerState,
                ViewVisibility.Visible);
        updateViewLayerState(newState);
    }

    /**
     * Publishes TransitionToVisible, then Visible from the lambda the curtain holder runs when its
     * transition completes.
     */
    public void setBackgroundTransition() {
        VLState newState = mVLDelegate.applyGroupVisibility(mViewLayerState,
                ViewVisibility.TransitionToVisible);
        updateViewLayerState(newState);

        mBackgroundCurtainViewHolder.startBackgroundTransition(mTransitionsViewScope,
                () -> {
                    VLState newState1 = mVLDelegate.applyGroupVisibility(mViewLayerState,
                            ViewVisibility.Visible);
                    updateViewLayerState(newState1);
                });
    }

    /**
     * Provider loads use loadingState and loadedState (with transition variants), while server
     * loads below use the Render family. The host display holder is updated at once in both
     * provider-loaded variants, not after the animation.
     */
    public void setHostAssemblyProviderAsLoadedImmediate(UiProvider uiProvider) {
        VLState newState = mVLDelegate.loadedState(mViewLayerState);
        updateViewLayerState(newState);
        mBottomSheetViewHolder.bindProviderInfo(uiProvider);
        mHostDisplayInformationViewHolder.updateProviderData(uiProvider);
    }

    public void setHostAssemblyProviderAsLoadedWithTransition(UiProvider uiProvider) {
        VLState newState = mVLDelegate.transitionToLoadedState(mViewLayerState);
        updateViewLayerState(newState);

        ConfigurationListener<Void> stateUpdateListener = new ConfigurationListener<Void>() {
            @Override
            public void onConfigured(Void value) {
                VLState newState = mVLDelegate.loadedState(mViewLayerState);
                updateViewLayerState(newState);
            }
        };

        mBottomSheetViewHolder.bindProviderAnimated(uiProvider, mTransitionsViewScope,
                stateUpdateListener);
        mHostDisplayInformationViewHolder.updateProviderData(uiProvider);
    }

    public void setHostAssemblyProviderAsLoadingImmediate() {
        VLState newState = mVLDelegate.loadingState(mViewLayerState);
        updateViewLayerState(newState);
        mBottomSheetViewHolder.showProviderPending();
    }

    public void setHostAssemblyProviderAsLoadingWithTransition() {
        VLState newState = mVLDelegate.transitionToLoadingState(mViewLayerState);
        updateViewLayerState(newState);

        ConfigurationListener<Void> stateUpdateListener = new ConfigurationListener<Void>() {
            @Override
            public void onConfigured(Void value) {
                VLState newState = mVLDelegate.loadingState(mViewLayerState);
                updateViewLayerState(newState);
            }
        };

        mBottomSheetViewHolder.showProviderPendingAnimated(mTransitionsViewScope,
                stateUpdateListener);
    }

    /**
     * The bottom sheet receives name, sponsor and favorite flag, while the host display holder
     * takes sponsor first and name second.
     */
    public void setHostAssemblyServerAsLoadedImmediate(RSServer server) {
        VLState newState = mVLDelegate.loadedRender(mViewLayerState);
        updateViewLayerState(newState);
        mBottomSheetViewHolder.bindServerName(server.getName(), server.getSponsor(),
                server.isFavorite());
        mHostDisplayInformationViewHolder.updateServerData(server.getSponsor(), server.getName());
    }

    public void setHostAssemblyServerAsLoadedWithTransition(RSServer server) {
        VLState newState = mVLDelegate.transitionToLoadedRender(mViewLayerState);
        updateViewLayerState(newState);

        ConfigurationListener<Void> stateUpdateListener = new ConfigurationListener<Void>() {
            @Override
            public void onConfigured(Void value) {
                VLState newState = mVLDelegate.loadedRender(mViewLayerState);
                updateViewLayerState(newState);
            }
        };

        mBottomSheetViewHolder.bindServer(server.getName(), server.getSponsor(),
                server.isFavorite(), mTransitionsViewScope, stateUpdateListener);
        mHostDisplayInformationViewHolder.updateServerData(server.getSponsor(), server.getName());
    }

    public void setHostAssemblyServerAsLoadingImmediate() {
        VLState newState = mVLDelegate.loadingRender(mViewLayerState);
        updateViewLayerState(newState);
        mBottomSheetViewHolder.showServerPending();
    }

    public void setHostAssemblyServerAsLoadingWithTransition() {
        VLState newState = mVLDelegate.transitionToLoadingRender(mViewLayerState);
        updateViewLayerState(newState);

        ConfigurationListener<Void> stateUpdateListener = new ConfigurationListener<Void>() {
            @Override
            public void onConfigured(Void value) {
                VLState newState = mVLDelegate.loadingRender(mViewLayerState);
                updateViewLayerState(newState);
            }
        };
        mBottomSheetViewHolder.showServerPendingAnimated(mTransitionsViewScope,
                stateUpdateListener);
    }

    public void setHostProviderServerClickable(boolean clickable) {
        mBottomSheetViewHolder.setServerClickable(clickable);
    }

    /**
     * Units go to all four holders, but the scale only reaches the bottom sheet tabs and the
     * transfer test holder.
     */
    public void setUnitsAndScale(int units, int scale) {
        mBottomSheetViewHolder.selectTabs(units, scale);
        mGoToPingCompleteViewHolder.configureResultsAssembly(units);
        mResultsAssemblyViewHolder.setUnitId(units);
        mInternetTransferTestViewHolder.setUnitAndScale(units, scale);
    }

    /**
     * Shares one handler among five holders; it must run after setViewHierarchy, since the holders
     * are null before it.
     */
    public void setUserEventHandler(InternetFragmentUserEventHandler userEventHandler) {
        mGoToConnectingViewHolder.setController(userEventHandler);
        mSuiteCompletedAdsEnabledViewHolder.setController(userEventHandler);
        mBottomSheetViewHolder.setListener(userEventHandler);
        mSuiteCompletedNoAdsViewHolder.setController(userEventHandler);
        mVpnUsageDataDisclaimerViewHolder.setUserEventHandler(userEventHandler);
    }

    /**
     * The scope is created before configureViewHolders because that call binds holders to it. The
     * cast requires the root to be a ViewGroup, or a ClassCastException is thrown. The
     * notification hands listeners the current state once views exist.
     */
    @Override
    public void setViewHierarchy(View view) {
        mTransitionsViewScope = new ChildViewScope(mLifecycle);
        configureViewHolders((ViewGroup) view, mLifecycle, mTransitionsViewScope);
        notifyViewStateChange();
        mA11Helper = new InternetFragmentA11y();
        mA11Helper.setViewHierarchy(view);
    }

    public void showCancelSuiteLayoutWithTransition() {
        showFadeOutFadeInTransitionToIdleState();
    }

    /**
     * Both contextual indicator variants publish the same visibleWithFilter state; only the holder
     * call differs between immediate and transition.
     */
    public void showContextualIndicatorsImmediate(RSContextualIndicator contextualIndicator) {
        VLState newState = mVLDelegate.visibleWithFilter(mViewLayerState,
                contextualIndicator);
        updateViewLayerState(newState);
        mContextualIndicatorsViewHolder.showContextualIndicatorsImmediate(contextualIndicator);
    }

    public void showContextualIndicatorsTransition(RSContextualIndicator contextualIndicator) {
        VLState newState = mVLDelegate.visibleWithFilter(mViewLayerState,
                contextualIndicator);
        updateViewLayerState(newState);
        mContextualIndicatorsViewHolder.showContextualIndicatorsTransition(contextualIndicator);
    }

    /**
     * Nothing happens when the result is not a personal best, so an earlier secondary state stays
     * as it was.
     */
    public void showDownloadPersonalBestImmediate(RSTestResult testResults) {
        if (testResults.getDownloadResult().getIsPersonalBest()) {
            mResultsAssemblyViewHolder.enableDownloadPersonalBestImmediate();
            VLState newState = mVLDelegate.showSecondary(mViewLayerState);
            updateViewLayerState(newState);
        }
    }

    /**
     * Publishes transitionSecondaryVisible now and showSecondary when the enabling animation ends,
     * all only for a personal best.
     */
    public void showDownloadPersonalBestTransition(RSTestResult testResults) {
        if (testResults.getDownloadResult().getIsPersonalBest()) {
            VLState newState = mVLDelegate.transitionSecondaryVisible(
                    mViewLayerState);

            updateViewLayerState(newState);

            SafeAnimatorListenerAdapter original = new SafeAnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    VLState newState = mVLDelegate.showSecondary(mViewLayerState);
                    updateViewLayerState(newState);
                }
            };

            mResultsAssemblyViewHolder.enableDownloadPersonalBestWithAnimation(
                    new ScopedAnimatorListenerAdapter(mTransitionsViewScope, original)
            );
        }
    }

    /**
     * Builds on showPingCompletedImmediate, so listeners see showBasic and then showTertiary, and
     * showSecondary too if the download is a personal best. The gauge is switched to upload mode
     * before the download values are filled.
     */
    public void showDownloadStageCompletedImmediate(RSTestResult testResults) {
        showPingCompletedImmediate(testResults);
        mInternetTransferTestViewHolder.changeToUploadModeImmediate();
        VLState newState = mVLDelegate.showTertiary(mViewLayerState);
        updateViewLayerState(newState);
        showDownloadValueInImmediateMode(testResults);
    }

    /**
     * Chain of callbacks: the gauge switches to upload mode, then the download result appears,
     * then the upload slot is enabled, and only then is showTertiary published and the upload
     * stage announced.
     */
    public void showDownloadStageCompletedTransition(final RSTestResult testResults) {
        VLState newState = mVLDelegate.transitionTertiary(mViewLayerState);
        updateViewLayerState(newState);

        final SafeAnimatorListenerAdapter enableUploadResultAnimationListener =
                new SafeAnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        VLState newState = mVLDelegate.showTertiary(mViewLayerState);
                        updateViewLayerState(newState);
                        mA11Helper.announceUploadState();
                    }
                };


        final ResultsAssemblyViewHolder.ResultsAssemblyTransitionListener downloadAnimationListener =
                new ResultsAssemblyViewHolder.ResultsAssemblyTransitionListener() {
                    @Override
                    public void onTransitionDone() {
                        mResultsAssemblyViewHolder.enableUploadResultWithAnimation(
                                new ScopedAnimatorListenerAdapter(
                                        mTransitionsViewScope,
                                        enableUploadResultAnimationListener
                                )
                        );
                    }
                };


        InternetTransferTestViewHolder.TransferTestTransitionListener transferTestTransitionListener =
                new InternetTransferTestViewHolder.TransferTestTransitionListener() {
                    @Override
                    public void onTransferTestTransitionDone() {
                        RSTransferTestResult downloadResults = testResults.getDownloadResult();

                        if (downloadResults.getBpsValue() == null) {
                            mResultsAssemblyViewHolder.showDownloadPlaceholder();
                            // With no bps there is nothing to animate, so the next step is called
                            // directly to keep the chain going to the upload slot.
                            downloadAnimationListener.onTransitionDone();
                        } else {
                            mResultsAssemblyViewHolder.showDownloadResultWithTransition(
                                    mTransitionsViewScope,
                                    downloadResults.getBpsValue(),
                                    downloadAnimationListener
                            );
                            mA11Helper.announceDownloadResult(mResultsAssemblyViewHolder
                                    .getFormattedTransferAccessibility(downloadResults.getBpsValue()));
                            showDownloadPingImmediate(downloadResults);
                            // The ping announcement needs both latency and jitter; the visual ping
                            // value only needs latency.
                            if (downloadResults.getLatency() != null && downloadResults.getJitter() != null) {
                                mA11Helper.announceDownloadPingResult(downloadResults.getLatency().intValue(),
                                        downloadResults.getJitter().intValue());
                            }
                        }
                    }
                };

        mInternetTransferTestViewHolder.changeToUploadModeWithAnimation(mTransitionsViewScope,
                transferTestTransitionListener);
    }

    /**
     * State first, then child views hidden, views reset to idle, and the dialog opened; its
     * callback later starts showFreshStateAfterError.
     */
    public void showErrorViewImmediate(int errorCause) {
        VLState newState = mVLDelegate.showQuaternary(mViewLayerState);
        updateViewLayerState(newState);
        mErrorViewHolder.hideChildViews();
        refreshViewStateToIdle();
        showErrorMessageDialog(errorCause);
    }

    /**
     * Publishes transitionToGoneLayout while the content fades out. On completion it detaches the
     * transition scope, resets the views, opens the dialog and only then publishes showQuaternary.
     */
    public void showErrorViewWithTransition(final int errorCause) {
        VLState newState = mVLDelegate.transitionToGoneLayout(mViewLayerState);
        updateViewLayerState(newState);

        ConfigurationListener<ErrorViewHolder> onFadeOutFinished = new ConfigurationListener<ErrorViewHolder>() {
            @Override
            public void onConfigured(ErrorViewHolder viewHolder) {
                stopAllTransitionsAndRefreshViewStateToIdle();
                showErrorMessageDialog(errorCause);
                VLState newState = mVLDelegate.showQuaternary(mViewLayerState);
                updateViewLayerState(newState);
            }
        };

        mErrorViewHolder.hideContent(onFadeOutFinished);
    }

    /**
     * Only leaves the error state through hideQuaternary; views and scopes are not touched.
     */
    public void showExitErrorViewComplete() {
        VLState newState;
        newState = mVLDelegate.hideQuaternary(mViewLayerState);
        updateViewLayerState(newState);

    }

    /**
     * The pending flag is false for multi-connection and true for single, the same value passed on
     * as isSingleConnection to the color setup.
     */
    public void showMultiConnectionMode() {
        VLState newState = mVLDelegate.applyPendingFlag(mViewLayerState, false);
        updateViewLayerState(newState);
        mBottomSheetViewHolder.startConnections();
        configureViewHoldersWithConnectionColors(false);
    }

    public void showNetworkStatusConnectingMode(NetworkStatusUiState uiState) {
        mGoConnectingButtonViewHolder.bindNetworkStatus(uiState);
    }

    /**
     * Publishes showBasic before the holders change, then puts the gauge arc and transfer-ready
     * views in place at once and fills ping and jitter.
     */
    public void showPingCompletedImmediate(RSTestResult testResults) {
        VLState newState = mVLDelegate.showBasic(mViewLayerState);
        updateViewLayerState(newState);
        mGoToConnectingViewHolder.resetGoButton();
        mGoToPingCompleteViewHolder.showPingCompletedImmediate(mTransitionsViewScope);
        mInternetTransferTestViewHolder.showTransferTestReadyImmediate();
        showPingAndJitterInImmediateMode(testResults);
    }

    /**
     * Publishes transitionMixed, starts the bottom sheet animation when the arc animation starts,
     * and at its end runs the ping/jitter chain that ends in showBasic.
     */
    public void showPingCompletedTransition(final RSTestResult testResults) {
        VLState newState = mVLDelegate.transitionMixed(mViewLayerState);
        updateViewLayerState(newState);

        final SafeAnimatorListenerAdapter original = new SafeAnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                showPingAndJitterWithTransition(testResults);
            }

            @Override
            public void onAnimationStart(Animator animator) {
                mBottomSheetViewHolder.startAnimation(mTransitionsViewScope);
            }
        };

        mGoToPingCompleteViewHolder.transitionFromConnectingToGaugeArc(mTransitionsViewScope,
                new ScopedAnimatorListenerAdapter(mTransitionsViewScope, original)
        );
    }

    /**
     * A result ID of -1 leaves the ID view unfilled, but visibleLayout is published either way.
     */
    public void showResultIdImmediate(RSTestResult testResults) {
        long resultId = testResults.getResultId();
        if (resultId != -1L) {
            mTestIDViewHolder.showResultIdImmeditate(resultId);
        }
        VLState newState = mVLDelegate.visibleLayout(mViewLayerState);
        updateViewLayerState(newState);
    }

    /**
     * Two-step pattern: transitionToVisibleLayout now, visibleLayout when the ID transition
     * reports it is done.
     */
    public void showResultIdTransition(final RSTestResult testResults) {
        VLState newState = mVLDelegate.transitionToVisibleLayout(mViewLayerState);
        updateViewLayerState(newState);
        TestIDViewHolder.ResultIdReceivedTransitionListener transitionListener =
                new TestIDViewHolder.ResultIdReceivedTransitionListener() {
                    @Override
                    public void onResultIdReceivedTransitionDone() {
                        VLState newState = mVLDelegate.visibleLayout(mViewLayerState);
                        updateViewLayerState(newState);
                    }
                };
        long resultId = testResults.getResultId();
        mTestIDViewHolder.showResultIdTransition(mTransitionsViewScope,
                mTestIDViewHolder.getResultIdReceivedTransitionInDuration(), resultId,
                transitionListener);
    }

    public void showSingleConnectionMode() {
        VLState newState = mVLDelegate.applyPendingFlag(mViewLayerState, true);
        updateViewLayerState(newState);
        mBottomSheetViewHolder.stopConnections();
        configureViewHoldersWithConnectionColors(true);
    }

    /**
     * Fills every result at once, prepares the no-ads layout with null-safe provider values, calls
     * its onPause, hides the bottom sheet, then publishes visibleAltLayout.
     */
    public void showSuiteCompleteImmediateAdsDisabled(RSTestResult testResults, RSProvider provider) {
        showResultsAssemblyValuesImmediateMode(testResults);
        mSuiteCompletedNoAdsViewHolder.prepareLayout(getProviderNameOrEmpty(provider),
                getO2NetworkInfoOrUnknown(provider));
        mSuiteCompletedNoAdsViewHolder.onPause();
        mBottomSheetViewHolder.hide();
        VLState newState = mVLDelegate.visibleAltLayout(mViewLayerState);
        updateViewLayerState(newState);
    }

    /**
     * Unlike the no-ads path, the ads holder is reset before prepareLayout and then shown at once.
     */
    public void showSuiteCompleteImmediateAdsEnabled(RSTestResult testResults, RSProvider provider) {
        showResultsAssemblyValuesImmediateMode(testResults);
        mSuiteCompletedAdsEnabledViewHolder.resetViews();
        mSuiteCompletedAdsEnabledViewHolder.prepareLayout(getProviderNameOrEmpty(provider),
                getO2NetworkInfoOrUnknown(provider));
        mSuiteCompletedAdsEnabledViewHolder.showSuiteCompletedImmediate();
        mBottomSheetViewHolder.hide();
        VLState newState = mVLDelegate.visibleAltLayout(mViewLayerState);
        updateViewLayerState(newState);
    }

    /**
     * The bottom sheet is hidden right after the gauge hide begins, without waiting for it. The
     * suite layout animates in only when the gauge animation ends, and visibleAltLayout is
     * published when that completes.
     */
    public void showSuiteCompletedTransitionAdsDisabled(final RSProvider provider,
            RSTestResult testResults) {
        VLState newState = mVLDelegate.transitionToVisibleHeader(mViewLayerState);
        updateViewLayerState(newState);

        mSuiteCompletedNoAdsViewHolder.prepareLayout(getProviderNameOrEmpty(provider),
                getO2NetworkInfoOrUnknown(provider));
        mBottomSheetViewHolder.resetAnimation();

        final SuiteCompletedViewHolder.SuiteCompletedCallback listener =
                new SuiteCompletedViewHolder.SuiteCompletedCallback() {
                    @Override
                    public void onComplete() {
                        VLState newState = mVLDelegate.visibleAltLayout(mViewLayerState);
                        updateViewLayerState(newState);
                    }
                };

        SafeAnimatorListenerAdapter original = new SafeAnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                mSuiteCompletedNoAdsViewHolder.getAnimationDuration();
                mSuiteCompletedNoAdsViewHolder.animateIn(
                        mTransitionsViewScope,
                        listener
                );
            }
        };

        mInternetTransferTestViewHolder.hideGaugeWithAnimation(
                new ScopedAnimatorListenerAdapter(mTransitionsViewScope, original)
        );

        mBottomSheetViewHolder.hide();
    }

    /**
     * Same sequence as the ads-disabled transition, with the ads-enabled holder's
     * showSuiteCompletedTransition doing the final animation.
     */
    public void showSuiteCompletedTransitionAdsEnabled(final RSProvider provider,
            RSTestResult testResults) {
        VLState newState = mVLDelegate.transitionToVisibleHeader(mViewLayerState);
        updateViewLayerState(newState);

        mSuiteCompletedAdsEnabledViewHolder.prepareLayout(getProviderNameOrEmpty(provider),
                getO2NetworkInfoOrUnknown(provider));
        mBottomSheetViewHolder.resetAnimation();

        final SuiteCompletedAdsEnabledViewHolder.SuiteCompletedTransitionListener listener =
                new SuiteCompletedAdsEnabledViewHolder.SuiteCompletedTransitionListener() {
                    @Override
                    public void onSuiteCompletedTransitionDone() {
                        VLState newState = mVLDelegate.visibleAltLayout(mViewLayerState);
                        updateViewLayerState(newState);
                    }
                };

        SafeAnimatorListenerAdapter original = new SafeAnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                mSuiteCompletedNoAdsViewHolder.getAnimationDuration();
                mSuiteCompletedAdsEnabledViewHolder.showSuiteCompletedTransition(
                        mTransitionsViewScope,
                        listener
                );
            }
        };

        mInternetTransferTestViewHolder.hideGaugeWithAnimation(
                new ScopedAnimatorListenerAdapter(mTransitionsViewScope, original)
        );

        mBottomSheetViewHolder.hide();
    }

    /**
     * Runs only for a personal-best upload, enabling it before headerVisible is published.
     */
    public void showUploadPersonalBestImmediate(RSTestResult testResults) {
        if (testResults.getUploadResult().getIsPersonalBest()) {
            mResultsAssemblyViewHolder.enableUploadPersonalBestImmediate();
            VLState newState = mVLDelegate.headerVisible(mViewLayerState);
            updateViewLayerState(newState);
        }
    }

    public void showUploadPersonalBestTransition(RSTestResult testResults) {
        if (testResults.getUploadResult().getIsPersonalBest()) {
            // Raise event for personal best showing
            VLState newState = mVLDelegate.headerTransitionToVisible(
                    mViewLayerState);

            updateViewLayerState(newState);

            SafeAnimatorListenerAdapter original = new SafeAnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    VLState newState = mVLDelegate.headerVisible(mViewLayerState);
                    updateViewLayerState(newState);
                }
            };

            mResultsAssemblyViewHolder.enableUploadPersonalBestWithAnimation(
                    new ScopedAnimatorListenerAdapter(mTransitionsViewScope, original)
            );
        }
    }

    /**
     * Replays the download-completed path first, which itself replays ping completed. Listeners
     * may therefore get showBasic, showTertiary, personal-best states and finally resetZone in a
     * row.
     */
    public void showUploadStageCompletedImmediate(RSTestResult testResults) {
        showDownloadStageCompletedImmediate(testResults);
        mInternetTransferTestViewHolder.showGraphImmediate(testResults, false);
        mInternetTransferTestViewHolder.setUploadStateDoneImmediate();
        showUploadAndJitterValueInImmediateMode(testResults);
        VLState newState = mVLDelegate.resetZone(mViewLayerState);
        updateViewLayerState(newState);
    }

    /**
     * Publishes transitionToVisibleZone; after the upload-done gauge animation and the upload
     * result animation, resetZone is published. A null bps skips straight to that final step.
     */
    public void showUploadStageCompletedTransition(final RSTestResult testResults) {
        VLState newState = mVLDelegate.transitionToVisibleZone(mViewLayerState);
        updateViewLayerState(newState);

        ResultsAssemblyViewHolder.ResultsAssemblyTransitionListener uploadAnimationListener =
                new ResultsAssemblyViewHolder.ResultsAssemblyTransitionListener() {
                    @Override
                    public void onTransitionDone() {
                        VLState newState = mVLDelegate.resetZone(mViewLayerState);
                        updateViewLayerState(newState);
                    }
                };

        InternetTransferTestViewHolder.TransferTestTransitionListener
                transitionListener =
                new InternetTransferTestViewHolder.TransferTestTransitionListener() {
                    @Override
                    public void onTransferTestTransitionDone() {
                        RSTransferTestResult uploadResults = testResults.getUploadResult();

                        if (uploadResults.getBpsValue() == null) {
                            mResultsAssemblyViewHolder.showUploadPlaceholder();
                            uploadAnimationListener.onTransitionDone();
                        } else {
                            mResultsAssemblyViewHolder.showUploadResultWithTransition(
                                    mTransitionsViewScope,
                                    uploadResults.getBpsValue(),
                                    uploadAnimationListener
                            );
                            mA11Helper.announceUploadResult(mResultsAssemblyViewHolder
                                    .getFormattedTransferAccessibility(uploadResults.getBpsValue()));
                            showDownloadPingAndUploadPingImmediateMode(testResults);
                            if (uploadResults.getLatency() != null && uploadResults.getJitter() != null) {
                                mA11Helper.announceUploadPingResult(uploadResults.getLatency().intValue(),
                                        uploadResults.getJitter().intValue());
                            }
                        }
                    }
                };
        mInternetTransferTestViewHolder.animateUploadStageDone(mTransitionsViewScope,
                transitionListener);
    }

    public void showVpnDataUsageDisclaimerImmediate() {
        mVpnUsageDataDisclaimerViewHolder.showVpnDataUsageDisclaimerImmediate();
    }

    public void showVpnDataUsageDisclaimerWithTransition() {
        mVpnUsageDataDisclaimerViewHolder.showVpnDataUsageDisclaimerContentWithTransition(
                mTransitionsViewScope
        );
    }

    /**
     * The same uiState goes to the delegate and to the holder, and visibility chooses between
     * showWithFilter and hideWithFilter.
     */
    public void toggleNetworkStatusTextAsImmediate(boolean visibility, NetworkStatusUiState uiState) {
        VLState newState;
        if (visibility) {
            newState = mVLDelegate.showWithFilter(mViewLayerState, uiState);
        } else {
            newState = mVLDelegate.hideWithFilter(mViewLayerState, uiState);
        }
        updateViewLayerState(newState);

        mNetworkStatusViewHolder.bind2(visibility, uiState);
    }

    /**
     * Publishes the transition state for the chosen direction now and the final show or hide state
     * when the holder's animation ends.
     */
    public void toggleNetworkStatusTextAsTransition(
            final boolean visibility,
            final NetworkStatusUiState uiState
    ) {
        VLState newState;
        if (visibility) {
            newState = mVLDelegate.transitionWithFilterVisible(mViewLayerState, uiState);
        } else {
            newState = mVLDelegate.transitionWithFilterGone(mViewLayerState, uiState);
        }
        updateViewLayerState(newState);

        SafeAnimatorListenerAdapter original = new SafeAnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                VLState newState;
                if (visibility) {
                    newState = mVLDelegate.showWithFilter(mViewLayerState, uiState);
                } else {
                    newState = mVLDelegate.hideWithFilter(mViewLayerState, uiState);
                }
                updateViewLayerState(newState);
            }
        };

        mNetworkStatusViewHolder.bindWithAnimation(
                visibility,
                uiState,
                new ScopedAnimatorListenerAdapter(mTransitionsViewScope, original)
        );
    }

    /**
     * Changes only the gauge and optionally the download ping; no VLState is published.
     */
    public void updateDownloadStage(RSTestResult testResults, boolean animate, boolean updateWithPing) {
        updateGaugeReading(
                testResults.getDownloadResult(),
                testResults.getUploadResult(),
                animate,
                true
        );
        if (updateWithPing) {
            showDownloadPingImmediate(testResults.getDownloadResult());
        }
    }

    /**
     * The lab flag is carried into the state by applyFlag and published.
     */
    public void updateLabMode(boolean labMode) {
        VLState newState = mVLDelegate.applyFlag(mViewLayerState, labMode);
        updateViewLayerState(newState);
    }

    /**
     * Passes download then upload, like updateDownloadStage, with the stage flag false.
     */
    public void updateUploadStage(RSTestResult testResult, boolean animate, boolean updateWithPing) {
        updateGaugeReading(testResult.getDownloadResult(), testResult.getUploadResult(), animate,
                false);

        if (updateWithPing) {
            showUploadPingImmediate(testResult.getUploadResult());
        }
    }

    /**
     * List of VLState listeners that supports removing and clearing while a notification may be
     * running.
     */
    @VisibleForTesting
    protected static class VLStateListeners extends
            ListenersBase.ListListeners<ViewLayerStateListener<VLState>> {

        public VLStateListeners() {
            super(false);
        }

        /**
         * Removes through a copy, because removeListener changes the list being walked; every
         * listener goes through removeListener one by one.
         */
        @Override
        public void clearListeners() {
            List<ViewLayerStateListener<VLState>> listListeners =
                    copyCollection(getListeners());
            for (int i = 0; i < listListeners.size(); i++) {
                ViewLayerStateListener<VLState> listener = listListeners.get(i);
                removeListener(listener);
            }
        }

        /**
         * endNotifyListeners runs in finally, so it still runs when a listener throws; the
         * remaining listeners in that pass are then skipped.
         */
        public void notifyViewStateChange(VLState vlState) {
            List<ViewLayerStateListener<VLState>> copyOfListeners = prepareNotifyListeners();
            try {
                for (int i = 0; i < copyOfListeners.size(); i++) {
                    ViewLayerStateListener<VLState> listener = copyOfListeners.get(i);
                    listener.onViewLayerStateChanged(vlState);
                }
            } finally {
                endNotifyListeners(copyOfListeners);
            }
        }
    }

    /**
     * Mutable holder of every visibility and load flag for the screen. equals and hashCode cover
     * every field, so listeners can compare snapshots. duplicate gives a copy that setters on the
     * original cannot reach.
     */
    public static class VLState implements Duplicable<VLState> {

        /**
         * The only values meant for mCancelState; the annotation below marks, in source only, the
         * ints that are meant, and nothing checks them at run time.
         */
        public static final int CANCEL_STATE_NONE = 10;
        public static final int CANCEL_STATE_FADE_OUT = 11;
        public static final int CANCEL_STATE_FADE_IN = 12;
        /**
         * A new VLState starts with loads at None, every visibility Gone, lab mode off, the
         * connection mode undecided and the cancel state at NONE.
         */
        private LoadState mServerState = LoadState.None;
        private LoadState mProviderState = LoadState.None;
        private ViewVisibility mConnectionsState = ViewVisibility.Gone;
        private ViewVisibility mGoButtonState = ViewVisibility.Gone;
        private ViewVisibility mConnectingButtonState =
                ViewVisibility.Gone;
        private ViewVisibility mPingValueState = ViewVisibility.Gone;
        private ViewVisibility mDownloadState = ViewVisibility.Gone;
        private ViewVisibility mUploadState = ViewVisibility.Gone;
        private ViewVisibility mSuiteCompletedState = ViewVisibility.Gone;
        private ViewVisibility mErrorSuiteState = ViewVisibility.Gone;
        private ViewVisibility mHostProviderAssemblyState =
                ViewVisibility.Gone;
        private ViewVisibility mResultIdState = ViewVisibility.Gone;
        private ViewVisibility mHostDisplayInformationState = ViewVisibility.Gone;
        /**
         * Shared mutable holder: setContextualIndicatorsState changes it in place, which is why
         * duplicate copies it rather than sharing it.
         */
        private ContextualIndicatorDisplayState mContextualIndicatorsState =
                new ContextualIndicatorDisplayState(ViewVisibility.Gone,
                        new RSContextualIndicator());
        private NetworkStatusDisplayState mNetworkStatusTextState =
                new NetworkStatusDisplayState(ViewVisibility.Gone, NetworkStatusUiState.None.INSTANCE);
        private ViewVisibility mNPSSurveyState =
                ViewVisibility.Gone;
        private NPSSurveyTestType mNPSSurveyTestType = NPSSurveyTestType.NONE;
        private ViewVisibility mDownloadPersonalBestState =
                ViewVisibility.Gone;
        private ViewVisibility mUploadPersonalBestState =
                ViewVisibility.Gone;
        private boolean mRenderingLabMode = false;
        /**
         * Null means the connection mode is not yet decided; see isConnectionModeDecided.
         */
        private Boolean mIsRenderingSingleConnectionsMode = null;
        private @CANCEL_ANIMATION_STATE
        int mCancelState = CANCEL_STATE_NONE;

        /**
         * Must stay non-null: equals and hashCode call methods on it without a null check.
         */
        private ViewVisibility mCurtainState = ViewVisibility.Gone;

        public VLState() {
        }

        /**
         * Returns the suite completed state of the given state.
         */
        static ViewVisibility peekSuiteCompletedState(VLState vlState) {
            return vlState.mSuiteCompletedState;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }

            VLState vlState = (VLState) o;

            if (isRenderingLabMode() != vlState.isRenderingLabMode()) {
                return false;
            }
            if (mCancelState != vlState.mCancelState) {
                return false;
            }
            if (getServerState() != vlState.getServerState()) {
                return false;
            }
            if (getProviderState() != vlState.getProviderState()) {
                return false;
            }
            if (getConnectionsState() != vlState.getConnectionsState()) {
                return false;
            }
            if (getGoButtonState() != vlState.getGoButtonState()) {
                return false;
            }
            if (getConnectingButtonState() != vlState.getConnectingButtonState()) {
                return false;
            }
            if (getPingValueState() != vlState.getPingValueState()) {
                return false;
            }
            if (getDownloadState() != vlState.getDownloadState()) {
                return false;
            }
            if (getUploadState() != vlState.getUploadState()) {
                return false;
            }
            if (getSuiteCompletedState() != vlState.getSuiteCompletedState()) {
                return false;
            }
            if (getErrorSuiteState() != vlState.getErrorSuiteState()) {
                return false;
            }
            if (getHostProviderAssemblyState() != vlState.getHostProviderAssemblyState()) {
                return false;
            }
            // Compares the boxed mode with null on either side allowed, so two undecided states
            // are equal and an undecided one never equals a decided one.
            if (mIsRenderingSingleConnectionsMode != null ?
                    !mIsRenderingSingleConnectionsMode.equals(vlState.mIsRenderingSingleConnectionsMode)
                    : vlState.mIsRenderingSingleConnectionsMode != null) {
                return false;
            }
            if (getResultIdState() != vlState.getResultIdState()) {
                return false;
            }
            // The two nested holders are compared by their own equals, not by identity, so a
            // duplicate still equals its source.
            if (!getNetworkStatusTextState().equals(vlState.getNetworkStatusTextState())) {
                return false;
            }
            if (getNPSSurveyState() != vlState.getNPSSurveyState()) {
                return false;
            }
            if (getNPSSurveyTestType()
                    != vlState.getNPSSurveyTestType()) {
                return false;
            }
            if (getHostDisplayInformationState() != vlState.getHostDisplayInformationState()) {
                return false;
            }
            if (!getContextualIndicatorsState().equals(vlState.getContextualIndicatorsState())) {
                return false;
            }
            if (getDownloadPersonalBestState() != vlState.getDownloadPersonalBestState()) {
                return false;
            }
            if (getUploadPersonalBestState() != vlState.getUploadPersonalBestState()) {
                return false;
            }
            return getCurtainState().equals(vlState.getCurtainState());
        }

        public @CANCEL_ANIMATION_STATE
        int getCancelSuiteTransitionState() {
            return mCancelState;
        }

        public ViewVisibility getConnectingButtonState() {
            return mConnectingButtonState;
        }

        public ViewVisibility getConnectionsState() {
            return mConnectionsState;
        }

        public ContextualIndicatorDisplayState getContextualIndicatorsState() {
            return mContextualIndicatorsState;
        }

        public ViewVisibility getCurtainState() {
            return mCurtainState;
        }

        public ViewVisibility getDownloadPersonalBestState() {
            return mDownloadPersonalBestState;
        }

        public ViewVisibility getDownloadState() {
            return mDownloadState;
        }

        public ViewVisibility getErrorSuiteState() {
            return mErrorSuiteState;
        }

        public ViewVisibility getGoButtonState() {
            return mGoButtonState;
        }

        public ViewVisibility getHostDisplayInformationState() {
            return mHostDisplayInformationState;
        }

        public ViewVisibility getHostProviderAssemblyState() {
            return mHostProviderAssemblyState;
        }

        public ViewVisibility getNPSSurveyState() {
            return mNPSSurveyState;
        }

        public NPSSurveyTestType getNPSSurveyTestType() {
            return mNPSSurveyTestType;
        }

        public NetworkStatusDisplayState getNetworkStatusTextState() {
            return mNetworkStatusTextState;
        }

        public ViewVisibility getPingValueState() {
            return mPingValueState;
        }

        public LoadState getProviderState() {
            return mProviderState;
        }

        public ViewVisibility getResultIdState() {
            return mResultIdState;
        }

        public LoadState getServerState() {
            return mServerState;
        }

        public ViewVisibility getSuiteCompletedState() {
            return mSuiteCompletedState;
        }

        public ViewVisibility getUploadPersonalBestState() {
            return mUploadPersonalBestState;
        }

        public ViewVisibility getUploadState() {
            return mUploadState;
        }

        /**
         * Standard 31-multiplier fold in a fixed field order: with two fields giving 3 and 5, the
         * result is 31 × 3 + 5 = 98. Lab mode adds 1 or 0, and the cancel int is added as is.
         */
        @Override
        public int hashCode() {
            int result = getServerState() != null ? getServerState().hashCode() : 0;
            result = 31 * result + (getProviderState() != null ? getProviderState().hashCode() : 0);
            result = 31 * result + (getConnectionsState() != null ? getConnectionsState().hashCode()
                    : 0);
            result = 31 * result + (getGoButtonState() != null ? getGoButtonState().hashCode() : 0);
            result = 31 * result + (getConnectingButtonState() != null ?
                    getConnectingButtonState().hashCode() : 0);
            result = 31 * result + (getPingValueState() != null ? getPingValueState().hashCode() : 0);
            result = 31 * result + (getDownloadState() != null ? getDownloadState().hashCode() : 0);
            result = 31 * result + (getUploadState() != null ? getUploadState().hashCode() : 0);
            result = 31 * result + (getSuiteCompletedState() != null ? getSuiteCompletedState()
                    .hashCode() : 0);
            result = 31 * result + (getErrorSuiteState() != null ? getErrorSuiteState()
                    .hashCode() : 0);
            result = 31 * result + (getHostProviderAssemblyState() != null ?
                    getHostProviderAssemblyState().hashCode() : 0);
            result = 31 * result + (isRenderingLabMode() ? 1 : 0);
            result = 31 * result + (mIsRenderingSingleConnectionsMode != null ?
                    mIsRenderingSingleConnectionsMode.hashCode() : 0);
            result = 31 * result + mCancelState;
            result = 31 * result + getCurtainState().hashCode();
            result = 31 * result + (getResultIdState() != null ? getResultIdState().hashCode() : 0);
            result = 31 * result + (getNetworkStatusTextState() != null ?
                    getNetworkStatusTextState().hashCode() : 0);
            result = 31 * result + (getNPSSurveyState() != null ? getNPSSurveyState().hashCode()
                    : 0);
            result = 31 * result + (getNPSSurveyTestType() != null ? getNPSSurveyTestType().hashCode()
                    : 0);
            result = 31 * result + (getHostDisplayInformationState() != null ?
                    getHostDisplayInformationState().hashCode() : 0);
            result = 31 * result + (getContextualIndicatorsState() != null ?
                    getContextualIndicatorsState().hashCode() : 0);
            result = 31 * result + (getDownloadPersonalBestState() != null ?
                    getDownloadPersonalBestState().hashCode() : 0);
            result = 31 * result + (getUploadPersonalBestState() != null ?
                    getUploadPersonalBestState().hashCode() : 0);

            return result;
        }

        /**
         * The setter takes a primitive boolean, so once it has been called this stays true for
         * that instance.
         */
        public boolean isConnectionModeDecided() {
            return mIsRenderingSingleConnectionsMode != null;
        }

        public boolean isRenderingLabMode() {
            return mRenderingLabMode;
        }

        /**
         * May return null; callers that unbox must check isConnectionModeDecided first.
         */
        public Boolean isRenderingSingleConnectionsMode() {
            return mIsRenderingSingleConnectionsMode;
        }

        public void setCancelSuiteTransitionState(@CANCEL_ANIMATION_STATE int v) {
            mCancelState = v;
        }

        public void setConnectingButtonState(ViewVisibility connectingButtonState) {
            this.mConnectingButtonState = connectingButtonState;
        }

        public void setConnectionsState(ViewVisibility connectionsState) {
            this.mConnectionsState = connectionsState;
        }

        /**
         * Changes the shared contextual holder in place, so anything holding this same VLState
         * sees the change at once.
         */
        public void setContextualIndicatorsState(ViewVisibility state,
                RSContextualIndicator contextualIndicator) {
            mContextualIndicatorsState.setTransitionViewDisplayState(state);
            mContextualIndicatorsState.setRsContextualIndicator(contextualIndicator);
        }

        /**
         * Changes only the visibility and keeps the indicator already stored.
         */
        public void setContextualIndicatorsState(ViewVisibility state) {
            mContextualIndicatorsState.setTransitionViewDisplayState(state);
        }

        public void setCurtainState(ViewVisibility curtainState) {
            this.mCurtainState = curtainState;
        }

        public void setDownloadPersonalBestState(
                ViewVisibility mDownloadPersonalBestState) {
            this.mDownloadPersonalBestState = mDownloadPersonalBestState;
        }

        public void setDownloadState(ViewVisibility downloadState) {
            this.mDownloadState = downloadState;
        }

        public void setErrorSuiteState(ViewVisibility errorSuiteState) {
            this.mErrorSuiteState = errorSuiteState;
        }

        public void setGoButtonState(ViewVisibility goButtonState) {
            this.mGoButtonState = goButtonState;
        }

        public void setHostDisplayInformationState(ViewVisibility hostDisplayInformationState) {
            this.mHostDisplayInformationState = hostDisplayInformationState;
        }

        public void setHostProviderAssemblyState(ViewVisibility hostProviderAssemblyState) {
            this.mHostProviderAssemblyState = hostProviderAssemblyState;
        }

        public void setNPSSurveyState(ViewVisibility NPSSurveyState) {
            this.mNPSSurveyState = NPSSurveyState;
        }

        public void setNPSSurveyTestType(
                NPSSurveyTestType npsSurveyTestType) {
            this.mNPSSurveyTestType = npsSurveyTestType;
        }

        /**
         * Like the contextual setter, this changes the network status holder in place and stores
         * the new uiState.
         */
        public void setNetworkStatusTextState(ViewVisibility state,
                NetworkStatusUiState uiState) {
            mNetworkStatusTextState.setTransitionViewDisplayState(state);
            mNetworkStatusTextState.setNetworkStatusUiState(uiState);
        }

        public void setNetworkStatusTextState(ViewVisibility state) {
            mNetworkStatusTextState.setTransitionViewDisplayState(state);
        }

        public void setPingValueState(ViewVisibility pingValueState) {
            this.mPingValueState = pingValueState;
        }

        public void setProviderState(LoadState providerState) {
            this.mProviderState = providerState;
        }

        public void setRenderingLabMode(boolean isRenderingLabMode) {
            this.mRenderingLabMode = isRenderingLabMode;
        }

        public void setRenderingSingleConnectionsMode(boolean renderingSingleConnectionsMode) {
            mIsRenderingSingleConnectionsMode = renderingSingleConnectionsMode;
        }

        public void setResultIdState(ViewVisibility resultIdState) {
            this.mResultIdState = resultIdState;
        }

        public void setServerState(LoadState serverState) {
            this.mServerState = serverState;
        }

        public void setSuiteCompletedState(ViewVisibility suiteCompletedState) {
            this.mSuiteCompletedState = suiteCompletedState;
        }

        public void setUploadPersonalBestState(
                ViewVisibility mUploadPersonalBestState) {
            this.mUploadPersonalBestState = mUploadPersonalBestState;
        }

        public void setUploadState(ViewVisibility uploadState) {
            this.mUploadState = uploadState;
        }

        /**
         * Copies every field. The two nested display holders are duplicated, since their setters
         * mutate them in place; all other fields are assigned directly.
         */
        @Override
        public VLState duplicate() {
            VLState vlState = new VLState();
            vlState.mServerState = mServerState;
            vlState.mGoButtonState = mGoButtonState;
            vlState.mConnectingButtonState = mConnectingButtonState;
            vlState.mPingValueState = mPingValueState;
            vlState.mDownloadState = mDownloadState;
            vlState.mUploadState = mUploadState;
            vlState.mSuiteCompletedState = mSuiteCompletedState;
            vlState.mCancelState = mCancelState;
            vlState.mErrorSuiteState = mErrorSuiteState;
            vlState.mProviderState = mProviderState;
            vlState.mRenderingLabMode = mRenderingLabMode;
            vlState.mConnectionsState = mConnectionsState;
            vlState.mHostProviderAssemblyState = mHostProviderAssemblyState;
            vlState.mIsRenderingSingleConnectionsMode = mIsRenderingSingleConnectionsMode;
            vlState.mCurtainState = mCurtainState;
            vlState.mResultIdState = mResultIdState;
            vlState.mNetworkStatusTextState = mNetworkStatusTextState.duplicate();
            vlState.mNPSSurveyState = mNPSSurveyState;
            vlState.mNPSSurveyTestType = mNPSSurveyTestType;
            vlState.mHostDisplayInformationState = mHostDisplayInformationState;
            vlState.mContextualIndicatorsState = mContextualIndicatorsState.duplicate();
            vlState.mDownloadPersonalBestState = mDownloadPersonalBestState;
            vlState.mUploadPersonalBestState = mUploadPersonalBestState;
            return vlState;
        }

        @Retention(RetentionPolicy.SOURCE)
        private @interface CANCEL_ANIMATION_STATE {

        }
    }


}
