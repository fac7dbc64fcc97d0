package com.dranenor.mobile4.screens.main.sidemenu.results.video.details;

import com.dranenor.mobile4.app.data.accounts.results.ResultsRepository;
import com.dranenor.speedtest.sidemenu.SideMenuActions;
import com.dranenor.speedtest.video.VideoShareStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * qualityProvider supplies the VideoShareStore and sidemenuProvider the SideMenuActions handed to
 * the module.
 */
public final class VideoDetailsFactory implements Factory<VideoDetailsInteractor> {
  private final DetailsModule module;

  private final Provider<ResultsRepository> accountsProvider;

  private final Provider<SideMenuActions> sidemenuProvider;

  private final Provider<VideoShareStore> qualityProvider;

  private VideoDetailsFactory(DetailsModule module, Provider<ResultsRepository> accountsProvider,
      Provider<SideMenuActions> sidemenuProvider, Provider<VideoShareStore> qualityProvider) {
    this.module = module;
    this.accountsProvider = accountsProvider;
    this.sidemenuProvider = sidemenuProvider;
    this.qualityProvider = qualityProvider;
  }

  public static VideoDetailsFactory create(DetailsModule module, Provider<ResultsRepository> accountsProvider,
      Provider<SideMenuActions> sidemenuProvider, Provider<VideoShareStore> qualityProvider) {
    return new VideoDetailsFactory(module, accountsProvider, sidemenuProvider, qualityProvider);
  }

  /**
   * Passed as repository, side menu actions, share store, matching provideVideoDetails. A null
   * interactor from the module throws.
   */
  public static VideoDetailsInteractor provideVideoDetails(DetailsModule instance,
      ResultsRepository accounts, SideMenuActions sidemenu, VideoShareStore quality) {
    return Preconditions.checkNotNullFromProvides(instance.provideVideoDetails(accounts, sidemenu, quality));
  }

  @Override
  public VideoDetailsInteractor get() {
    return provideVideoDetails(module, accountsProvider.get(), sidemenuProvider.get(), qualityProvider.get());
  }
}
