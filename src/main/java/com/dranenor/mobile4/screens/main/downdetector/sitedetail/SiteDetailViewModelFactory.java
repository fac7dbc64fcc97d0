/*
 * Builds the SiteDetailInteractor by calling the module's provideSiteListInteractor with a use
 * case and a DisplayLayout. In the component this factory sits behind DoubleCheck and feeds
 * SiteDetailArgsFactory, so the single interactor it yields is the one the presenter receives.
 */
package com.dranenor.mobile4.screens.main.downdetector.sitedetail;

import com.dranenor.downdetectorcore.business.sitedetail.GetSiteDetailsUseCase;
import com.dranenor.speedtest.downdetector.presentation.main.DisplayLayout;
import com.dranenor.speedtest.downdetector.presentation.sitedetail.SiteDetailInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SiteDetailViewModelFactory implements Factory<SiteDetailInteractor> {
  private final SiteDetailModule module;

  private final Provider<GetSiteDetailsUseCase> useCaseProvider;

  private final Provider<DisplayLayout> displayLayoutProvider;

  private SiteDetailViewModelFactory(SiteDetailModule module,
      Provider<GetSiteDetailsUseCase> useCaseProvider, Provider<DisplayLayout> displayLayoutProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
    this.displayLayoutProvider = displayLayoutProvider;
  }

  public static SiteDetailViewModelFactory create(SiteDetailModule module,
      Provider<GetSiteDetailsUseCase> useCaseProvider, Provider<DisplayLayout> displayLayoutProvider) {
    return new SiteDetailViewModelFactory(module, useCaseProvider, displayLayoutProvider);
  }

  /**
   * A null from the module is turned into an exception instead of being returned.
   */
  public static SiteDetailInteractor provideViewModel(SiteDetailModule instance,
      GetSiteDetailsUseCase useCase, DisplayLayout displayLayout) {
    return Preconditions.checkNotNullFromProvides(instance.provideSiteListInteractor(useCase, displayLayout));
  }

  /**
   * Both providers are resolved on each call, use case before layout. This factory does no caching
   * itself.
   */
  @Override
  public SiteDetailInteractor get() {
    return provideViewModel(module, useCaseProvider.get(), displayLayoutProvider.get());
  }
}
