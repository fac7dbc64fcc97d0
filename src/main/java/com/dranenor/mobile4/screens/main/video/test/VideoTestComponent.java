/*
 * Assembles the dependency graph for the video test screen and injects it into a
 * VideoTestFragment. Builder collects a VideoTestModule and an AppComponent, and build() creates
 * VideoTestComponentImpl, whose initialize wires app-level lookups into module factories, most of
 * them wrapped in DoubleCheck. injectMembers then pulls one object per fragment field and writes
 * it through the static setters of VideoTestFragmentMembersInjector. Each factory captures its
 * dependency providers when it is created, so initialize must assign a provider field before any
 * factory that uses it; assigning it later would leave the factory holding null.
 */
package com.dranenor.mobile4.screens.main.video.test;

import android.content.Context;

import com.dranenor.mobile4.app.AppComponent;
import com.dranenor.mobile4.screens.DisplayLayout;
import com.dranenor.mobile4.screens.main.RSApp;
import com.dranenor.mobile4.screens.main.RenderableLayer;
import com.dranenor.mobile4.screens.main.VideoPrefsManager;
import com.dranenor.speedtest.app.userprompt.SilenceableUserPromptFeed;
import com.dranenor.speedtest.video.ApplicationStateProvider;
import com.dranenor.speedtest.video.VideoTestAutoplayer;
import com.dranenor.speedtest.video.VideoConfigProvider;
import com.dranenor.speedtest.video.VideoTestViewContainer;
import com.dranenor.speedtest.video.VideoTestHarness;

import dagger.internal.Provider;

/**
 * Serves only as a holder for builder(); the private constructor prevents instances.
 */
public final class VideoTestComponent {
  private VideoTestComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Holds every provider for one component. DoubleCheck providers keep their first result, so
   * every fragment injected through the same instance receives the same presenter, interactor and
   * other cached objects.
   */
  private static final class VideoTestComponentImpl implements VideoTestComponent2 {
    private final AppComponent appModule;

    private final VideoTestComponentImpl componentImpl = this;

    /**
     * The plain app-level providers created in initialize are not cached: each get() calls the
     * matching AppComponent method again.
     */
    Provider<VideoTestHarness> videoModelProvider;

    Provider<UserVideoTestErrorCoordinator> testStateProvider;

    Provider<RenderableLayer<RSApp>> navigatorProvider;

    Provider<VideoPrefsManager> flowProvider;

    Provider<VideoConfigProvider> videoNotifierProvider;

    /**
     * From here on the fields are DoubleCheck-wrapped module bindings, except configProvider,
     * contextProvider and promptProvider, which are plain app-level lookups.
     */
    Provider<VideoTestInteractor> videoControllerProvider;

    Provider<VideoTestPresenter> presenterProvider;

    Provider<VideoTestViewContainer> sourceProvider;

    Provider<VideoTestAutoplayer> configProvider;

    Provider<VideoTestUserIntents> sessionProvider;

    Provider<VideoTestAnimationCoordinator> dataProvider;

    Provider<Context> contextProvider;

    Provider<DisplayLayout> screenProvider;

    Provider<VideoScreenStateManager> engineProvider;

    Provider<SilenceableUserPromptFeed> promptProvider;

    Provider<VideoTestErrorDialogSilencer> starterProvider;

    Provider<ApplicationStateProvider> speedtestVideoProvider;

    Provider<VideoTestEndAnimationListener> callbacksProvider;

    /**
     * The AppComponent is stored for injectFragment, which reads connectionIconMapper directly.
     * initialize runs inside the constructor, so the component is fully wired before build()
     * returns it.
     */
    VideoTestComponentImpl(VideoTestModule videoTestModule, AppComponent appModuleParam) {
      this.appModule = appModuleParam;
      initialize(videoTestModule, appModuleParam);
    }

