/*
 * Hosts the speed-test screen. Injection happens in onAttach. Each time the screen becomes active,
 * the fragment builds a view layer, a view state store and a fixed list of renderers, and it tears
 * them down when the screen becomes inactive. Model updates from screenViewModel reach the store
 * through ScreenStateListener, and state reported by the view layer reaches it through
 * ResultListener. Both onStart/onStop and dialog attach/detach callbacks switch activation on and
 * off, and the active flag makes repeated start or stop calls do nothing. A LifecycleDispatcher
 * forwards fragment lifecycle calls to the view scope and the ad components.
 */
package com.dranenor.mobile4.screens.main.internet;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.dranenor.framework.EventListener;
import com.dranenor.framework.ContextLookup;
import com.dranenor.framework.LifecycleDispatcher;
import com.dranenor.framework.VisibleForTesting;
import com.dranenor.mobile4.app.UserSuiteEngine;
import com.dranenor.mobile4.screens.ScreenRenderer;
import com.dranenor.mobile4.screens.ViewLayer;
import com.dranenor.mobile4.screens.ViewStateStore;
import com.dranenor.mobile4.screens.main.RSApp;
import com.dranenor.mobile4.screens.main.RenderableLayer;
import com.dranenor.mobile4.screens.main.internet.renderer.AdStateRenderer;
import com.dranenor.mobile4.screens.main.internet.renderer.CancelSuiteRenderer;
import com.dranenor.mobile4.screens.main.internet.renderer.ConnectingRenderer;
import com.dranenor.mobile4.screens.main.internet.renderer.DownloadCompletedRenderer;
import com.dranenor.mobile4.screens.main.internet.renderer.TestIdReceivedStateRenderer;
import com.dranenor.mobile4.screens.main.internet.renderer.ErrorRenderer;
import com.dranenor.mobile4.screens.main.internet.renderer.HostRenderer;
import com.dranenor.mobile4.screens.main.internet.renderer.IdleRenderer;
import com.dranenor.mobile4.screens.main.internet.renderer.IdleVisibilityRenderer;
import com.dranenor.mobile4.screens.main.internet.renderer.NetworkStatusStateRenderer;
import com.dranenor.mobile4.screens.main.internet.renderer.PingCompletedRenderer;
import com.dranenor.mobile4.screens.main.internet.renderer.RefreshRenderer;
import com.dranenor.mobile4.screens.main.internet.renderer.RestartRenderer;
import com.dranenor.mobile4.screens.main.internet.renderer.ServerChangeRenderer;
import com.dranenor.mobile4.screens.main.internet.renderer.ServerInfoRenderer;
import com.dranenor.mobile4.screens.main.internet.renderer.ServerListRenderer;
import com.dranenor.mobile4.screens.main.internet.renderer.SuiteActionRenderer;
import com.dranenor.mobile4.screens.main.internet.renderer.SuiteCompletedRenderer;
import com.dranenor.mobile4.screens.main.internet.renderer.SuiteStatusRenderer;
import com.dranenor.mobile4.screens.main.internet.renderer.TestProgressRenderer;
import com.dranenor.mobile4.screens.main.internet.renderer.PersonalBestStateRenderer;
import com.dranenor.mobile4.screens.main.internet.renderer.UploadCompletedRenderer;
import com.dranenor.mobile4.screens.main.internet.renderer.UploadStageRenderer;
import com.dranenor.mobile4.screens.main.internet.renderer.ViewStateRenderer;
import com.dranenor.mobile4.screens.main.internet.viewholder.InternetFragmentViewHolderFactory;
import com.dranenor.mobile4.screens.main.navigation.FragmentLifecycleListener;
import com.dranenor.mobile4.screens.main.navigation.FragmentStackNavigator;
import com.dranenor.mobile4.screens.main.navigation.OnBackPressHandler;
import com.dranenor.mobile4.views.BottomSheetCoordinatorLayout;
import com.dranenor.speedtest.ads.AdsManager;
import com.dranenor.speedtest.ads.dfp.adloader.AdLoaderManager;
import com.dranenor.speedtest.app.ScreenWakePolicy;
import com.dranenor.speedtest.bannerad.BannerAd;
import com.dranenor.speedtest.nativead.NativeAdManager;
import com.dranenor.speedtest.nativead.google.DfpBannerRequestFactory;
import com.dranenor.speedtest.refresh.RefreshGate;
import com.dranenor.speedtestengine.reporting.AutomationUsageManager;
import com.dranenor.tools.logging.EventLogger;
import com.dranenor.utils.MapUtils;
import com.dranenor.view.viewscope.LifecycleViewScope;
import com.dranenor.view.viewscope.ViewScope;
import com.dranenor.view.viewscope.ViewScopeRegistry;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kotlin.jvm.functions.Function1;

