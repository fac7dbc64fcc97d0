/*
 * Builds the VideoResultDetailsInteractor through
 * VideoResultDetailModule.providesVideoResultDetailsInteractor, giving it a ResultsManager, a
 * SideMenuAnalyticsManager and a VideoResultShareIntentManager. get() pulls these from Providers
 * at call time, so their lifetime depends on the bindings behind those Providers, not on this
 * factory. The presenter factory in this package asks for this interactor type through its own
 * Provider.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.video.details;

import com.dranenor.mobile4.app.data.accounts.results.ResultsManager;
import com.dranenor.speedtest.sidemenu.SideMenuAnalyticsManager;
import com.dranenor.speedtest.video.VideoResultShareIntentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoResultDetailModule_ProvidesVideoResultDetailsInteractorFactory implements Factory<VideoResultDetailsInteractor> {
  /**
   * Holds the module and three Providers. None of the Providers is read until get() runs, so
   * constructing the factory does not touch the dependencies.
   */
  private final VideoResultDetailModule module;

  private final Provider<ResultsManager> resultsManagerProvider;

  private final Provider<SideMenuAnalyticsManager> sideMenuAnalyticsManagerProvider;

  private final Provider<VideoResultShareIntentManager> videoResultShareIntentManagerProvider;

  public VideoResultDetailModule_ProvidesVideoResultDetailsInteractorFactory(
      VideoResultDetailModule module, Provider<ResultsManager> resultsManagerProvider,
      Provider<SideMenuAnalyticsManager> sideMenuAnalyticsManagerProvider,
      Provider<VideoResultShareIntentManager> videoResultShareIntentManagerProvider) {
    this.module = module;
    this.resultsManagerProvider = resultsManagerProvider;
    this.sideMenuAnalyticsManagerProvider = sideMenuAnalyticsManagerProvider;
    this.videoResultShareIntentManagerProvider = videoResultShareIntentManagerProvider;
  }

  @Override
  public VideoResultDetailsInteractor get() {
    // Arguments are resolved left to right: the results manager, then the analytics manager, then
    // the share intent manager. Each Provider is queried once per get() call, and a null
    // interactor makes checkNotNull throw NullPointerException.
    return Preconditions.checkNotNull(
        module.providesVideoResultDetailsInteractor(resultsManagerProvider.get(), sideMenuAnalyticsManagerProvider.get(), videoResultShareIntentManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static VideoResultDetailModule_ProvidesVideoResultDetailsInteractorFactory create(
      VideoResultDetailModule module, Provider<ResultsManager> resultsManagerProvider,
      Provider<SideMenuAnalyticsManager> sideMenuAnalyticsManagerProvider,
      Provider<VideoResultShareIntentManager> videoResultShareIntentManagerProvider) {
    return new VideoResultDetailModule_ProvidesVideoResultDetailsInteractorFactory(module, resultsManagerProvider, sideMenuAnalyticsManagerProvider, videoResultShareIntentManagerProvider);
  }

  /**
   * Lets callers pass dependencies they have already resolved while keeping the same non-null
   * guarantee as get().
   */
  public static VideoResultDetailsInteractor providesVideoResultDetailsInteractor(
      VideoResultDetailModule instance, ResultsManager resultsManager,
      SideMenuAnalyticsManager sideMenuAnalyticsManager,
      VideoResultShareIntentManager videoResultShareIntentManager) {
    return Preconditions.checkNotNull(
        instance.providesVideoResultDetailsInteractor(resultsManager, sideMenuAnalyticsManager, videoResultShareIntentManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