    private void initialize(final VideoTestModule videoTestModule, final AppComponent appModuleParam) {
      // Worked example for the harness path: videoModelProvider is handed to six factories
      // (controller, source, session, engine, runner and callbacks). Each DoubleCheck calls
      // getHarness once on its first get, so the first injection calls getHarness six times and
      // later injections call it zero times.
      this.videoModelProvider = new VideoModelProvider(appModuleParam);
      this.testStateProvider = new VideoTestStateProvider(appModuleParam);
      this.navigatorProvider = new ScreenNavigatorProvider(appModuleParam);
      this.flowProvider = new ScreenFlowProvider(appModuleParam);
      this.videoNotifierProvider = new VideoNotifierProvider(appModuleParam);
      // This line must come before the presenter line, because ProvidePresenterFactory receives
      // the current value of videoControllerProvider. The presenter then uses the one
      // DoubleCheck-cached interactor.
      this.videoControllerProvider = dagger.internal.DoubleCheck.provider(ProvideVideoControllerFactory.create(videoTestModule, videoModelProvider, testStateProvider, navigatorProvider, flowProvider, videoNotifierProvider));
      this.presenterProvider = dagger.internal.DoubleCheck.provider(ProvidePresenterFactory.create(videoTestModule, videoControllerProvider));
      this.sourceProvider = dagger.internal.DoubleCheck.provider(ProvideSourceFactory.create(videoTestModule, videoModelProvider));
      // configProvider is set only now, after the factories above that do not use it, but before
      // sessionProvider, which does.
      this.configProvider = new ConfigProvider(appModuleParam);
      this.sessionProvider = dagger.internal.DoubleCheck.provider(ProvideSessionFactory.create(videoTestModule, videoModelProvider, flowProvider, configProvider));
      // ProvideDataFactory is given only the module and no providers.
      this.dataProvider = dagger.internal.DoubleCheck.provider(ProvideDataFactory.create(videoTestModule));
      this.contextProvider = new ContextProvider(appModuleParam);
      // This screenProvider holds a DisplayLayout and only feeds engineProvider. The fragment's
      // ConnectionTypeIconFactory is filled separately in injectFragment.
      this.screenProvider = dagger.internal.DoubleCheck.provider(ProvideScreenFactory.create(videoTestModule, contextProvider));
      // Uses the DoubleCheck screenProvider, so the engine sees the single DisplayLayout cached
      // for this component.
      this.engineProvider = dagger.internal.DoubleCheck.provider(ProvideEngineFactory.create(videoTestModule, videoModelProvider, screenProvider));
      this.promptProvider = new UserPromptProvider(appModuleParam);
      this.starterProvider = dagger.internal.DoubleCheck.provider(ProvideStarterFactory.create(videoTestModule, promptProvider));
      this.speedtestVideoProvider = dagger.internal.DoubleCheck.provider(ProvideRunnerFactory.create(videoTestModule, videoModelProvider));
      this.callbacksProvider = dagger.internal.DoubleCheck.provider(ProvideCallbacksFactory.create(videoTestModule, videoModelProvider));
    }

    @Override
    public void injectMembers(VideoTestFragment videoTestFragment) {
      injectFragment(videoTestFragment);
    }

    /**
     * Same order as VideoTestFragmentMembersInjector, except the ConnectionTypeIconFactory comes from
     * appModule.connectionIconMapper() on every injection rather than from a stored provider.
     */
    private VideoTestFragment injectFragment(VideoTestFragment instance) {
      // The first injection builds objects in this order, so the interactor and its five app
      // lookups are created here, before anything else. Later injections only read the cached
      // instances.
      VideoTestFragmentMembersInjector.injectPresenter(instance, presenterProvider.get());
      VideoTestFragmentMembersInjector.injectSource(instance, sourceProvider.get());
      VideoTestFragmentMembersInjector.injectSession(instance, sessionProvider.get());
      VideoTestFragmentMembersInjector.injectData(instance, dataProvider.get());
      VideoTestFragmentMembersInjector.injectEngine(instance, engineProvider.get());
      // checkNotNullFromComponent throws a NullPointerException if connectionIconMapper returns
      // null. That happens before the starter, runner and callbacks fields are set, so the
      // fragment is left partly injected.
      VideoTestFragmentMembersInjector.injectScreen(instance, dagger.internal.Preconditions.checkNotNullFromComponent(appModule.connectionIconMapper()));
      VideoTestFragmentMembersInjector.injectStarter(instance, starterProvider.get());
      VideoTestFragmentMembersInjector.injectRunner(instance, speedtestVideoProvider.get());
      VideoTestFragmentMembersInjector.injectCallbacks(instance, callbacksProvider.get());
      return instance;
    }

