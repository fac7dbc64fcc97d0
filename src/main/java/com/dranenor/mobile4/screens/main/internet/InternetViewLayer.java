/*
 * Coordinates the inner view holders of the internet screen and keeps the screen's current
 * VLState. setViewHierarchy must run first: it creates a child scope of the parent scope, builds
 * every holder from the factory, registers the holders on the two scopes, publishes the first
 * state and creates the accessibility announcer. Each public method then changes holders and
 * replaces the state through InternetStateTransitions. setState is the only place that replaces
 * it, and it sends each new state to the registered listeners. Animated methods usually publish a
 * transitional state first and the stable state in the animation's end callback. These callbacks
 * are tied to the child scope, which rebuildScope can replace during a run.
 */
package com.dranenor.mobile4.screens.main.internet;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

import com.dranenor.framework.ConfigurationListener;
import com.dranenor.framework.VisibleForTesting;
import com.dranenor.framework.EventListener;
import com.dranenor.framework.ListenerCollection.ListOfListeners;
import com.dranenor.lang.Copyable;
import com.dranenor.mobile4.app.data.survey.NPSSurveyTestType;
import com.dranenor.mobile4.app.networkinfo.NetworkTechnology;
import com.dranenor.mobile4.screens.ContextualIndicatorDisplayState;
import com.dranenor.mobile4.screens.NetworkStatusDisplayState;
import com.dranenor.mobile4.screens.ViewLayer;
import com.dranenor.mobile4.screens.ViewVisibility;
import com.dranenor.mobile4.screens.main.RSContextualIndicator;
import com.dranenor.mobile4.screens.main.RSProvider;
import com.dranenor.mobile4.screens.main.RSServer;
import com.dranenor.mobile4.screens.main.RSTestResult;
import com.dranenor.mobile4.screens.main.RSTransferTestResult;
import com.dranenor.mobile4.screens.main.internet.InternetFragmentViewLayer.VLState;
import com.dranenor.mobile4.screens.main.internet.renderer.LoadableRenderer;
import com.dranenor.mobile4.screens.main.internet.renderer.UiProvider;
import com.dranenor.mobile4.screens.main.internet.viewholder.BackgroundCurtainViewHolder;
import com.dranenor.mobile4.screens.main.internet.viewholder.CancelOngoingSuiteViewHolder;
import com.dranenor.mobile4.screens.main.internet.viewholder.ErrorViewHolder;
import com.dranenor.mobile4.screens.main.internet.viewholder.GoConnectingButtonViewHolder;
import com.dranenor.mobile4.screens.main.internet.viewholder.HostInformationViewHolder;
import com.dranenor.mobile4.screens.main.internet.viewholder.InternetResultsViewHolder;
import com.dranenor.mobile4.screens.main.internet.viewholder.InternetViewHolderFactory;
import com.dranenor.mobile4.screens.main.internet.viewholder.NetworkStatusViewHolder;
import com.dranenor.mobile4.screens.main.internet.viewholder.ResultsAnimationViewHolder;
import com.dranenor.mobile4.screens.main.internet.viewholder.ResultsViewHolder;
import com.dranenor.mobile4.screens.main.internet.viewholder.SpeedGaugeViewHolder;
import com.dranenor.mobile4.screens.main.internet.viewholder.suitecompleted.ads.SuiteCompletedAdsViewHolder;
import com.dranenor.mobile4.screens.main.navigation.OnBackPressHandler;
import com.dranenor.networkstatus.main.NetworkStatusUiState;
import com.dranenor.speedtestengine.reporting.AutomationUsageManager;
import com.dranenor.view.viewscope.ChildViewScope;
import com.dranenor.view.viewscope.LifecycleObserver;
import com.dranenor.view.viewscope.ViewScope2;
import com.dranenor.view.viewscope.ScopedAnimatorListenerAdapter;
import com.dranenor.view.viewscope.animation.SafeAnimatorListenerAdapter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import timber.log.Timber;

/**
 * Drives the inner views of the internet screen and publishes their {@link VLState}.
 */
