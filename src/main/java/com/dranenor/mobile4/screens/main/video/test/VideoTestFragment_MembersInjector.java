/*
 * Fills the injectable fields of a VideoTestFragment. The constructor stores nine providers, one
 * per field. injectMembers then calls get() on each in a fixed order and writes each result into
 * the matching field through one of the static inject methods. Because the static setters assign
 * the fragment's fields directly, those fields cannot be private, and each setter can also be
 * called alone to set a single field. Each injectMembers call asks every provider anew, so a
 * second call overwrites all nine fields with whatever the providers return at that moment.
 */
package com.dranenor.mobile4.screens.main.video.test;

import com.dranenor.mobile4.screens.ConnectionTypeIconFactory;
import com.dranenor.speedtest.video.ApplicationStateProvider;
import com.dranenor.speedtest.video.VideoTestViewContainer;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class VideoTestFragment_MembersInjector implements MembersInjector<VideoTestFragment> {
  private final Provider<VideoTestPresenter> presenterProvider;

  private final Provider<VideoTestViewContainer> videoTestViewContainerProvider;

  private final Provider<VideoTestUserIntents> intentsProvider;

  private final Provider<VideoTestAnimationCoordinator> animationCoordinatorProvider;

  private final Provider<VideoScreenStateManager> videoScreenStateManagerProvider;

  private final Provider<ConnectionTypeIconFactory> connectionTypeIconFactoryProvider;

  private final Provider<VideoTestErrorDialogSilencer> videoTestErrorDialogSilencerProvider;

  /**
   * Unlike the other fields, this one is named after the type it yields rather than with a
   * Provider suffix; it holds a Provider<ApplicationStateProvider>, not the state provider itself.
   */
  private final Provider<ApplicationStateProvider> applicationStateProvider;

  private final Provider<VideoTestEndAnimationListener> videoTestEndAnimationListenerProvider;

  /**
   * All nine parameters have distinct types, so passing them in the wrong order fails to compile
   * rather than wiring the wrong object into a field.
   */
  public VideoTestFragment_MembersInjector(Provider<VideoTestPresenter> presenterProvider,
      Provider<VideoTestViewContainer> videoTestViewContainerProvider,
      Provider<VideoTestUserIntents> intentsProvider,
      Provider<VideoTestAnimationCoordinator> animationCoordinatorProvider,
      Provider<VideoScreenStateManager> videoScreenStateManagerProvider,
      Provider<ConnectionTypeIconFactory> connectionTypeIconFactoryProvider,
      Provider<VideoTestErrorDialogSilencer> videoTestErrorDialogSilencerProvider,
      Provider<ApplicationStateProvider> applicationStateProvider,
      Provider<VideoTestEndAnimationListener> videoTestEndAnimationListenerProvider) {
    this.presenterProvider = presenterProvider;
    this.videoTestViewContainerProvider = videoTestViewContainerProvider;
    this.intentsProvider = intentsProvider;
    this.animationCoordinatorProvider = animationCoordinatorProvider;
    this.videoScreenStateManagerProvider = videoScreenStateManagerProvider;
    this.connectionTypeIconFactoryProvider = connectionTypeIconFactoryProvider;
    this.videoTestErrorDialogSilencerProvider = videoTestErrorDialogSilencerProvider;
    this.applicationStateProvider = applicationStateProvider;
    this.videoTestEndAnimationListenerProvider = videoTestEndAnimationListenerProvider;
  }

  @Override
  public void injectMembers(VideoTestFragment instance) {
    // Providers are resolved one at a time in this order, presenter first and end-animation
    // listener last. If any get() throws, the fields after it stay unset while the earlier ones
    // are already written.
    injectPresenter(instance, presenterProvider.get());
    injectVideoTestViewContainer(instance, videoTestViewContainerProvider.get());
    injectIntents(instance, intentsProvider.get());
    injectAnimationCoordinator(instance, animationCoordinatorProvider.get());
    injectVideoScreenStateManager(instance, videoScreenStateManagerProvider.get());
    injectConnectionTypeIconFactory(instance, connectionTypeIconFactoryProvider.get());
    injectVideoTestErrorDialogSilencer(instance, videoTestErrorDialogSilencerProvider.get());
    injectApplicationStateProvider(instance, applicationStateProvider.get());
    injectVideoTestEndAnimationListener(instance, videoTestEndAnimationListenerProvider.get());
  }

  /**
   * Returns the injector typed as the MembersInjector interface; otherwise the same as calling the
   * constructor with the same nine providers.
   */
  public static MembersInjector<VideoTestFragment> create(Provider<VideoTestPresenter> presenterProvider,
      Provider<VideoTestViewContainer> videoTestViewContainerProvider,
      Provider<VideoTestUserIntents> intentsProvider,
      Provider<VideoTestAnimationCoordinator> animationCoordinatorProvider,
      Provider<VideoScreenStateManager> videoScreenStateManagerProvider,
      Provider<ConnectionTypeIconFactory> connectionTypeIconFactoryProvider,
      Provider<VideoTestErrorDialogSilencer> videoTestErrorDialogSilencerProvider,
      Provider<ApplicationStateProvider> applicationStateProvider,
      Provider<VideoTestEndAnimationListener> videoTestEndAnimationListenerProvider) {
    return new VideoTestFragment_MembersInjector(presenterProvider, videoTestViewContainerProvider, intentsProvider, animationCoordinatorProvider, videoScreenStateManagerProvider, connectionTypeIconFactoryProvider, videoTestErrorDialogSilencerProvider, applicationStateProvider, videoTestEndAnimationListenerProvider);
  }

  /**
   * Plain field write with no null check; a null presenter is stored as is.
   */
  public static void injectPresenter(VideoTestFragment instance, VideoTestPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectVideoTestViewContainer(VideoTestFragment instance,
      VideoTestViewContainer videoTestViewContainer) {
    instance.videoTestViewContainer = videoTestViewContainer;
  }

  /**
   * Touches only the intents field; the other eight keep their current values.
   */
  public static void injectIntents(VideoTestFragment instance, VideoTestUserIntents intents) {
    instance.intents = intents;
  }

  public static void injectAnimationCoordinator(VideoTestFragment instance,
      VideoTestAnimationCoordinator animationCoordinator) {
    instance.animationCoordinator = animationCoordinator;
  }

  public static void injectVideoScreenStateManager(VideoTestFragment instance,
      VideoScreenStateManager videoScreenStateManager) {
    instance.videoScreenStateManager = videoScreenStateManager;
  }

  public static void injectConnectionTypeIconFactory(VideoTestFragment instance,
      ConnectionTypeIconFactory connectionTypeIconFactory) {
    instance.connectionTypeIconFactory = connectionTypeIconFactory;
  }

  public static void injectVideoTestErrorDialogSilencer(VideoTestFragment instance,
      VideoTestErrorDialogSilencer videoTestErrorDialogSilencer) {
    instance.videoTestErrorDialogSilencer = videoTestErrorDialogSilencer;
  }

  public static void injectApplicationStateProvider(VideoTestFragment instance,
      ApplicationStateProvider applicationStateProvider) {
    // The value written here is the ApplicationStateProvider itself, which injectMembers obtains
    // from the provider field of similar name.
    instance.applicationStateProvider = applicationStateProvider;
  }

  public static void injectVideoTestEndAnimationListener(VideoTestFragment instance,
      VideoTestEndAnimationListener videoTestEndAnimationListener) {
    // Last field set by injectMembers, so once it is assigned every earlier field is already in
    // place.
    instance.videoTestEndAnimationListener = videoTestEndAnimationListener;
  }
}