import org.syrario.android.speedtest.databinding.BackgroundCurtainBinding;

public class InternetFragment extends Fragment implements OnBackPressHandler,
    BottomSheetCoordinatorLayout.SheetEventListener {

  @Inject
  RenderableLayer<RSApp> screenViewModel;
  @Inject
  UserSuiteEngine settingsRepository;
  @Inject
  InternetFragmentUserEventHandler presenter;
  @Inject
  FragmentStackNavigator navigator;
  @Inject
  BannerAd bannerAdController;
  @Inject
  NativeAdManager nativeAdLoader;
  @Inject
  AdsManager adsManager;
  @Inject
  AdLoaderManager dfpBannerLoader;
  @Inject
  AdLoaderManager dfpNativeLoader;
  @Inject
  DfpBannerRequestFactory googleNativeAdLoader;
  @Inject
  ScreenWakePolicy analytics;
  @Inject
  InternetFragmentViewHolderFactory viewHolderBinder;
  @Inject
  InternetFragmentConnectionModeHandler stateController;
  @Inject
  InternetFragmentUnitsAndScaleHandler memoryReleaser;
  @Inject
  RefreshGate refreshController;
  @Inject
  AutomationUsageManager reporter;
  /**
   * A single instance, so that the object added in onStart is the same one removed in onStop.
   */
  private final NavigationCallbacks navigationCallbacks = new NavigationCallbacks();
  /**
   * Recreated in every onCreateView and set to null in onDestroyView.
   */
  private LifecycleViewScope viewScope;
  private InternetFragmentViewLayer renderEngine;
  private ViewScope viewScopeRegistry;
  /**
   * Outlives individual views: the ad listeners stay for the whole fragment, while the view scope
   * listener is added and removed once per view.
   */
  private final LifecycleDispatcher lifecycleListeners = new LifecycleDispatcher();
  // Ad lifecycle listeners live as long as the fragment and are registered only once.
  private boolean adLifecycleAdded = false;
  // Receives screen updates while the screen is active and forwards them to the view state store.
  protected ScreenStateListener dataListener;
  private BackgroundCurtainBinding binding;
  // This will bind the model to the user interface.
  @VisibleForTesting
  public ViewStateStore<RSApp, InternetFragmentViewLayer.VLState> screenHost;

  // Buffers view results while it is not the active listener.
  protected ResultListener stateListener;
  /**
   * Set to true only at the end of startScreen and back to false at the end of stopScreen.
   */
  private boolean active = false;

  /**
   * Each renderer is first bound to the view layer and then registered on the store, in list
   * order. A new renderer only has to be added to this list. A null view layer throws
   * IllegalStateException before anything is registered.
   */
  private static void setupRenderers(Context context, InternetFragmentViewLayer renderEngine,
      ViewStateStore<RSApp, InternetFragmentViewLayer.VLState> screenHost, AdsManager adsManager,
      RefreshGate refreshController) {
    if (renderEngine == null) {
      throw new IllegalStateException("RenderEngine can not be configured at this point");
    }
    final List<ScreenRenderer> renderers = new ArrayList<>();
    renderers.add(new ServerInfoRenderer());
    renderers.add(new AdStateRenderer(adsManager));
    renderers.add(new HostRenderer());
    renderers.add(new ServerListRenderer());
    renderers.add(new ViewStateRenderer());
    renderers.add(new SuiteStatusRenderer());
    renderers.add(new IdleRenderer());
    renderers.add(new IdleVisibilityRenderer());
    renderers.add(new ConnectingRenderer());
    renderers.add(new PingCompletedRenderer());
    renderers.add(new RefreshRenderer(refreshController));
    renderers.add(new DownloadCompletedRenderer());
    renderers.add(new UploadStageRenderer(refreshController));
    renderers.add(new UploadCompletedRenderer());
    renderers.add(new SuiteCompletedRenderer());
    renderers.add(new TestIdReceivedStateRenderer());
    renderers.add(new RestartRenderer(context));
    renderers.add(new CancelSuiteRenderer());
    renderers.add(new ErrorRenderer());
    renderers.add(new ServerChangeRenderer());
    renderers.add(new TestProgressRenderer());
    renderers.add(new NetworkStatusStateRenderer());
    renderers.add(new SuiteActionRenderer());
    renderers.add(new PersonalBestStateRenderer());

    for (ScreenRenderer child : renderers) {
      child.bind(renderEngine);
      screenHost.addListener(child);
    }
  }

  public static InternetFragment newInstance() {
    return new InternetFragment();
  }

  /**
   * Returns at once if the screen is already active, so the onStart call and the dialog-detach
   * callback can both reach this method without building twice.
   */
  @SuppressWarnings("CheckReturnValue")
  private void startScreen() {
    if (active) {
      return;
    }

    presenter.setFragmentStackNavigator(navigator);
    renderEngine = new InternetFragmentViewLayer(viewScope, viewHolderBinder, reporter);
    renderEngine.setViewHierarchy(getView());
    renderEngine.setUserEventHandler(presenter);

    ResultListener stateListener = new ResultListener();
    renderEngine.addListener(stateListener);
    rendererHost = new InternetVisibilityDispatcher();
    rendererHost.addListener(settingsRepository);
    renderEngine.addListener(rendererHost);
    viewScope.addListener(rendererHost);
    // Kept until the view scope is destroyed; a restart within the same view replaces the earlier
    // registration instead of adding a second one.
    viewScope.removeListener(settingsRepository);
    viewScope.addListener(settingsRepository);
    viewScope.removeListener(viewHolderBinder);
    viewScope.addListener(viewHolderBinder);

    // A new store is created for each activation, and suspend() is called before any renderer or
    // data listener is attached to it.
    screenHost = new ViewStateStore<>();
    screenHost.suspend();
    setupRenderers(getContext(), renderEngine, screenHost, adsManager, refreshController);
    lifecycleListeners.dispatchStart();
    // A new data listener is created for each activation. ScreenStateListener ignores events
    // unless it is the current field value, so a listener from an earlier activation stays silent.
    dataListener = new ScreenStateListener();
    screenViewModel.addListener(dataListener);
    this.stateListener = stateListener;
    stateListener.resume();
    active = true;
  }

  /**
   * Runs on every onCreateView. It makes a new view scope and its ViewScope wrapper, and adds the
   * wrapper to the dispatcher; onDestroyView removes it again. googleNativeAdLoader.start() is
   * called on every view creation, unlike the one-time ad listener registration.
   */
  private void initViewScopes() {
    viewScope = new LifecycleViewScope();
    viewScopeRegistry = new ViewScope(viewScope);
    lifecycleListeners.add(viewScopeRegistry);

    if (!adLifecycleAdded) {
      adLifecycleAdded = true;
      lifecycleListeners.add(bannerAdController);

      lifecycleListeners.add(NativeAdManager.createLifecycle(nativeAdLoader));
      lifecycleListeners.add(AdLoaderManager.lifecycleFor(dfpBannerLoader));
      lifecycleListeners.add(AdLoaderManager.lifecycleFor(dfpNativeLoader));

      lifecycleListeners.add(DfpBannerRequestFactory.lifecycleFor(googleNativeAdLoader));
    }
    googleNativeAdLoader.start();
  }

  @Override
  public void onActivityCreated(final Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    lifecycleListeners.onActivityCreated(getActivity());
  }

  @Override
  public void onAttach(final Context context) {
    super.onAttach(context);
    inject(context);
  }

  @Override
  public View onCreateView(LayoutInflater inflater,
      final ViewGroup container, Bundle bundle) {
    initViewScopes();
    binding = BackgroundCurtainBinding.inflate(inflater, container, false);
    final ConstraintLayout contentView = binding.getRoot();
    // The content view is registered with the activity-wide registry under this view scope.
    // onDestroyView unregisters the same scope before clearing the field.
    ViewScopeRegistry.from(getActivity()).register(contentView, viewScope);
    return contentView;
  }

  /**
   * Created in startScreen with settingsRepository as its listener, and attached to both the view
   * layer and the view scope. stopScreen detaches it from the view scope.
   */
  private InternetVisibilityDispatcher rendererHost;

  @Override
  public void onDestroy() {
    // Listeners are told about destroy before super.onDestroy(), and the binding is cleared last.
    lifecycleListeners.dispatchDestroy();
    super.onDestroy();
    binding = null;
  }

  @Override
  public void onDestroyView() {
    // Listeners see destroyView while viewScope is still set. unregister needs that scope, so it
    // must run before the field is set to null.
    lifecycleListeners.dispatchDestroyView();
    ViewScopeRegistry.from(getActivity()).unregister(viewScope);
    viewScope = null;
    lifecycleListeners.remove(viewScopeRegistry);
    super.onDestroyView();
  }

  @Override
  public void onPause() {
    // The analytics policy is detached before pause is dispatched. onResume reverses this: attach,
    // enable, dispatch resume, then log an "openScreen" event with screen "speedtest".
    analytics.detach(getActivity());
    lifecycleListeners.dispatchPause();
    super.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
    analytics.attach(getActivity());
    analytics.setEnabled(true);
    lifecycleListeners.dispatchResume();
    EventLogger
        .logEvent("openScreen",
            MapUtils.of("screen", "speedtest"));
  }

  @Override
  public void onStart() {
    super.onStart();
    // Registering the stack listener lets dialog callbacks also start and stop the screen.
    // presenter.onViewVisible runs only after startScreen has built the view layer.
    navigator.addStackListener(navigationCallbacks);
    startScreen();
    presenter.onViewVisible();
  }

  @Override
  public void onStop() {
    // The presenter is told first. The stack listener is removed before teardown, so no dialog
    // callback can restart the screen after stopScreen.
    presenter.onViewHidden();
    navigator.removeStackListener(navigationCallbacks);
    stopScreen();
    super.onStop();
  }

  @Override
  public void onViewCreated(final View view, final Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    lifecycleListeners.dispatchViewCreated(view);
  }

  /**
   * Delegates to InjectorHolder, which finds the component through the fragment's own context. It
   * therefore needs an attached fragment, as in onAttach.
   */
  @VisibleForTesting
  void inject(Context context) {
    InjectorHolder.inject(this);
  }


  /**
   * Teardown runs roughly in reverse. The data listener goes first, so no model update reaches the
   * store while it is being dismantled. Clearing stateListener makes any late view-layer state
   * fall into the orphaned ResultListener's buffer. The store's listeners are cleared and its
   * reference dropped, and active becomes false so the next startScreen rebuilds everything.
   */
  @SuppressWarnings("CheckReturnValue")
  private void stopScreen() {
    if (!active) {
      return;
    }

    screenViewModel.removeListener(dataListener);
    dataListener = null;
    presenter.setFragmentStackNavigator(null);
    stateController.terminate();
    memoryReleaser.terminate();
    renderEngine.removeListeners();
    stateListener = null;
    screenHost.clearListeners();
    viewScope.removeListener(rendererHost);
    lifecycleListeners.dispatchStop();
    renderEngine = null;
    screenHost = null;
    active = false;
  }

  @Override
  public boolean handleBackPress() {
    // Relies on the view layer, which is set only between startScreen and stopScreen.
    return renderEngine.handleBackPress();
  }

  @Override
  public void onSheetEvent() {
    // A sheet event is handled as a back press, and the boolean result is discarded.
    renderEngine.handleBackPress();
  }

  @VisibleForTesting
  static class InjectorHolder {

    /**
     * Volatile, so a replacement function is seen by every thread. The default looks up
     * InternetComponent.Parent from the fragment's context, creates an InternetComponent for this
     * fragment and injects into it.
     */
    private static volatile Function1<InternetFragment, Void> injector =
        (InternetFragment internetFragment) -> {
          ContextLookup.find(internetFragment.getContext(), InternetComponent.Parent.class)
              .createInternetComponent(internetFragment)
              .inject(internetFragment);
          return null;
        };

    public static void inject(InternetFragment target) {
      injector.invoke(target);
    }
  }

  // Forwards screen updates to the view state store only while it is the active listener.
  private class ScreenStateListener implements EventListener<RSApp> {

    @Override
    public void onEvent(RSApp renderableData) {
      // Events delivered to a listener left over from an earlier activation are dropped.
      if (this != dataListener) {
        return;
      }

      screenHost.setRenderableState(renderableData);
    }
  }

  private class ResultListener implements ViewLayer.ViewLayerStateListener<InternetFragmentViewLayer.VLState> {

    private InternetFragmentViewLayer.VLState pendingResult;

    @Override
    public void onViewLayerStateChanged(InternetFragmentViewLayer.VLState ds) {
      // Only the most recent inactive-time state is kept; each new one overwrites the previous
      // one.
      if (this != stateListener) {
        pendingResult = ds;
        return;
      }

      screenHost.setViewLayerState(ds);
    }

    /**
     * Throws IllegalStateException unless this is the active listener. The buffer is cleared
     * before the replay, so the replayed state takes the active branch exactly once.
     */
    public void resume() {
      if (this != stateListener) {
        throw new IllegalStateException("Resume called on non-active listener");
      }

      InternetFragmentViewLayer.VLState ds = pendingResult;
      if (ds == null) {
        return;
      }

      pendingResult = null;
      onViewLayerStateChanged(ds);
    }
  }

  /**
   * These static hooks let the dialog callbacks reach the private startScreen and stopScreen.
   */
  static void onNavigationShown(InternetFragment fragment) {
    fragment.startScreen();
  }

  static void onNavigationHidden(InternetFragment fragment) {
    fragment.stopScreen();
  }

  private class NavigationCallbacks implements FragmentLifecycleListener {

    /**
     * A dialog leaving the navigator stack starts the screen and a dialog arriving stops it, so
     * the screen is inactive while a dialog is attached.
     */
    @Override
    public void onDialogDetached(androidx.fragment.app.DialogFragment host) {
      InternetFragment.onNavigationShown(InternetFragment.this);
    }

    @Override
    public void onDialogAttached(androidx.fragment.app.DialogFragment host) {
      InternetFragment.onNavigationHidden(InternetFragment.this);
    }
  }
}
