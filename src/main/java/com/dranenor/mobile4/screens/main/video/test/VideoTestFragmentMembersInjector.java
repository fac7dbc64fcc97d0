/*
 * Writes nine dependencies into a VideoTestFragment's fields. An instance built through create
 * holds nine providers, and on each injectMembers it calls every provider's get() once in a fixed
 * order, presenter first and callbacks last, storing each result. The public static inject methods
 * do only the field assignment, which lets the component reuse them with its own providers. Repeat
 * injections share objects only if the providers passed to create cache them.
 */
package com.dranenor.mobile4.screens.main.video.test;

import com.dranenor.mobile4.screens.ConnectionTypeIconFactory;
import com.dranenor.speedtest.video.ApplicationStateProvider;
import com.dranenor.speedtest.video.VideoTestViewContainer;

import dagger.internal.Provider;

public final class VideoTestFragmentMembersInjector implements dagger.MembersInjector<VideoTestFragment> {
  private final Provider<VideoTestPresenter> presenterProvider;

  private final Provider<VideoTestViewContainer> sourceProvider;

  private final Provider<VideoTestUserIntents> sessionProvider;

  private final Provider<VideoTestAnimationCoordinator> dataProvider;

  private final Provider<VideoScreenStateManager> engineProvider;

  /**
   * Named screenProvider, but it supplies the ConnectionTypeIconFactory, which injectScreen stores
   * in connectionTypeIconFactory; it does not supply a DisplayLayout.
   */
  private final Provider<ConnectionTypeIconFactory> screenProvider;

  private final Provider<VideoTestErrorDialogSilencer> starterProvider;

  private final Provider<ApplicationStateProvider> runnerProvider;

  private final Provider<VideoTestEndAnimationListener> callbacksProvider;

  private VideoTestFragmentMembersInjector(Provider<VideoTestPresenter> presenterProvider,
      Provider<VideoTestViewContainer> sourceProvider, Provider<VideoTestUserIntents> sessionProvider,
      Provider<VideoTestAnimationCoordinator> dataProvider, Provider<VideoScreenStateManager> engineProvider,
      Provider<ConnectionTypeIconFactory> screenProvider, Provider<VideoTestErrorDialogSilencer> starterProvider,
      Provider<ApplicationStateProvider> runnerProvider, Provider<VideoTestEndAnimationListener> callbacksProvider) {
    this.presenterProvider = presenterProvider;
    this.sourceProvider = sourceProvider;
    this.sessionProvider = sessionProvider;
    this.dataProvider = dataProvider;
    this.engineProvider = engineProvider;
    this.screenProvider = screenProvider;
    this.starterProvider = starterProvider;
    this.runnerProvider = runnerProvider;
    this.callbacksProvider = callbacksProvider;
  }

  /**
   * The constructor is private, so create is the only way to obtain this injector. None of the
   * nine providers is null-checked, so a null one fails with a NullPointerException only when
   * injectMembers reaches it.
   */
  public static dagger.MembersInjector<VideoTestFragment> create(Provider<VideoTestPresenter> presenterProvider,
      Provider<VideoTestViewContainer> sourceProvider, Provider<VideoTestUserIntents> sessionProvider,
      Provider<VideoTestAnimationCoordinator> dataProvider, Provider<VideoScreenStateManager> engineProvider,
      Provider<ConnectionTypeIconFactory> screenProvider, Provider<VideoTestErrorDialogSilencer> starterProvider,
      Provider<ApplicationStateProvider> runnerProvider, Provider<VideoTestEndAnimationListener> callbacksProvider) {
    return new VideoTestFragmentMembersInjector(presenterProvider, sourceProvider, sessionProvider, dataProvider, engineProvider, screenProvider, starterProvider, runnerProvider, callbacksProvider);
  }

  @Override
  public void injectMembers(VideoTestFragment instance) {
    injectVideoTestFragment(instance);
  }

  /**
   * The static setters store the value as given, with no null check, and several field names
   * differ from the method names: injectData sets animationCoordinator, injectRunner sets
   * applicationStateProvider, injectSession sets intents, injectEngine sets
   * videoScreenStateManager, and injectStarter sets videoTestErrorDialogSilencer.
   */
  public static void injectData(VideoTestFragment instance, VideoTestAnimationCoordinator data) {
    instance.animationCoordinator = data;
  }

  public static void injectRunner(VideoTestFragment instance, ApplicationStateProvider runner) {
    instance.applicationStateProvider = runner;
  }

  public static void injectScreen(VideoTestFragment instance, ConnectionTypeIconFactory screen) {
    instance.connectionTypeIconFactory = screen;
  }

  public static void injectSession(VideoTestFragment instance, VideoTestUserIntents session) {
    instance.intents = session;
  }

  public static void injectPresenter(VideoTestFragment instance, VideoTestPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectEngine(VideoTestFragment instance, VideoScreenStateManager engine) {
    instance.videoScreenStateManager = engine;
  }

  public static void injectCallbacks(VideoTestFragment instance, VideoTestEndAnimationListener callbacks) {
    instance.videoTestEndAnimationListener = callbacks;
  }

  public static void injectStarter(VideoTestFragment instance,
      VideoTestErrorDialogSilencer starter) {
    instance.videoTestErrorDialogSilencer = starter;
  }

  public static void injectSource(VideoTestFragment instance, VideoTestViewContainer source) {
    instance.videoTestViewContainer = source;
  }

  /**
   * A provider that throws stops the sequence and leaves the later fields unset. For example, a
   * failing engineProvider leaves the screen, starter, runner and callbacks fields untouched,
   * while presenter, source, session and data are already assigned.
   */
  public void injectVideoTestFragment(VideoTestFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectSource(instance, sourceProvider.get());
    injectSession(instance, sessionProvider.get());
    injectData(instance, dataProvider.get());
    injectEngine(instance, engineProvider.get());
    injectScreen(instance, screenProvider.get());
    injectStarter(instance, starterProvider.get());
    injectRunner(instance, runnerProvider.get());
    injectCallbacks(instance, callbacksProvider.get());
  }
}
