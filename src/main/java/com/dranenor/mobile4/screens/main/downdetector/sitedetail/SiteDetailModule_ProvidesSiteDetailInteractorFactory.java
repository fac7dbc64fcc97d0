/*
 * Builds a SiteDetailInteractor for dependency injection by taking a GetSiteDetailsUseCase and a
 * DowndetectorDisplayLayout from two providers and passing them to
 * SiteDetailModule.provideSiteListInteractor. The factory keeps only the module and the providers.
 * Each get() therefore asks the providers again and calls the module anew.
 */
package com.dranenor.mobile4.screens.main.downdetector.sitedetail;

import com.dranenor.downdetectorcore.business.sitedetail.GetSiteDetailsUseCase;
import com.dranenor.speedtest.downdetector.presentation.main.DowndetectorDisplayLayout;
import com.dranenor.speedtest.downdetector.presentation.sitedetail.SiteDetailInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SiteDetailModule_ProvidesSiteDetailInteractorFactory implements Factory {
  private final SiteDetailModule module;

  private final Provider siteListUseCaseProvider;

  private final Provider displayLayoutProvider;

  public SiteDetailModule_ProvidesSiteDetailInteractorFactory(SiteDetailModule module,
      Provider siteListUseCaseProvider, Provider displayLayoutProvider) {
    this.module = module;
    this.siteListUseCaseProvider = siteListUseCaseProvider;
    this.displayLayoutProvider = displayLayoutProvider;
  }

  @Override
  public SiteDetailInteractor get() {
    // The raw providers return Object, so these casts give the arguments their types. A provider
    // that yields any other type fails here with a ClassCastException.
    return providesSiteDetailInteractor(module, (GetSiteDetailsUseCase) siteListUseCaseProvider.get(),
        (DowndetectorDisplayLayout) displayLayoutProvider.get());
  }

  public static SiteDetailModule_ProvidesSiteDetailInteractorFactory create(SiteDetailModule module,
      Provider siteListUseCaseProvider, Provider displayLayoutProvider) {
    return new SiteDetailModule_ProvidesSiteDetailInteractorFactory(module, siteListUseCaseProvider, displayLayoutProvider);
  }

  public static SiteDetailInteractor providesSiteDetailInteractor(SiteDetailModule instance,
      GetSiteDetailsUseCase siteDetailsUseCase, DowndetectorDisplayLayout displayLayout) {
    // If the module method returns null, this throws a NullPointerException instead of handing
    // null to the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideSiteListInteractor(siteDetailsUseCase, displayLayout));
  }
}
