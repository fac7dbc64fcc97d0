/*
 * Builds the VideoResultDetailsInteractor by passing a ResultsManager, a SideMenuAnalyticsManager
 * and a VideoResultShareIntentManager to
 * VideoResultDetailModule.providesVideoResultDetailsInteractor. Its product type is the input
 * DetailsViewFactory needs. The ResultsManager and VideoResultShareIntentManager types also feed
 * DetailsPresenterFactory, so whether the two factories share those instances depends on the
 * providers each is given. get() keeps nothing between calls.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.video.details;

import com.dranenor.mobile4.app.data.accounts.results.ResultsManager;
import com.dranenor.speedtest.sidemenu.SideMenuAnalyticsManager;
import com.dranenor.speedtest.video.VideoResultShareIntentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * qualityProvider supplies the VideoResultShareIntentManager and sidemenuProvider the SideMenuAnalyticsManager handed to
 * the module.
 */
public final class VideoDetailsFactory implements Factory<VideoResultDetailsInteractor> {
  private final VideoResultDetailModule module;

  private final Provider<ResultsManager> accountsProvider;

  private final Provider<SideMenuAnalyticsManager> sidemenuProvider;

  private final Provider<VideoResultShareIntentManager> qualityProvider;

  private VideoDetailsFactory(VideoResultDetailModule module, Provider<ResultsManager> accountsProvider,
      Provider<SideMenuAnalyticsManager> sidemenuProvider, Provider<VideoResultShareIntentManager> qualityProvider) {
    this.module = module;
    this.accountsProvider = accountsProvider;
    this.sidemenuProvider = sidemenuProvider;
    this.qualityProvider = qualityProvider;
  }

  public static VideoDetailsFactory create(VideoResultDetailModule module, Provider<ResultsManager> accountsProvider,
      Provider<SideMenuAnalyticsManager> sidemenuProvider, Provider<VideoResultShareIntentManager> qualityProvider) {
    return new VideoDetailsFactory(module, accountsProvider, sidemenuProvider, qualityProvider);
  }

  public static VideoResultDetailsInteractor provideVideoDetails(VideoResultDetailModule instance,
      ResultsManager accounts, SideMenuAnalyticsManager sidemenu, VideoResultShareIntentManager quality) {
    // The module receives the arguments as accounts, sidemenu, quality, and a null interactor
    // makes checkNotNullFromProvides throw.
    return Preconditions.checkNotNullFromProvides(instance.providesVideoResultDetailsInteractor(accounts, sidemenu, quality));
  }

  @Override
  public VideoResultDetailsInteractor get() {
    // Each call fetches all three providers left to right, so an exception from accountsProvider
    // stops the other two from being called.
    return provideVideoDetails(module, accountsProvider.get(), sidemenuProvider.get(), qualityProvider.get());
  }
}
