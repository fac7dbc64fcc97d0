/*
 * Builds and injects the objects a VideoTestFragment needs for the video test screen. Builder
 * collects a VideoDaggerModule, which is optional, and an AppComponent, which is required, then
 * creates a VideoFragmentComponentImpl. Its initialize method wires two kinds of providers. Small
 * adapter classes forward each get() to the AppComponent. Module factories wrapped in DoubleCheck
 * build their object on the first get() and return that same object afterwards. inject pulls one
 * object from each provider and hands it to VideoTestFragment_MembersInjector. Cached objects
 * belong to one component instance, so a fragment injected twice by the same component receives
 * the same presenter and intents, while a new component builds fresh ones.
 */
package com.dranenor.mobile4.screens.main.video.test;

import android.content.Context;

import com.dranenor.mobile4.app.AppComponent;
import com.dranenor.mobile4.screens.DisplayLayout;
import com.dranenor.mobile4.screens.main.RSApp;
import com.dranenor.mobile4.screens.main.RenderableLayer;
import com.dranenor.mobile4.screens.main.VideoPrefsManager;
import com.dranenor.mobile4.screens.main.internet.VpnDataUsageDisclaimerManager;
import com.dranenor.speedtest.app.userprompt.SilenceableUserPromptFeed;
import com.dranenor.speedtest.video.ApplicationStateProvider;
import com.dranenor.speedtest.video.VideoConfigProvider;
import com.dranenor.speedtest.video.VideoTestAutoplayer;
import com.dranenor.speedtest.video.VideoTestHarness;
import com.dranenor.speedtest.video.VideoTestViewContainer;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Only the static builder() is reachable, because the private constructor prevents creating
 * instances of this outer class.
 */
public final class DaggerVideoFragmentComponent {
  private DaggerVideoFragmentComponent() {
  }

  /**
   * Each call returns a new Builder with nothing set, so separate builders never share a module or
   * an AppComponent.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Holds every provider for one component instance; the DoubleCheck caches live in these fields
   * and are discarded with the instance.
   */
  private static final class VideoFragmentComponentImpl implements VideoFragmentComponent {
    /**
     * Kept so inject can ask for connectionIconMapper directly, since that object has no provider
     * field.
     */
    private final AppComponent appComponent;

    private final VideoFragmentComponentImpl videoFragmentComponentImpl = this;

    VideoFragmentComponentImpl(VideoDaggerModule videoDaggerModuleParam,
        AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      // Must run in the constructor, because every provider field is still null until initialize
      // assigns it, and inject reads all of them.
      initialize(videoDaggerModuleParam, appComponentParam);
    }

    /**
     * Fields filled with a Get...Provider adapter forward to AppComponent on every get(); fields
     * filled through DoubleCheck.provider build once and then reuse the result.
     */
    Provider<VideoTestHarness> getHarnessProvider;

    /**
     * Filled from AppComponent.getVideoTestUiStateReducer(), and typed as
     * UserVideoTestErrorCoordinator.
     */
    Provider<UserVideoTestErrorCoordinator> getVideoTestUiStateReducerProvider;

    Provider<RenderableLayer<RSApp>> getRenderableLayerProvider;

    Provider<VideoPrefsManager> getVideoPrefsManagerProvider;

    Provider<VideoConfigProvider> getVideoConfigProvider;

    Provider<VideoTestInteractor> provideVideoTestInProgressInteractorProvider;

    Provider<VideoTestPresenter> provideVideoTestInProgressPresenterProvider;

    Provider<VideoTestViewContainer> provideVideoTestViewContainerProvider;

    Provider<VpnDataUsageDisclaimerManager> getVpnDataUsageDisclaimerManagerProvider;

    Provider<VideoTestAutoplayer> getVideoTestAutoplayerProvider;

    Provider<VideoTestUserIntents> provideVideoTestInProgressUserIntentsProvider;

    Provider<VideoTestAnimationCoordinator> provideVideoTestAnimationCoordinatorProvider;

    Provider<Context> getAppContextProvider;

    Provider<DisplayLayout> provideDisplayLayoutProvider;

    /**
     * Filled from the module's provideVideoTestScreenOrientationLock factory, which yields a
     * VideoScreenStateManager.
     */
    Provider<VideoScreenStateManager> provideVideoTestScreenOrientationLockProvider;

    Provider<SilenceableUserPromptFeed> getVideoTestUserPromptFeedProvider;

    Provider<VideoTestErrorDialogSilencer> provideVideoTestErrorDialogSilencerProvider;

    Provider<ApplicationStateProvider> providesApplicationStateProvider;

    Provider<VideoTestEndAnimationListener> providesVideoTestEndAnimationListenerProvider;

