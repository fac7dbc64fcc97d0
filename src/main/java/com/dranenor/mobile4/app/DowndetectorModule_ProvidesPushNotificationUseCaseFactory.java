/*
 * Creates a PushNotificationUseCase by passing a RefreshSiteListUseCase and a GetSiteListUseCase
 * to DowndetectorModule. create and the constructor store the module and the two providers. get
 * resolves each provider, casts its value and calls the static providesPushNotificationUseCase,
 * which returns the module's use case after a non-null check.
 */
package com.dranenor.mobile4.app;

import com.dranenor.downdetectorcore.business.pushNotification.PushNotificationUseCase;
import com.dranenor.downdetectorcore.business.sitelist.GetSiteListUseCase;
import com.dranenor.downdetectorcore.business.sitelist.RefreshSiteListUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DowndetectorModule_ProvidesPushNotificationUseCaseFactory implements Factory {
  private final DowndetectorModule module;
  private final Provider refreshSiteListUseCaseProvider;
  /**
   * Must yield a GetSiteListUseCase, the type get casts its value to.
   */
  private final Provider getSiteListUseCaseProvider;

  public DowndetectorModule_ProvidesPushNotificationUseCaseFactory(DowndetectorModule module,
      Provider refreshSiteListUseCaseProvider,
      Provider getSiteListUseCaseProvider) {
    this.module = module;
    this.refreshSiteListUseCaseProvider = refreshSiteListUseCaseProvider;
    this.getSiteListUseCaseProvider = getSiteListUseCaseProvider;
  }

  public static DowndetectorModule_ProvidesPushNotificationUseCaseFactory create(
      DowndetectorModule module, Provider refreshSiteListUseCaseProvider,
      Provider getSiteListUseCaseProvider) {
    return new DowndetectorModule_ProvidesPushNotificationUseCaseFactory(module, refreshSiteListUseCaseProvider, getSiteListUseCaseProvider);
  }

  public static PushNotificationUseCase providesPushNotificationUseCase(DowndetectorModule instance,
      RefreshSiteListUseCase rsluc, GetSiteListUseCase gsluc) {
    return Preconditions.checkNotNullFromProvides(instance.providesPushNotificationUseCase(rsluc, gsluc));
  }

  @Override
  public PushNotificationUseCase get() {
    // In argument order, the refresh use case is obtained before the get use case. Each call asks
    // both providers again and builds a new push notification use case.
    return providesPushNotificationUseCase(module, (RefreshSiteListUseCase) refreshSiteListUseCaseProvider.get(), (GetSiteListUseCase) getSiteListUseCaseProvider.get());
  }
}