    /**
     * Each of the eight nested providers below forwards to one AppComponent method and wraps the
     * result in checkNotNullFromComponent. A null from AppComponent therefore throws a
     * NullPointerException at the first get() that needs it.
     */
    private static final class VideoModelProvider implements Provider<VideoTestHarness> {
      private final AppComponent appModule;

      VideoModelProvider(AppComponent appModule) {
        this.appModule = appModule;
      }

      @Override
      public VideoTestHarness get() {
        // Called anew on each get(); whether every caller sees the same harness depends on
        // AppComponent.getHarness.
        return dagger.internal.Preconditions.checkNotNullFromComponent(appModule.getHarness());
      }
    }

    private static final class VideoTestStateProvider implements Provider<UserVideoTestErrorCoordinator> {
      private final AppComponent appModule;

      VideoTestStateProvider(AppComponent appModule) {
        this.appModule = appModule;
      }

      @Override
      public UserVideoTestErrorCoordinator get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(appModule.getVideoTestUiStateReducer());
      }
    }

    private static final class ScreenNavigatorProvider implements Provider<RenderableLayer<RSApp>> {
      private final AppComponent appModule;

      ScreenNavigatorProvider(AppComponent appModule) {
        this.appModule = appModule;
      }

      @Override
      public RenderableLayer<RSApp> get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(appModule.getRenderableLayer());
      }
    }

    private static final class ScreenFlowProvider implements Provider<VideoPrefsManager> {
      private final AppComponent appModule;

      ScreenFlowProvider(AppComponent appModule) {
        this.appModule = appModule;
      }

      @Override
      public VideoPrefsManager get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(appModule.getVideoPrefsManager());
      }
    }

    private static final class VideoNotifierProvider implements Provider<VideoConfigProvider> {
      private final AppComponent appModule;

      VideoNotifierProvider(AppComponent appModule) {
        this.appModule = appModule;
      }

      @Override
      public VideoConfigProvider get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(appModule.getVideoConfigProvider());
      }
    }

    private static final class ConfigProvider implements Provider<VideoTestAutoplayer> {
      private final AppComponent appModule;

      ConfigProvider(AppComponent appModule) {
        this.appModule = appModule;
      }

      @Override
      public VideoTestAutoplayer get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(appModule.getVideoTestAutoplayer());
      }
    }

    private static final class ContextProvider implements Provider<Context> {
      private final AppComponent appModule;

      ContextProvider(AppComponent appModule) {
        this.appModule = appModule;
      }

      @Override
      public Context get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(appModule.getAppContext());
      }
    }

    private static final class UserPromptProvider implements Provider<SilenceableUserPromptFeed> {
      private final AppComponent appModule;

      UserPromptProvider(AppComponent appModule) {
        this.appModule = appModule;
      }

      @Override
      public SilenceableUserPromptFeed get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(appModule.pausablePromptFeed2());
      }
    }
  }

  /**
   * Each setter rejects null right away through checkNotNull, throwing a NullPointerException, and
   * returns the builder for chaining. Calling a setter twice keeps the last value.
   */
  public static final class Builder {
    private VideoTestModule videoTestModule;

    private AppComponent appModule;

    private Builder() {
    }

    public Builder videoTestModule(VideoTestModule videoTestModule) {
      this.videoTestModule = dagger.internal.Preconditions.checkNotNull(videoTestModule);
      return this;
    }

    public Builder appModule(AppComponent appModule) {
      this.appModule = dagger.internal.Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Worked example: builder().appModule(app).build() uses a new VideoTestModule, while
     * builder().build() with no appModule throws an IllegalStateException from
     * checkBuilderRequirement.
     */
    public VideoTestComponent2 build() {
      if (videoTestModule == null) {
        this.videoTestModule = new VideoTestModule();
      }
      dagger.internal.Preconditions.checkBuilderRequirement(appModule, AppComponent.class);
      // Each build() yields a new component whose DoubleCheck caches start empty.
      return new VideoTestComponentImpl(videoTestModule, appModule);
    }
  }
}