    /**
     * Each provider is assigned before any line that passes it to create: the interactor before
     * the presenter, and the app context before the display layout, which comes before the
     * orientation lock. Swapping them would store a null provider in a factory, and its first
     * get() would throw a NullPointerException.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final VideoDaggerModule videoDaggerModuleParam,
        final AppComponent appComponentParam) {
      this.getHarnessProvider = new GetHarnessProvider(appComponentParam);
      this.getVideoTestUiStateReducerProvider = new GetVideoTestUiStateReducerProvider(appComponentParam);
      this.getRenderableLayerProvider = new GetRenderableLayerProvider(appComponentParam);
      this.getVideoPrefsManagerProvider = new GetVideoPrefsManagerProvider(appComponentParam);
      this.getVideoConfigProvider = new GetVideoConfigProviderProvider(appComponentParam);
      // The AppComponent adapters passed here are only read when the cached interactor is first
      // built, so the interactor keeps the harness, reducer, layer, prefs and config values it
      // received at that moment.
      this.provideVideoTestInProgressInteractorProvider = DoubleCheck.provider(VideoDaggerModule_ProvideVideoTestInProgressInteractorFactory.create(videoDaggerModuleParam, getHarnessProvider, getVideoTestUiStateReducerProvider, getRenderableLayerProvider, getVideoPrefsManagerProvider, getVideoConfigProvider));
      // Depends on the cached interactor provider, so the presenter is built around the same
      // interactor instance that any other user of this component receives.
      this.provideVideoTestInProgressPresenterProvider = DoubleCheck.provider(VideoDaggerModule_ProvideVideoTestInProgressPresenterFactory.create(videoDaggerModuleParam, provideVideoTestInProgressInteractorProvider));
      this.provideVideoTestViewContainerProvider = DoubleCheck.provider(VideoDaggerModule_ProvideVideoTestViewContainerFactory.create(videoDaggerModuleParam, getHarnessProvider));
      this.getVpnDataUsageDisclaimerManagerProvider = new GetVpnDataUsageDisclaimerManagerProvider(appComponentParam);
      this.getVideoTestAutoplayerProvider = new GetVideoTestAutoplayerProvider(appComponentParam);
      // Reuses the harness and prefs adapters already handed to the interactor; the VPN disclaimer
      // manager and autoplayer adapters are created on the two lines above.
      this.provideVideoTestInProgressUserIntentsProvider = DoubleCheck.provider(VideoDaggerModule_ProvideVideoTestInProgressUserIntentsFactory.create(videoDaggerModuleParam, getHarnessProvider, getVpnDataUsageDisclaimerManagerProvider, getVideoPrefsManagerProvider, getVideoTestAutoplayerProvider));
      this.provideVideoTestAnimationCoordinatorProvider = DoubleCheck.provider(VideoDaggerModule_ProvideVideoTestAnimationCoordinatorFactory.create(videoDaggerModuleParam));
      this.getAppContextProvider = new GetAppContextProvider(appComponentParam);
      // Cached, so the orientation lock on the next line and any later request share one
      // DisplayLayout built from the app context.
      this.provideDisplayLayoutProvider = DoubleCheck.provider(VideoDaggerModule_ProvideDisplayLayoutFactory.create(videoDaggerModuleParam, getAppContextProvider));
      this.provideVideoTestScreenOrientationLockProvider = DoubleCheck.provider(VideoDaggerModule_ProvideVideoTestScreenOrientationLockFactory.create(videoDaggerModuleParam, getHarnessProvider, provideDisplayLayoutProvider));
      this.getVideoTestUserPromptFeedProvider = new GetVideoTestUserPromptFeedProvider(appComponentParam);
      // The prompt feed comes from AppComponent.pausablePromptFeed2() through the adapter created
      // on the line above.
      this.provideVideoTestErrorDialogSilencerProvider = DoubleCheck.provider(VideoDaggerModule_ProvideVideoTestErrorDialogSilencerFactory.create(videoDaggerModuleParam, getVideoTestUserPromptFeedProvider));
      // This provider and the end-animation listener on the next line are each built from the
      // harness alone.
      this.providesApplicationStateProvider = DoubleCheck.provider(VideoDaggerModule_ProvidesApplicationStateProviderFactory.create(videoDaggerModuleParam, getHarnessProvider));
      this.providesVideoTestEndAnimationListenerProvider = DoubleCheck.provider(VideoDaggerModule_ProvidesVideoTestEndAnimationListenerFactory.create(videoDaggerModuleParam, getHarnessProvider));
    }

    /**
     * The first call triggers construction of every cached object, in this order. For example, the
     * presenter's get() runs the interactor factory, which fetches five objects from AppComponent.
     * A later call on the same component only reads the caches.
     */
    private VideoTestFragment injectVideoTestFragment(VideoTestFragment instance) {
      VideoTestFragment_MembersInjector.injectPresenter(instance, provideVideoTestInProgressPresenterProvider.get());
      VideoTestFragment_MembersInjector.injectVideoTestViewContainer(instance, provideVideoTestViewContainerProvider.get());
      VideoTestFragment_MembersInjector.injectIntents(instance, provideVideoTestInProgressUserIntentsProvider.get());
      VideoTestFragment_MembersInjector.injectAnimationCoordinator(instance, provideVideoTestAnimationCoordinatorProvider.get());
      VideoTestFragment_MembersInjector.injectVideoScreenStateManager(instance, provideVideoTestScreenOrientationLockProvider.get());
      // Not cached: AppComponent is asked on every injection, and checkNotNullFromComponent throws
      // a NullPointerException if it returns null.
      VideoTestFragment_MembersInjector.injectConnectionTypeIconFactory(instance, Preconditions.checkNotNullFromComponent(appComponent.connectionIconMapper()));
      VideoTestFragment_MembersInjector.injectVideoTestErrorDialogSilencer(instance, provideVideoTestErrorDialogSilencerProvider.get());
      VideoTestFragment_MembersInjector.injectApplicationStateProvider(instance, providesApplicationStateProvider.get());
      VideoTestFragment_MembersInjector.injectVideoTestEndAnimationListener(instance, providesVideoTestEndAnimationListenerProvider.get());
      return instance;
    }

