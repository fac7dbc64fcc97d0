package com.dranenor.mobile4.app;

import com.dranenor.speedtest.ads.AdController;
import com.dranenor.speedtest.ads.AdManager;

/**
 * Wraps the AdManager from first into an AdController via provideAdController. AdsProviderFactory2
 * produces the AdManager type this takes, and AdFactory in turn takes the AdController type.
 */
public final class AdProviderFactory implements dagger.internal.Factory<AdController> {
  private final AppModule component;

  private final dagger.internal.Provider<AdManager> first;

  private AdProviderFactory(AppModule component, dagger.internal.Provider<AdManager> first) {
    this.component = component;
    this.first = first;
  }

  @Override
  public AdController get() {
    return provideAdProvider(component, first.get());
  }

  public static AdProviderFactory create(AppModule component, dagger.internal.Provider<AdManager> first) {
    return new AdProviderFactory(component, first);
  }

  /** Proxies {@link AppModule#provideAdController(AdManager)}. */
  public static AdController provideAdProvider(AppModule instance, AdManager arg0) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAdController(arg0));
  }
}