public class InternetViewLayer implements
    ViewLayer<VLState>,
    LifecycleObserver,
    OnBackPressHandler {

  /**
   * Outer scope passed in by the caller. bindViews registers cardHolder, footerHolder,
   * scrollHolder and this layer on it, so those four keep working across child-scope rebuilds;
   * onStop removes exactly these four from it.
   */
  private final ViewScope2 parentScope;
  private final InternetViewHolderFactory model;
  private final AutomationUsageManager reporter;
  /**
   * Computes every next VLState from the current one. No method here edits a state field directly;
   * each goes through a transition and then setState.
   */
  private final InternetStateTransitions stateMachine = new InternetStateTransitions();
  /**
   * Child of parentScope, created in setViewHierarchy and replaced in rebuildScope. The twelve
   * holders registered in attachViewsToScope listen to it, and every ScopedAnimatorListenerAdapter
   * built here wraps its callback with whichever scope this field holds at the moment the wrapper
   * is built.
   */
  private ChildViewScope viewScope;
  private com.dranenor.mobile4.screens.main.internet.viewholder.BottomSheetViewHolder infoHolder;
  @VisibleForTesting
  protected final Listeners listeners = new Listeners();
  /**
   * The current state. It is assigned only in setState, so every change is dispatched to
   * listeners.
   */
  private VLState state = new VLState();
  private com.dranenor.mobile4.screens.main.internet.viewholder.ContextualIndicatorViewHolder dialogHolder;
  private ErrorViewHolder scrollHolder;
  private ResultsViewHolder graphHolder;
  private InternetResultsViewHolder statusHolder;
  private GoConnectingButtonViewHolder networkHolder;
  private ResultsAnimationViewHolder summaryHolder;
  private SpeedGaugeViewHolder transferHolder;
  private BackgroundCurtainViewHolder cardHolder;
  private com.dranenor.mobile4.screens.main.internet.viewholder.SuiteCompletedViewHolder latencyHolder;
  private CancelOngoingSuiteViewHolder footerHolder;
  /**
   * Created in setViewHierarchy after the holders are bound, so announcements can only happen once
   * the view hierarchy has been set.
   */
  private AccessibilityAnnouncer presenter;
  private SuiteCompletedAdsViewHolder adsHolder;
  private NetworkStatusViewHolder networkInfoHolder;
  private com.dranenor.mobile4.screens.main.internet.viewholder.suitecompleted.SuiteCompletedViewHolder suiteHolder;
  private HostInformationViewHolder readyHolder;

  public InternetViewLayer(
      ViewScope2 parentScope,
      InternetViewHolderFactory model,
      AutomationUsageManager reporter
  ) {
    this.parentScope = parentScope;
    this.model = model;
    this.reporter = reporter;
  }

  /**
   * Shows the download result's latency through showPingResult and the upload result's latency
   * through bindPingDetails. Each half does nothing when its latency is null.
   */
  private void bindPingState(RSTestResult model) {
    showPingResult(model.getDownloadResult());
    bindPingDetails(model.getUploadResult());
  }

  /**
   * A null latency leaves graphHolder unchanged rather than clearing it.
   */
  private void showPingResult(RSTransferTestResult result) {
    if (result.getLatency() != null) {
      graphHolder.showDownloadLatency(result.getLatency());
    }
  }

  /**
   * Registers twelve holders on the given scope. cardHolder, footerHolder and scrollHolder are not
   * included, because bindViews puts them on the parent scope. Both bindViews and rebuildScope
   * call this, so a freshly built child scope gets the same set of listeners.
   */
  private void attachViewsToScope(final ViewScope2 viewScope2) {
    viewScope2.addListener(summaryHolder);
    viewScope2.addListener(transferHolder);
    viewScope2.addListener(graphHolder);
    viewScope2.addListener(statusHolder);
    viewScope2.addListener(networkHolder);
    viewScope2.addListener(adsHolder);
    viewScope2.addListener(suiteHolder);
    viewScope2.addListener(infoHolder);
    viewScope2.addListener(latencyHolder);
    viewScope2.addListener(networkInfoHolder);
    viewScope2.addListener(readyHolder);
    viewScope2.addListener(dialogHolder);
  }

  /**
   * A null download speed resets the stats and skips the latency and personal-best steps.
   * Otherwise the speed and latency are shown, and maybeShowPing may switch to the secondary
   * state. finishUpload runs in both branches.
   */
  private void updateTransferCard(RSTestResult model) {
    RSTransferTestResult result = model.getDownloadResult();
    if (result.getBpsValue() == null) {
      graphHolder.resetStats();
    } else {
      graphHolder.showDownloadSpeed(result.getBpsValue());
      showPingResult(result);
      maybeShowPing(model);
    }
    graphHolder.finishUpload();
  }

  /**
   * Opens the error dialog for the given position. When the dialog reports it is configured, the
   * flow goes on to scrollToTransferReady, which rebuilds the child scope and resets to the
   * primary state.
   */
  private void scrollAndReset(final int position) {
    scrollHolder.showErrorDialog(position, new ConfigurationListener<ErrorViewHolder>() {
      @Override
      public void onConfigured(ErrorViewHolder value) {
        scrollToTransferReady();
      }
    });
  }

  /**
   * bindColors runs whatever the flag is; the other three holders take the flag.
   * showBasicTransition passes true and onDetailsHidden passes false.
   */
  private void setLayersActive(boolean active) {
    networkHolder.bindColors();
    statusHolder.setEnabledState(active);
    graphHolder.applyIconTint(active);
    adsHolder.setAdsVisible(active);
  }

  /**
   * Takes a duplicate of the state before moving to the hiding layout. The fade-out callback runs
   * later, after state has changed, and needs the earlier suite-completed visibility. When the
   * fade ends, the child scope is detached and all holders cleared. The fade-in and scope rebuild
   * then start. The ad is hidden only if the suite-completed view was visible or becoming visible
   * before the test began.
   */
  private void beginPingTest() {
    final VLState previousState = state.duplicate();
    setState(stateMachine.noneHidingLayout(state));
    final EventListener<CancelOngoingSuiteViewHolder> listener =
        new EventListener<CancelOngoingSuiteViewHolder>() {
          @Override
          public void onEvent(CancelOngoingSuiteViewHolder value) {
            releaseScope();
            resetTransferStage();
            if (VLState.peekSuiteCompletedState(previousState).isVisibleOrTransitioningTo()) {
              adsHolder.hideAd();
            }
          }
        };
    footerHolder.fadeOutViewHierarchy(listener);
  }

  /**
   * Fades the footer hierarchy back in. Once that ends, the child scope is rebuilt before the
   * primary state is published, so animations started in reaction to that state attach to the new
   * scope.
   */
  private void resetTransferStage() {
    final EventListener<CancelOngoingSuiteViewHolder> listener =
        new EventListener<CancelOngoingSuiteViewHolder>() {
          @Override
          public void onEvent(CancelOngoingSuiteViewHolder value) {
            rebuildScope();
            setState(stateMachine.showPrimaryNone(state));
          }
        };
    footerHolder.fadeInViewHierarchy(listener);
  }

  /**
   * Publishes the gone transition at once. The scope rebuild and the reset to the primary state
   * wait until scrollHolder reports the content as configured.
   */
  private void scrollToTransferReady() {
    setState(stateMachine.transitionQuaternaryGone(state));
    ConfigurationListener<ErrorViewHolder> listener = new ConfigurationListener<ErrorViewHolder>() {
      @Override
      public void onConfigured(ErrorViewHolder value) {
        rebuildScope();
        setState(stateMachine.resetPrimary(state));
      }
    };
    scrollHolder.showContent(listener);
  }

  /**
   * Ping goes to showLatency and jitter to showPacketLoss, each only when non-null. finishDownload
   * runs either way.
   */
  private void updateSecondaryCards(RSTestResult model) {
    if (model.getPingValue() != null) {
      graphHolder.showLatency(model.getPingValue());
    }
    if (model.getJitterValue() != null) {
      graphHolder.showPacketLoss(model.getJitterValue());
    }
    graphHolder.finishDownload();
  }

  /**
   * Jitter is passed as a float, or null when absent, and ping is passed as is. When the animation
   * completes, the transfer-ready chain starts. The idle-ping announcement is made only when both
   * values exist, and intValue drops any fraction: a floating ping of 23.8 is announced as 23.
   */
  private void showPingAndJitter(final RSTestResult model) {
    Timber.d("[ANDROID-3224] - showPingAndJitterWithTransition()");
    ResultsViewHolder.CompletionCallback completion = new ResultsViewHolder.CompletionCallback() {
      @Override
      public void onComplete() {
        showTransferTestReadyTransition2();
        if (model.getPingValue() != null && model.getJitterValue() != null) {
          presenter.announceIdlePing(model.getPingValue().intValue(), model.getJitterValue().intValue());
        }
      }
    };
    graphHolder.animateOptionalValues(viewScope, model.getPingValue(),
        model.getJitterValue() == null ? null : model.getJitterValue().floatValue(),
        completion);
  }

  /**
   * Chains two transitions, showDefault and then group visibility Visible, before a single
   * setState, so listeners see only the combined result. The background is set without animation.
   * Both restoreDefault and restoreDefaultAgain come here with the current child scope.
   */
  private void restoreScope(ViewScope2 viewScope) {
    summaryHolder.showPlacedPending(viewScope);
    final VLState newState = stateMachine.showDefault(state);
    cardHolder.setBackgroundImmediate();
    setState(stateMachine.applyGroupVisibility(newState, ViewVisibility.Visible));
  }

  /**
   * Fills every result card from one result with no animation. updateSpeedCards calls
   * bindPingState again when an upload speed exists, so the latency values are bound twice in that
   * case.
   */
  private void applyTestResults(RSTestResult model) {
    updateSecondaryCards(model);
    updateTransferCard(model);
    updateSpeedCards(model);
    bindPingState(model);
    statusHolder.bind(model, false);
    statusHolder.resetViews();
    readyHolder.showHostInformation();
  }

  /**
   * A null provider yields UNKNOWN_TECHNOLOGY; otherwise the provider's own value is returned
   * unchanged.
   */
  private NetworkTechnology networkInfoOrDefault(RSProvider provider) {
    if (provider == null) {
      return NetworkTechnology.UNKNOWN_TECHNOLOGY;
    }

    return provider.getNetworkInfo();
  }

  /**
   * Returns an empty string when either the provider or its name is null, so prepareLayout never
   * receives null for the name.
   */
  private String ispNameOrEmpty(RSProvider provider) {
    if (provider == null || provider.getName() == null) {
      return "";
    }

    return provider.getName();
  }

  /**
   * Runs two animations in sequence. statusHolder animates in first. When it ends, the info
   * animation is reset and graphHolder's finishing animation starts. When that ends, the basic
   * state is published and download testing is announced. The inner wrapper reads viewScope only
   * when the first animation ends, so a scope rebuilt in between is the one it uses.
   */
  private void showTransferTestReadyTransition2() {
    final SafeAnimatorListenerAdapter animation = new SafeAnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animator) {
        final VLState newState = stateMachine.showBasic(state);
        setState(newState);
        presenter.announceDownloadTesting();
      }
    };
    final SafeAnimatorListenerAdapter finished = new SafeAnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animator) {
        Timber.d("[ANDROID-3224] - showTransferTestReadyTransition() - DONE");
        infoHolder.resetAnimation();
        graphHolder.finishDownloadWith(new ScopedAnimatorListenerAdapter(viewScope, animation));
      }
    };
    Timber.d("[ANDROID-3224] - showTransferTestReadyTransition() - ICON_POSITION_START");
    statusHolder.animateIn(new ScopedAnimatorListenerAdapter(viewScope, finished));
  }

  /**
   * Upload-side latency is shown through showJitter, and only when it is non-null.
   */
  private void bindPingDetails(RSTransferTestResult pingResult) {
    if (pingResult.getLatency() != null) {
      graphHolder.showJitter(pingResult.getLatency());
    }
  }

  /**
   * A null upload speed resets the upload view and returns early, so no personal-best check or
   * latency binding happens. Otherwise the speed is shown, the header may become visible, and both
   * latencies are bound.
   */
  private void updateSpeedCards(RSTestResult model) {
    final RSTransferTestResult result = model.getUploadResult();
    if (result.getBpsValue() == null) {
      graphHolder.resetUpload();
      return;
    }
    graphHolder.showUploadSpeed(result.getBpsValue());
    showUploadCardIfNeeded(model);
    bindPingState(model);
  }

  /**
   * Takes a Void so it can serve as a ConfigurationListener<Void> method reference in
   * onReadyTransition.
   */
  private void onVisibleReady(Void v) {
    setState(stateMachine.applyPingVisibility(state, ViewVisibility.Visible));
  }

  private void onTransferStarted() {
    setState(stateMachine.applyGroupVisibility(state, ViewVisibility.Visible));
  }

  /**
   * Completion target for updateProviderAnimated; it settles the state as loaded once the animated
   * provider binding ends.
   */
  private void onSuiteDismissed(Void v) {
    setState(stateMachine.loadedState(state));
  }

  /**
   * Sends the current state to all listeners. It is also called without a state change by
   * setViewHierarchy and addListener.
   */
  private void commitState() {
    listeners.dispatchState(state);
  }

  /**
   * Resets every holder and then puts the summary holder back into its shown state. It publishes
   * no state of its own; callers do that.
   */
  private void clearAll() {
    resetAllHolders();
    summaryHolder.resetAndShow();
  }

  /**
   * Resets eight holders in place. cardHolder only gets resetViews here; its background is
   * restored separately by callers such as showSuiteCompleted.
   */
  private void resetAllHolders() {
    statusHolder.prepareForResults();
    graphHolder.reset();
    adsHolder.hide();
    suiteHolder.hide();
    cardHolder.resetViews();
    latencyHolder.collapseResults();
    readyHolder.hideHostInformation();
    dialogHolder.makeInvisible();
  }

  /**
   * Detaches the child scope rather than releasing it. rebuildScope releases it later, when it
   * replaces the scope.
   */
  private void releaseScope() {
    viewScope.detach();
    clearAll();
  }

  /**
   * Acts only when the parent scope's state is neither 2 nor 0. In those two states the old,
   * possibly detached, child scope stays in place. Otherwise the old scope is released and a new
   * one is created and started before the twelve holders are registered on it.
   */
  private void rebuildScope() {
    if (parentScope.getState() != 2 && parentScope.getState() != 0) {
      viewScope.release();
      viewScope = new ChildViewScope(parentScope);
      viewScope.onStart();
      final ViewScope2 viewScope2 = viewScope;
      attachViewsToScope(viewScope2);
    }
  }

  /**
   * The last flag is true from updateNetworkDetails and false from updateCardDetails; both pass
   * the download and upload results in that order.
   */
  private void applyNetworkData(RSTransferTestResult startValue, RSTransferTestResult endValue,
      boolean visible, boolean secondary) {
    statusHolder.bindSpeeds(startValue, endValue, visible, secondary);
  }

  /**
   * The only writer of state. Every call dispatches synchronously, so listeners see each
   * transitional state as well as the stable one that follows it.
   */
  private void setState(VLState state) {
    this.state = state;
    commitState();
  }

  /**
   * Hands the same event handler to four holders: summary, ads, info and suite.
   */
  public void updateWithData(InternetFragmentUserEventHandler listener) {
    summaryHolder.setController(listener);
    adsHolder.setController(listener);
    infoHolder.setListener(listener);
    suiteHolder.setController(listener);
  }

  public void startPingTest() {
    beginPingTest();
  }

  /**
   * Same state transition as onServerDeselected; the two differ only in which indicator method the
   * dialog holder is asked to run.
   */
  public void onServerSelected(RSContextualIndicator indicatorState) {
    setState(stateMachine.visibleWithFilter(state, indicatorState));
    dialogHolder.showIndicators(indicatorState);
  }

  public void onServerDeselected(RSContextualIndicator indicatorState) {
    setState(stateMachine.visibleWithFilter(state, indicatorState));
    dialogHolder.showVideoIndicators(indicatorState);
  }

  /**
   * Acts only for a download personal best. It resets the download view and publishes the
   * secondary state at once. maybeHideTransfer is the animated variant.
   */
  public void maybeShowPing(RSTestResult model) {
    if (model.getDownloadResult().getIsPersonalBest()) {
      graphHolder.resetDownloadView();
      setState(stateMachine.showSecondary(state));
    }
  }

  /**
   * For a download personal best, it publishes the secondary transition, fades the download view
   * in, and publishes the stable secondary state when the fade ends. Without a personal best it
   * does nothing.
   */
  public void maybeHideTransfer(RSTestResult model) {
    if (model.getDownloadResult().getIsPersonalBest()) {
      setState(stateMachine.transitionSecondaryVisible(state));
      final SafeAnimatorListenerAdapter animation = new SafeAnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animator) {
          final VLState newState = stateMachine.showSecondary(state);
          setState(newState);
        }
      };
      graphHolder.fadeInDownload(new ScopedAnimatorListenerAdapter(viewScope, animation));
    }
  }

  /**
   * No animation runs here. The basic state is published by showPingCompletedImmediate2, then the
   * tertiary state. updateTransferCard can add a secondary state for a download personal best, so
   * listeners may receive three states in one call.
   */
  public void showPingCompletedTransition(final RSTestResult model) {
    showPingCompletedImmediate2(model);
    statusHolder.showFinalResults();
    setState(stateMachine.showTertiary(state));
    updateTransferCard(model);
  }

  /**
   * The tertiary transition is published first. playChainedAnimation runs, then the download-speed
   * animation, then finishUploadWith, and only then the stable tertiary state and the
   * upload-testing announcement. When the download speed is null, completion is called directly,
   * so the chain still reaches its final state. The download result is announced when its
   * animation starts, not when it ends.
   */
  public void showTransferResult(final RSTestResult model) {
    setState(stateMachine.transitionTertiary(state));
    final SafeAnimatorListenerAdapter animation = new SafeAnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animator) {
        final VLState newState = stateMachine.showTertiary(state);
        setState(newState);
        presenter.announceUploadTesting();
      }
    };
    final ResultsViewHolder.CompletionCallback completion = new ResultsViewHolder.CompletionCallback() {
      @Override
      public void onComplete() {
        graphHolder.finishUploadWith(new ScopedAnimatorListenerAdapter(viewScope, animation));
      }
    };
    InternetResultsViewHolder.AnimationEndCallback endCallback = new InternetResultsViewHolder.AnimationEndCallback() {
      @Override
      public void onFinished() {
        final RSTransferTestResult result = model.getDownloadResult();
        final Long speedResult = result.getBpsValue();
        if (speedResult == null) {
          graphHolder.resetStats();
          completion.onComplete();
        } else {
          graphHolder.animateDownloadSpeed(viewScope, speedResult.longValue(), completion);
          presenter.announceDownloadResult(graphHolder.formatSpeedAccessibility(speedResult));
          showPingResult(result);
          if (result.getLatency() != null && result.getJitter() != null) {
            presenter.announceDownloadPing(result.getLatency().intValue(),
                result.getJitter().intValue());
          }
        }
      }
    };
    statusHolder.playChainedAnimation(viewScope, endCallback);
  }

  /**
   * Both the info and ready holders receive the same provider.
   */
  public void updateRenderer(UiProvider provider) {
    infoHolder.bindProvider(provider);
    readyHolder.bindProvider(provider);
  }

  public void onSpeedChanged(RSServer model) {
    infoHolder.bindServer(model.getName(), model.getSponsor());
  }

  public void hideInfo() {
    infoHolder.setDownloadMode();
  }

  /**
   * Publishes the quaternary state and clears all holders without detaching the child scope. The
   * error dialog's configuration then leads into scrollToTransferReady, which rebuilds the scope
   * if the parent's state allows it.
   */
  public void scrollToCategory(final int position) {
    setState(stateMachine.showQuaternary(state));
    scrollHolder.hideChildViews();
    clearAll();
    scrollAndReset(position);
  }

  public void resetInfo() {
    infoHolder.setUploadMode();
  }

  /**
   * Publishes the gone-layout transition and hides the content. When the content is hidden, the
   * scope is detached and cleared, the error dialog flow starts, and the quaternary state is
   * published. Later, the dialog's own callback rebuilds the scope and resets to the primary
   * state.
   */
  public void scrollToSection(final int position) {
    setState(stateMachine.transitionToGoneLayout(state));
    final ConfigurationListener<ErrorViewHolder> listener = new ConfigurationListener<ErrorViewHolder>() {
      @Override
      public void onConfigured(ErrorViewHolder value) {
        releaseScope();
        scrollAndReset(position);
        final VLState newState = stateMachine.showQuaternary(state);
        setState(newState);
      }
    };
    scrollHolder.hideContent(listener);
  }

  /**
   * The listener parameter receives cardHolder, footerHolder, scrollHolder and this layer; scope
   * receives the other twelve holders. setViewHierarchy passes the parent scope as listener and
   * the new child scope as scope. footerHolder and scrollHolder are assigned inside the
   * addListener calls, so they are created last.
   */
  @VisibleForTesting
  protected void bindViews(ViewGroup group, ViewScope2 listener, ViewScope2 scope) {
    summaryHolder = model.createResultsViewHolder(group);
    transferHolder = model.createGaugeViewHolder(group);
    graphHolder = model.createDialogViewHolder(group);
    statusHolder = model.createPingViewHolder(group);
    networkHolder = model.getGoViewHolder(group);
    adsHolder = model.createAdsViewHolder(group);
    suiteHolder = model.createSuiteCompletedDetails(group);
    cardHolder = model.createInfoViewHolder(group);
    infoHolder = model.getDrawerViewHolder(group);
    latencyHolder = model.createLoadingHolder(group);
    networkInfoHolder = model.createSimpleHolder(group);
    readyHolder = model.createSuiteHolder(group);
    dialogHolder = model.createDialogHolder(group);

    listener.addListener(cardHolder);
    attachViewsToScope(scope);

    listener.addListener(footerHolder = model.createCardHolder(group));
    listener.addListener(scrollHolder = model.createLogHolder(group));
    listener.addListener(this);
  }

  public void onPingIdle() {
    setState(stateMachine.hideQuaternary(state));
  }

  /**
   * Publishes the compact state at once and relayouts the summary against the current child scope
   * before announcing.
   */
  public void onRetryRequested() {
    setState(stateMachine.showCompact(state));
    summaryHolder.resetAndRelayout(viewScope);
    presenter.announceConnecting();
  }

  /**
   * Publishes the completed transition and starts the connecting animation. When it ends, the
   * compact state and the ping-start announcement follow only if the connecting button is still
   * transitioning to visible. If another call moved the state on in the meantime, the late end
   * callback changes nothing.
   */
  public void showConnecting() {
    setState(stateMachine.completeTransition(state));
    final SafeAnimatorListenerAdapter animation = new SafeAnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animator) {
        if (state.getConnectingButtonState().isTransitioningToVisible()) {
          final VLState newState = stateMachine.showCompact(state);
          setState(newState);
          presenter.announcePingStart();
        }
      }
    };
    summaryHolder.animateConnectingPing(viewScope, new ScopedAnimatorListenerAdapter(viewScope, animation));
    presenter.announceConnecting();
  }

  /**
   * Sets up the summary item click before publishing the primary state.
   */
  public void onCloseRequested() {
    summaryHolder.setupItemClick();
    setState(stateMachine.showPrimary(state));
  }

  /**
   * Sets pendingFlag to false rather than clearing it, so hasPendingFlag is true afterwards.
   * Connections start and the layers are set inactive. showBasicTransition does the reverse with
   * true.
   */
  public void onDetailsHidden() {
    setState(stateMachine.applyPendingFlag(state, false));
    infoHolder.startConnections();
    setLayersActive(false);
  }

  public void startPingAgain() {
    beginPingTest();
  }

  public void setNetworkStatus(NetworkStatusUiState status) {
    networkHolder.bindNetworkStatus(status);
  }

  /**
   * Immediate counterpart of onReadyTransition: publishes ping visibility Visible directly.
   */
  public void showTransferCard() {
    setState(stateMachine.applyPingVisibility(state, ViewVisibility.Visible));
    infoHolder.showConnections();
  }

  /**
   * Publishes ping visibility TransitionToVisible, then Visible through onVisibleReady when the
   * connections animation reports it is configured.
   */
  public void onReadyTransition() {
    setState(stateMachine.applyPingVisibility(state, ViewVisibility.TransitionToVisible));
    final ConfigurationListener<Void> listener =
        value -> onVisibleReady(value);
    infoHolder.showConnectionsAnimation(viewScope, listener);
  }

  /**
   * Publishes the basic state first, then resets the go button and the gauge, shows results and
   * fills the ping and jitter cards. No animation is started.
   */
  public void showPingCompletedImmediate2(RSTestResult model) {
    Timber.d("GoToPingCompleteTest - ViewLayer#showPingCompletedImmediate()");
    final VLState newState = stateMachine.showBasic(state);
    setState(newState);
    summaryHolder.resetGoButton();
    transferHolder.resetAfterRun(viewScope);
    Timber.d("GoToPingCompleteTest - ViewLayer#showTransferTestReadyImmediate");
    statusHolder.showResults();
    updateSecondaryCards(model);
  }

  /**
   * Phase one clears every holder, restores the background and publishes group visibility Visible.
   * Phase two publishes the default state only if the connecting button is still transitioning to
   * visible. showSuiteCompletedAds follows the same steps with runTransitionAnimations instead of
   * runResultsAnimations.
   */
  public void showSuiteCompleted() {
    setState(stateMachine.transitionFromGoneLayout(state));
    final ResultsAnimationViewHolder.AnimationCallback callback = new ResultsAnimationViewHolder.AnimationCallback() {
      @Override
      public void onPhaseOneEnd() {
        resetAllHolders();
        cardHolder.setBackgroundImmediate();
        final VLState newState = stateMachine
            .applyGroupVisibility(state, ViewVisibility.Visible);
        setState(newState);
      }

      @Override
      public void onPhaseTwoEnd() {
        if (state.getConnectingButtonState().isTransitioningToVisible()) {
          final VLState newState = stateMachine.showDefault(state);
          setState(newState);
        }
      }
    };
    latencyHolder.bindResultsScope(viewScope, latencyHolder.getSmallAnimationDuration());
    summaryHolder.runResultsAnimations(viewScope, callback);
  }

  /**
   * First step of the animated ping result. The info animation starts when the gauge transition
   * starts. When it ends, showPingAndJitter animates the values, and then
   * showTransferTestReadyTransition2 runs. The stable basic state is published only at the end of
   * that chain.
   */
  public void showPingResultTransition(final RSTestResult model) {
    setState(stateMachine.transitionMixed(state));
    final SafeAnimatorListenerAdapter animation = new SafeAnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animator) {
        showPingAndJitter(model);
      }

      @Override
      public void onAnimationStart(Animator animator) {
        infoHolder.startAnimation(viewScope);
      }
    };
    transferHolder.runResultsTransition(viewScope, new ScopedAnimatorListenerAdapter(viewScope, animation));
  }

  public void showSuiteCompletedAds() {
    setState(stateMachine.transitionFromGoneLayout(state));

    final ResultsAnimationViewHolder.AnimationCallback callback = new ResultsAnimationViewHolder.AnimationCallback() {
      @Override
      public void onPhaseOneEnd() {
        resetAllHolders();
        cardHolder.setBackgroundImmediate();
        final VLState newState = stateMachine
            .applyGroupVisibility(state, ViewVisibility.Visible);
        setState(newState);
      }

      @Override
      public void onPhaseTwoEnd() {
        if (state.getConnectingButtonState().isTransitioningToVisible()) {
          final VLState newState = stateMachine.showDefault(state);
          setState(newState);
        }
      }
    };
    latencyHolder.bindResultsScope(viewScope, latencyHolder.getSmallAnimationDuration());
    summaryHolder.runTransitionAnimations(viewScope, callback);
  }

  /**
   * The result id is checked against -1L. With -1 only the state changes; any other value, such as
   * 42, is also passed to latencyHolder first.
   */
  public void updateElapsedTime(RSTestResult model) {
    long elapsed = model.getResultId();
    if (elapsed != -1L) {
      latencyHolder.updateElapsedTime(elapsed);
    }
    setState(stateMachine.visibleLayout(state));
  }

  public void restoreDefault() {
    restoreScope(viewScope);
  }

  /**
   * Publishes the visible-layout transition, then the stable visible layout when the result-id
   * transition ends.
   */
  public void showResultIdReceived(RSTestResult hostInfo) {
    setState(stateMachine.transitionToVisibleLayout(state));

    com.dranenor.mobile4.screens.main.internet.viewholder.SuiteCompletedViewHolder.ResultIdReceivedTransitionListener listener =
        new com.dranenor.mobile4.screens.main.internet.viewholder.SuiteCompletedViewHolder.ResultIdReceivedTransitionListener() {
          @Override
          public void onTransitionEnd() {
            final VLState newState = stateMachine.visibleLayout(state);
            setState(newState);
          }
        };
    latencyHolder.onResultIdReceived(viewScope, latencyHolder.getSmallAnimationDuration(),
        hostInfo.getResultId(), listener);
  }

  public void restoreDefaultAgain() {
    restoreScope(viewScope);
  }

  /**
   * Dispatches the current state right after adding, so the new listener gets it at once;
   * listeners already registered receive it again.
   */
  @Override
  public void addListener(ViewLayerStateListener<VLState> listener) {
    listeners.addListener(listener);
    commitState();
  }

  /**
   * Sets pendingFlag to true, stops connections and makes the layers active. It is the reverse of
   * onDetailsHidden.
   */
  public void showBasicTransition() {
    setState(stateMachine.applyPendingFlag(state, true));
    infoHolder.stopConnections();
    setLayersActive(true);
  }

  @Override
  public void removeListeners() {
    listeners.clearListeners();
  }

  /**
   * Fills all result cards, prepares the suite-completed layout with the provider's name and
   * technology, pauses it and hides the info holder. The alternate visible layout is published
   * last, with no animation. updateUploadCard does the same with adsHolder.
   */
  public void showPingAndJitterCard(RSTestResult model, RSProvider provider) {
    applyTestResults(model);
    suiteHolder.prepareLayout(ispNameOrEmpty(provider), networkInfoOrDefault(provider));
    suiteHolder.onPause();
    infoHolder.hide();
    setState(stateMachine.visibleAltLayout(state));
  }

  /**
   * The child scope must exist before bindViews, because attachViewsToScope registers holders on
   * it. The cast throws ClassCastException if the view is not a ViewGroup. commitState sends the
   * initial state to listeners added before this call.
   */
  @Override
  public void setViewHierarchy(View view) {
    viewScope = new ChildViewScope(parentScope);
    bindViews((ViewGroup) view, parentScope, viewScope);
    commitState();

    presenter = new AccessibilityAnnouncer();
    presenter.bind(view);
  }

  /**
   * Immediate counterpart of hideSecondaryCard: it hides the download view and publishes the
   * stable hidden state.
   */
  public void hideDownloadCard() {
    graphHolder.hideDownload();
    setState(stateMachine.hideSecondary(state));
  }

  /**
   * ads are hidden before the layout is prepared, so the ads holder starts from a hidden view
   * before it is paused.
   */
  public void updateUploadCard(RSTestResult model, RSProvider provider) {
    applyTestResults(model);
    adsHolder.hide();
    adsHolder.prepareLayout(ispNameOrEmpty(provider), networkInfoOrDefault(provider));
    adsHolder.onPause();
    infoHolder.hide();
    setState(stateMachine.visibleAltLayout(state));
  }

  /**
   * Publishes the gone transition, then the hidden state when the download hide animation ends.
   */
  public void hideSecondaryCard() {
    setState(stateMachine.transitionSecondaryGone(state));
    final SafeAnimatorListenerAdapter animation = new SafeAnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animator) {
        final VLState newState = stateMachine.hideSecondary(state);
        setState(newState);
      }
    };
    graphHolder.hideDownloadWith(new ScopedAnimatorListenerAdapter(viewScope, animation));
  }

  /**
   * Publishes the visible-header transition and prepares the suite layout at once. The suite
   * holder animates in only after statusHolder's current animation ends, and the alternate visible
   * layout is published when that animation completes.
   */
  public void showSuiteResult(RSProvider provider, RSTestResult model) {
    setState(stateMachine.transitionToVisibleHeader(state));
    suiteHolder
        .prepareLayout(ispNameOrEmpty(provider), networkInfoOrDefault(provider));
    infoHolder.resetAnimation();
    final com.dranenor.mobile4.screens.main.internet.viewholder.suitecompleted.SuiteCompletedViewHolder.SuiteCompletedCallback callback =
        new com.dranenor.mobile4.screens.main.internet.viewholder.suitecompleted.SuiteCompletedViewHolder.SuiteCompletedCallback() {
          @Override
          public void onComplete() {
            final VLState newState = stateMachine.visibleAltLayout(state);
            setState(newState);
          }
        };

    final SafeAnimatorListenerAdapter animation = new SafeAnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animator) {
        suiteHolder.getAnimationDuration();
        suiteHolder.animateIn(viewScope, callback);
      }
    };
    statusHolder.addAnimationListener(new ScopedAnimatorListenerAdapter(viewScope, animation));
    infoHolder.hide();
  }

  /**
   * Immediate counterpart of hideUploadWithAnimation, ending in the same headerGone state.
   */
  public void hideUploadCard() {
    graphHolder.hideUpload();
    setState(stateMachine.headerGone(state));
  }

  /**
   * Same sequence as showSuiteResult, but the ads holder prepares its layout and animates in, and
   * its completion callback publishes the alternate visible layout.
   */
  public void showAdsCard(RSProvider provider, RSTestResult model) {
    setState(stateMachine.transitionToVisibleHeader(state));
    adsHolder.prepareLayout(ispNameOrEmpty(provider), networkInfoOrDefault(provider));
    infoHolder.resetAnimation();
    final SuiteCompletedAdsViewHolder.AdsCompletedCallback callback =
        new SuiteCompletedAdsViewHolder.AdsCompletedCallback() {
          @Override
          public void onComplete() {
            final VLState newState = stateMachine.visibleAltLayout(state);
            setState(newState);
          }
        };

    final SafeAnimatorListenerAdapter animation = new SafeAnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animator) {
        suiteHolder.getAnimationDuration();
        adsHolder.animateIn(viewScope, callback);
      }
    };
    statusHolder.addAnimationListener(new ScopedAnimatorListenerAdapter(viewScope, animation));
    infoHolder.hide();
  }

  /**
   * Publishes the header gone transition, then headerGone when the upload hide animation ends.
   */
  public void hideUploadWithAnimation() {
    setState(stateMachine.headerTransitionToGone(state));
    final SafeAnimatorListenerAdapter animation = new SafeAnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animator) {
        final VLState newState = stateMachine.headerGone(state);
        setState(newState);
      }
    };
    graphHolder.hideUploadWith(new ScopedAnimatorListenerAdapter(viewScope, animation));
  }

  /**
   * Acts only for an upload personal best: it resets the upload view and shows the header at once.
   * showUploadWithAnimation is the animated form.
   */
  public void showUploadCardIfNeeded(RSTestResult model) {
    if (model.getUploadResult().getIsPersonalBest()) {
      graphHolder.resetUploadView();
      setState(stateMachine.headerVisible(state));
    }
  }

  /**
   * For an upload personal best, it publishes the header transition, fades the upload view in, and
   * publishes headerVisible when the fade ends.
   */
  public void showUploadWithAnimation(RSTestResult model) {
    if (model.getUploadResult().getIsPersonalBest()) {
      setState(stateMachine.headerTransitionToVisible(state));
      final SafeAnimatorListenerAdapter animation = new SafeAnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animator) {
          final VLState newState = stateMachine.headerVisible(state);
          setState(newState);
        }
      };
      graphHolder.fadeInUpload(new ScopedAnimatorListenerAdapter(viewScope, animation));
    }
  }

  /**
   * Runs the full showPingCompletedTransition first, which publishes the basic and tertiary
   * states. It then rebinds the status holder, hides its results, fills the upload cards and ends
   * in resetZone. Listeners can see four or more states from one call.
   */
  public void showUploadCompletedTransition(RSTestResult model) {
    showPingCompletedTransition(model);
    statusHolder.bind(model, false);
    statusHolder.hideResults();
    updateSpeedCards(model);
    setState(stateMachine.resetZone(state));
  }

  public void hideContextualIndicator() {
    dialogHolder.makeGone();
  }

  /**
   * Upload counterpart of showTransferResult. When the end animation finishes, a null upload speed
   * resets the upload view and completes at once. Otherwise the upload speed animates and
   * completion publishes resetZone. The upload ping is announced only when both latency and jitter
   * exist.
   */
  public void showZoneResult(final RSTestResult model) {
    setState(stateMachine.transitionToVisibleZone(state));
    final ResultsViewHolder.CompletionCallback completion =
        new ResultsViewHolder.CompletionCallback() {
          @Override
          public void onComplete() {
            final VLState newState = stateMachine.resetZone(state);
            setState(newState);
          }
        };
    InternetResultsViewHolder.AnimationEndCallback animation = new InternetResultsViewHolder.AnimationEndCallback() {
      @Override
      public void onFinished() {
        final RSTransferTestResult result = model.getUploadResult();
        final Long lastBpsValue = result.getBpsValue();
        if (lastBpsValue == null) {
          graphHolder.resetUpload();
          completion.onComplete();
        } else {
          graphHolder.animateUploadSpeed(viewScope, lastBpsValue.longValue(), completion);
          presenter.announceUploadResult(graphHolder.formatSpeedAccessibility(lastBpsValue));
          bindPingState(model);
          if (result.getLatency() != null && result.getJitter() != null) {
            presenter.announceUploadPing(result.getLatency().intValue(),
                result.getJitter().intValue());
          }
        }
      }
    };
    statusHolder.playEndAnimation(viewScope, animation);
  }

  /**
   * Restores the background without animation and makes the group visible in one state change.
   */
  public void onStatusChanged() {
    cardHolder.setBackgroundImmediate();
    setState(stateMachine.applyGroupVisibility(state, ViewVisibility.Visible));
  }

  /**
   * Chooses the show or hide transition from the flag and publishes it before binding the network
   * holder, with no animation.
   */
  public void setNetworkStateWithFilter(boolean visible, NetworkStatusUiState status) {
    final VLState newState = visible ?
        stateMachine.showWithFilter(state, status) :
        stateMachine.hideWithFilter(state, status);
    setState(newState);
    networkInfoHolder.bind2(visible, status);
  }

  /**
   * Releases the child scope and removes the four listeners that bindViews put on the parent
   * scope. The twelve holders on the child scope are not removed one by one; releasing the child
   * scope covers them.
   */
  @Override
  public void onStop() {
    viewScope.release();
    parentScope.removeListener(scrollHolder);
    parentScope.removeListener(footerHolder);
    parentScope.removeListener(cardHolder);
    parentScope.removeListener(this);
  }

  @Override
  public void onStart() {
  }

  /**
   * Publishes TransitionToVisible at once; onTransferStarted publishes Visible when the background
   * transition reports completion.
   */
  public void onTransferTestReady() {
    final VLState newState = stateMachine
        .applyGroupVisibility(state, ViewVisibility.TransitionToVisible);
    setState(newState);
    cardHolder
        .startBackgroundTransition(viewScope, () -> onTransferStarted());
  }

  /**
   * Both the transitional state and the stable state use the same visible flag and status captured
   * at call time. The stable state is computed from the state current when the animation ends.
   */
  public void setNetworkStateAnimated(final boolean visible, final NetworkStatusUiState status) {
    final VLState newState = visible ?
        stateMachine.transitionWithFilterVisible(state, status) :
        stateMachine.transitionWithFilterGone(state, status);
    setState(newState); //Show transition before animation
    final SafeAnimatorListenerAdapter animation = new SafeAnimatorListenerAdapter() {
      @Override //Show stable state after animation
      public void onAnimationEnd(Animator animator) {
        final VLState newerState = visible ?
            stateMachine.showWithFilter(state, status) :
            stateMachine.hideWithFilter(state, status);
        setState(newerState);
      }
    };
    networkInfoHolder.bindWithAnimation(visible, status, new ScopedAnimatorListenerAdapter(viewScope, animation));
  }

  /**
   * Publishes the loaded state before binding, so listeners see it before the provider reaches the
   * holders.
   */
  public void updateProvider(UiProvider provider) {
    final VLState newState = stateMachine.loadedState(state);
    setState(newState);
    infoHolder.bindProviderInfo(provider);
    readyHolder.bindProvider(provider);
  }

  /**
   * Publishes the loading-to-loaded transition; onSuiteDismissed settles the loaded state when the
   * info holder's animated binding ends. The ready holder is bound at once without animation.
   */
  public void updateProviderAnimated(UiProvider provider) {
    setState(stateMachine.transitionToLoadedState(state));
    final ConfigurationListener<Void> listener =
        value -> onSuiteDismissed(value);
    infoHolder.bindProviderAnimated(provider, viewScope, listener);
    readyHolder.bindProvider(provider);
  }

  /**
   * Passes true as the secondary flag and, when showLatency is set, shows the download result's
   * latency. updateCardDetails passes false and shows the upload latency instead.
   */
  public void updateNetworkDetails(RSTestResult model, boolean animated, boolean showLatency) {
    applyNetworkData(model.getDownloadResult(), model.getUploadResult(), animated, true);
    if (showLatency) {
      showPingResult(model.getDownloadResult());
    }
  }

  /**
   * Immediate loading state; showProviderPendingAnimated publishes a transition first and this
   * same loading state when the animation is configured.
   */
  public void showProviderPending() {
    setState(stateMachine.loadingState(state));
    infoHolder.showProviderPending();
  }

  public void showProviderPendingAnimated() {
    setState(stateMachine.transitionToLoadingState(state));
    final ConfigurationListener<Void> listener = new ConfigurationListener<Void>() {
      @Override
      public void onConfigured(Void value) {
        final VLState newState = stateMachine.loadingState(state);
        setState(newState);
      }
    };
    infoHolder.showProviderPendingAnimated(viewScope, listener);
  }

  /**
   * Only the state changes; no holder is touched.
   */
  public void setNetworkActive(boolean networkActive) {
    setState(stateMachine.applyFlag(state, networkActive));
  }

  /**
   * The info holder also receives the favorite flag; the ready holder gets sponsor before name.
   */
  public void updateServerInfo(RSServer model) {
    setState(stateMachine.loadedRender(state));
    infoHolder.bindServerName(model.getName(), model.getSponsor(), model.isFavorite());
    readyHolder.updateServerInfo(model.getSponsor(), model.getName());
  }

  public void updateCardDetails(RSTestResult model, boolean animated, boolean showLatency) {
    applyNetworkData(model.getDownloadResult(), model.getUploadResult(), animated, false);
    if (showLatency) {
      bindPingDetails(model.getUploadResult());
    }
  }

  /**
   * Animated form of updateServerInfo, ending in the same loadedRender state once the info holder
   * reports it is configured.
   */
  public void showServerResult(RSServer model) {
    setState(stateMachine.transitionToLoadedRender(state));
    final ConfigurationListener<Void> listener = new ConfigurationListener<Void>() {
      @Override
      public void onConfigured(Void value) {
        final VLState newState = stateMachine.loadedRender(state);
        setState(newState);
      }
    };
    infoHolder.bindServer(model.getName(), model.getSponsor(), model.isFavorite(), viewScope, listener);
    readyHolder.updateServerInfo(model.getSponsor(), model.getName());
  }

  public void showServerPending() {
    setState(stateMachine.loadingRender(state));
    infoHolder.showServerPending();
  }

  /**
   * The result depends entirely on the info holder, so whether the back press is consumed is
   * decided there.
   */
  @Override
  public boolean handleBackPress() {
    return infoHolder.handleBackPress();
  }

  public void showServerPendingAnimated() {
    setState(stateMachine.transitionToLoadingRender(state));
    final ConfigurationListener<Void> listener = new ConfigurationListener<Void>() {
      @Override
      public void onConfigured(Void value) {
        final VLState newState = stateMachine.loadingRender(state);
        setState(newState);
      }
    };
    infoHolder.showServerPendingAnimated(viewScope, listener);
  }

  public void setServerClickable(boolean clickable) {
    infoHolder.setServerClickable(clickable);
  }

  /**
   * pos goes to four holders, while threshold reaches only the info and status holders.
   */
  public void setServerRange(int pos, int threshold) {
    infoHolder.selectTabs(pos, threshold);

    transferHolder.setSpeedUnits(pos);
    graphHolder.setSpeedUnit(pos);
    statusHolder.updateGauge(pos, threshold);
  }

  @Override
  public void onDestroy() {

  }

  /**
   * Listener list for VLState; the constructor passes false to its superclass.
   */
  @VisibleForTesting
  protected static class Listeners extends ListOfListeners<ViewLayerStateListener<VLState>> {

    public Listeners() {
      super(false);
    }

    /**
     * Copies the list before removing, so removals do not change the list being walked.
     */
    @Override
    public void clearListeners() {
      final List<ViewLayerStateListener<VLState>> listeners = super
          .copyCollection(super.getListeners());
      final int length = listeners.size();
      for (int i = 0; i < length; i++) {
        removeListener(listeners.get(i));
      }
    }

    /**
     * Size is read once before the loop. endIteration runs in finally, so the iteration is closed
     * even if a listener throws.
     */
    public void dispatchState(VLState state) {
      final List<ViewLayerStateListener<VLState>> listeners = super.beginIteration();
      try {
        for (int i = 0, e = listeners.size(); i < e; ++i) {
          ViewLayerStateListener<VLState> listener = listeners.get(i);

          listener.onViewLayerStateChanged(state);
        }
      } finally {
        super.endIteration(listeners);
      }
    }
  }

  /**
   * Mutable snapshot of visibility and load values. Every ViewVisibility field starts as Gone,
   * pendingFlag starts unset as null, and pingCount starts at 10. copy, equals and hashCode each
   * cover all twenty-three fields.
   */
  public static class ViewState implements Copyable<ViewState> {

    public static final int STAGE_START = 10;
    public static final int STAGE_MIDDLE = 11;
    public static final int STAGE_END = 12;
    private LoadableRenderer.LoadState transferMode = LoadableRenderer.LoadState.None;
    private ViewVisibility pingState = ViewVisibility.Gone;
    private ViewVisibility transferState = ViewVisibility.Gone;
    private ViewVisibility latencyState = ViewVisibility.Gone;
    private ViewVisibility jitterState = ViewVisibility.Gone;
    private ViewVisibility pingTestState = ViewVisibility.Gone;
    private ViewVisibility speedState = ViewVisibility.Gone;
    private ViewVisibility uploadState = ViewVisibility.Gone;
    private ViewVisibility downloadState = ViewVisibility.Gone;
    private ViewVisibility finishState = ViewVisibility.Gone;
    private boolean networkActive = false;
    private LoadableRenderer.LoadState pingMode = LoadableRenderer.LoadState.None;
    /**
     * Three values: null when never set, true or false afterwards; hasPendingFlag tells null apart
     * from false.
     */
    private Boolean pendingFlag = null;
    private ViewVisibility detailsState = ViewVisibility.Gone;
    private ViewVisibility connectionState = ViewVisibility.Gone;
    private NetworkStatusDisplayState networkState = new NetworkStatusDisplayState(ViewVisibility.Gone,
        NetworkStatusUiState.None.INSTANCE);
    private ViewVisibility loadState = ViewVisibility.Gone;
    private NPSSurveyTestType surveyState = NPSSurveyTestType.NONE;
    private ViewVisibility summaryState = ViewVisibility.Gone;
    private ContextualIndicatorDisplayState cardState = new ContextualIndicatorDisplayState(ViewVisibility.Gone,
        new RSContextualIndicator());
    private ViewVisibility suiteState = ViewVisibility.Gone;
    private ViewVisibility adsState = ViewVisibility.Gone;
    private int pingCount = 10;

    public Boolean getPendingFlag() {
      return pendingFlag;
    }

    public void setPingCount(int pings) {
      pingCount = pings;
    }

    public void setLatencyState(ViewVisibility latencyState) {
      this.latencyState = latencyState;
    }

    public void setPingState(ViewVisibility pingState) {
      this.pingState = pingState;
    }

    /**
     * Changes the existing indicator display object in place rather than replacing it; the
     * indicator data is left as it was.
     */
    public void setCardState(ViewVisibility visibility) {
      this.cardState.setTransitionViewDisplayState(visibility);
    }

    public void setCardStateAndData(ViewVisibility visibility, RSContextualIndicator state) {
      this.cardState.setTransitionViewDisplayState(visibility);
      this.cardState.setRsContextualIndicator(state);
    }

    public void setDetailsState(ViewVisibility detailsState) {
      this.detailsState = detailsState;
    }

    public void setSuiteState(ViewVisibility suiteState) {
      this.suiteState = suiteState;
    }

    public void setPingTestState(ViewVisibility pingTestState) {
      this.pingTestState = pingTestState;
    }

    public void setDownloadState(ViewVisibility downloadState) {
      this.downloadState = downloadState;
    }

    public void setTransferState(ViewVisibility transferState) {
      this.transferState = transferState;
    }

    public void setSummaryState(ViewVisibility connectionState) {
      this.summaryState = connectionState;
    }

    public void setFinishState(ViewVisibility finishState) {
      this.finishState = finishState;
    }

    public void setLoadState(ViewVisibility state) {
      this.loadState = state;
    }

    public void setSurveyState(NPSSurveyTestType state) {
      this.surveyState = state;
    }

    /**
     * Updates the nested network display object in place, keeping its current status.
     */
    public void setNetworkLevel(ViewVisibility networkLevel) {
      this.networkState.setTransitionViewDisplayState(networkLevel);
    }

    public void setNetworkLevelAndInfo(ViewVisibility networkLevel, NetworkStatusUiState networkStatus) {
      this.networkState.setTransitionViewDisplayState(networkLevel);
      this.networkState.setNetworkStatusUiState(networkStatus);
    }

    public void setJitterState(ViewVisibility jitterState) {
      this.jitterState = jitterState;
    }

    public void setNetworkActive(boolean networkActive) {
      this.networkActive = networkActive;
    }

    public void setPendingFlag(boolean pendingFlag) {
      this.pendingFlag = pendingFlag;
    }

    public void setConnectionState(ViewVisibility state) {
      this.connectionState = state;
    }

    public void setPingMode(LoadableRenderer.LoadState pingMode) {
      this.pingMode = pingMode;
    }

    public void setTransferMode(LoadableRenderer.LoadState transferMode) {
      this.transferMode = transferMode;
    }

    public void setUploadState(ViewVisibility uploadState) {
      this.uploadState = uploadState;
    }

    public void setAdsState(ViewVisibility adsState) {
      this.adsState = adsState;
    }

    public void setSpeedState(ViewVisibility speedState) {
      this.speedState = speedState;
    }

    /**
     * Enum, boolean, int and Boolean fields are assigned directly. The two nested display objects
     * are copied through duplicate, so later in-place setters on the copy act on its own objects.
     */
    @Override
    public ViewState copy() {
      ViewState state = new ViewState();
      state.transferMode = transferMode;
      state.transferState = transferState;
      state.latencyState = latencyState;
      state.jitterState = jitterState;
      state.pingTestState = pingTestState;
      state.speedState = speedState;
      state.uploadState = uploadState;
      state.pingCount = pingCount;
      state.downloadState = downloadState;
      state.pingMode = pingMode;
      state.networkActive = networkActive;
      state.pingState = pingState;
      state.finishState = finishState;
      state.pendingFlag = pendingFlag;
      state.detailsState = detailsState;
      state.connectionState = connectionState;
      state.networkState = networkState.duplicate();
      state.loadState = loadState;
      state.surveyState = surveyState;
      state.summaryState = summaryState;
      state.cardState = cardState.duplicate();
      state.suiteState = suiteState;
      state.adsState = adsState;
      return state;
    }

    public int getPingCount() {
      return pingCount;
    }

    public ViewVisibility getLatencyState() {
      return latencyState;
    }

    /**
     * getClass is compared, so an instance of a subclass never equals a ViewState. Enum fields are
     * compared by identity, pendingFlag with null handling, and the two nested display objects
     * through their own equals.
     */
    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (o == null || getClass() != o.getClass()) {
        return false;
      }

      ViewState viewState = (ViewState) o;

      if (isNetworkActive() != viewState.isNetworkActive()) {
        return false;
      }
      if (pingCount != viewState.pingCount) {
        return false;
      }
      if (getTransferMode() != viewState.getTransferMode()) {
        return false;
      }
      if (getPingMode() != viewState.getPingMode()) {
        return false;
      }
      if (getPingState() != viewState.getPingState()) {
        return false;
      }
      if (getTransferState() != viewState.getTransferState()) {
        return false;
      }
      if (getLatencyState() != viewState.getLatencyState()) {
        return false;
      }
      if (getJitterState() != viewState.getJitterState()) {
        return false;
      }
      if (getPingTestState() != viewState.getPingTestState()) {
        return false;
      }
      if (getSpeedState() != viewState.getSpeedState()) {
        return false;
      }
      if (getUploadState() != viewState.getUploadState()) {
        return false;
      }
      if (getDownloadState() != viewState.getDownloadState()) {
        return false;
      }
      if (getFinishState() != viewState.getFinishState()) {
        return false;
      }
      if (pendingFlag != null ? !pendingFlag.equals(viewState.pendingFlag)
          : viewState.pendingFlag != null) {
        return false;
      }
      if (getConnectionState() != viewState.getConnectionState()) {
        return false;
      }
      if (!getNetworkState().equals(viewState.getNetworkState())) {
        return false;
      }
      if (getLoadState() != viewState.getLoadState()) {
        return false;
      }
      if (getSurveyState() != viewState.getSurveyState()) {
        return false;
      }
      if (getSummaryState() != viewState.getSummaryState()) {
        return false;
      }
      if (!getCardState().equals(viewState.getCardState())) {
        return false;
      }
      if (getSuiteState() != viewState.getSuiteState()) {
        return false;
      }
      if (getAdsState() != viewState.getAdsState()) {
        return false;
      }
      return getDetailsState().equals(viewState.getDetailsState());

    }

    public ViewVisibility getPingState() {
      return pingState;
    }

    public ContextualIndicatorDisplayState getCardState() {
      return cardState;
    }

    public ViewVisibility getDetailsState() {
      return detailsState;
    }

    /**
     * Folds the same twenty-three fields that equals compares, multiplying by 31 at each step, so
     * equal states give equal hashes. The boolean adds 1 or 0 and pingCount is added as its raw
     * value.
     */
    @Override
    public int hashCode() {
      int result = getTransferMode() != null ? getTransferMode().hashCode() : 0;
      result = 31 * result + (getPingMode() != null ? getPingMode().hashCode() : 0);
      result = 31 * result + (getPingState() != null ? getPingState().hashCode() : 0);
      result = 31 * result + (getTransferState() != null ? getTransferState().hashCode() : 0);
      result = 31 * result + (getLatencyState() != null ? getLatencyState().hashCode() : 0);
      result = 31 * result + (getJitterState() != null ? getJitterState().hashCode() : 0);
      result = 31 * result + (getPingTestState() != null ? getPingTestState().hashCode() : 0);
      result = 31 * result + (getSpeedState() != null ? getSpeedState().hashCode() : 0);
      result = 31 * result + (getUploadState() != null ? getUploadState().hashCode() : 0);
      result = 31 * result + (getDownloadState() != null ? getDownloadState().hashCode() : 0);
      result = 31 * result + (getFinishState() != null ? getFinishState().hashCode() : 0);
      result = 31 * result + (isNetworkActive() ? 1 : 0);
      result = 31 * result + (pendingFlag != null ? pendingFlag.hashCode() : 0);
      result = 31 * result + pingCount;
      result = 31 * result + getDetailsState().hashCode();
      result = 31 * result + (getConnectionState() != null ? getConnectionState().hashCode() : 0);
      result = 31 * result + (getNetworkState() != null ? getNetworkState().hashCode() : 0);
      result = 31 * result + (getLoadState() != null ? getLoadState().hashCode() : 0);
      result = 31 * result + (getSurveyState() != null ? getSurveyState().hashCode() : 0);
      result = 31 * result + (getSummaryState() != null ? getSummaryState().hashCode() : 0);
      result = 31 * result + (getCardState() != null ? getCardState().hashCode() : 0);
      result = 31 * result + (getSuiteState() != null ? getSuiteState().hashCode() : 0);
      result = 31 * result + (getAdsState() != null ? getAdsState().hashCode() : 0);
      return result;
    }

    public ViewVisibility getJitterState() {
      return jitterState;
    }

    public ViewVisibility getPingTestState() {
      return pingTestState;
    }

    public ViewVisibility getSpeedState() {
      return speedState;
    }

    public ViewVisibility getUploadState() {
      return uploadState;
    }

    public ViewVisibility getDownloadState() {
      return downloadState;
    }

    public ViewVisibility getFinishState() {
      return finishState;
    }

    public NetworkStatusDisplayState getNetworkState() {
      return networkState;
    }

    public NPSSurveyTestType getSurveyState() {
      return surveyState;
    }

    public ViewVisibility getTransferState() {
      return transferState;
    }

    public LoadableRenderer.LoadState getPingMode() {
      return pingMode;
    }

    public ViewVisibility getConnectionState() {
      return connectionState;
    }

    public LoadableRenderer.LoadState getTransferMode() {
      return transferMode;
    }

    public ViewVisibility getAdsState() {
      return adsState;
    }

    public ViewVisibility getSuiteState() {
      return suiteState;
    }

    public ViewVisibility getSummaryState() {
      return summaryState;
    }

    public ViewVisibility getLoadState() {
      return loadState;
    }

    /**
     * False only while pendingFlag has never been set; once either setter call stores a value, it
     * stays true.
     */
    public boolean hasPendingFlag() {
      return pendingFlag != null;
    }

    public boolean isNetworkActive() {
      return networkActive;
    }

    @Retention(RetentionPolicy.SOURCE)
    private @interface SourceOnly {

    }
  }
}