    @Override
    public void inject(VideoTestFragment fragment) {
      injectVideoTestFragment(fragment);
    }

    /**
     * Forwards to AppComponent.getHarness() on each get(). Five cached factories take this
     * adapter, and each reads it once when it first builds its object.
     */
    private static final class GetHarnessProvider implements Provider<VideoTestHarness> {
      private final AppComponent appComponent;

      GetHarnessProvider(AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
      }

      @Override
      public VideoTestHarness get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getHarness());
      }
    }

    /**
     * Supplies the UserVideoTestErrorCoordinator returned by
     * AppComponent.getVideoTestUiStateReducer(), rejecting null the same way the other adapters
     * do.
     */
    private static final class GetVideoTestUiStateReducerProvider implements Provider<UserVideoTestErrorCoordinator> {
      private final AppComponent appComponent;

      GetVideoTestUiStateReducerProvider(AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
      }

      @Override
      public UserVideoTestErrorCoordinator get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getVideoTestUiStateReducer());
      }
    }

    private static final class GetRenderableLayerProvider implements Provider<RenderableLayer<RSApp>> {
      private final AppComponent appComponent;

      GetRenderableLayerProvider(AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
      }

      @Override
      public RenderableLayer<RSApp> get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getRenderableLayer());
      }
    }

    private static final class GetVideoPrefsManagerProvider implements Provider<VideoPrefsManager> {
      private final AppComponent appComponent;

      GetVideoPrefsManagerProvider(AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
      }

      @Override
      public VideoPrefsManager get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getVideoPrefsManager());
      }
    }

    private static final class GetVideoConfigProviderProvider implements Provider<VideoConfigProvider> {
      private final AppComponent appComponent;

      GetVideoConfigProviderProvider(AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
      }

      @Override
      public VideoConfigProvider get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getVideoConfigProvider());
      }
    }

    private static final class GetVpnDataUsageDisclaimerManagerProvider implements Provider<VpnDataUsageDisclaimerManager> {
      private final AppComponent appComponent;

      GetVpnDataUsageDisclaimerManagerProvider(AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
      }

      @Override
      public VpnDataUsageDisclaimerManager get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getVpnDataUsageDisclaimerManager());
      }
    }

    private static final class GetVideoTestAutoplayerProvider implements Provider<VideoTestAutoplayer> {
      private final AppComponent appComponent;

      GetVideoTestAutoplayerProvider(AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
      }

      @Override
      public VideoTestAutoplayer get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getVideoTestAutoplayer());
      }
    }

    /**
     * Supplies the Context used only by the display layout factory.
     */
    private static final class GetAppContextProvider implements Provider<Context> {
      private final AppComponent appComponent;

      GetAppContextProvider(AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getAppContext());
      }
    }

    /**
     * Supplies the SilenceableUserPromptFeed returned by AppComponent.pausablePromptFeed2().
     */
    private static final class GetVideoTestUserPromptFeedProvider implements Provider<SilenceableUserPromptFeed> {
      private final AppComponent appComponent;

      GetVideoTestUserPromptFeedProvider(AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
      }

      @Override
      public SilenceableUserPromptFeed get() {
        return Preconditions.checkNotNullFromComponent(appComponent.pausablePromptFeed2());
      }
    }
  }

  /**
   * Both setters reject null at once; calling a setter twice keeps the last value.
   */
  public static final class Builder {
    private VideoDaggerModule videoDaggerModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder videoDaggerModule(VideoDaggerModule videoDaggerModule) {
      this.videoDaggerModule = Preconditions.checkNotNull(videoDaggerModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The module is optional and the AppComponent is required; checkBuilderRequirement throws an
     * IllegalStateException naming AppComponent when appComponent was never set.
     */
    public VideoFragmentComponent build() {
      if (videoDaggerModule == null) {
        // The default is stored in the builder field, so a second build() on the same builder
        // reuses this module instance.
        this.videoDaggerModule = new VideoDaggerModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Each build() returns a new component with empty caches, even when the module and
      // AppComponent are shared.
      return new VideoFragmentComponentImpl(videoDaggerModule, appComponent);
    }
  }
}
