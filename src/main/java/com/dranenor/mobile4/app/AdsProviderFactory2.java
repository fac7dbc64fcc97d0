package com.dranenor.mobile4.app;

import com.dranenor.speedtest.ads.AdManager;
import com.dranenor.speedtest.ads.AdManagerFactory;
import com.dranenor.speedtest.app.privacy.PrivacyManager;
import com.dranenor.speedtest.purchase.PurchaseService;
import com.dranenor.speedtest.useraccounts.SubscriptionSource;
import com.dranenor.speedtestengine.SettingsDb;
import com.dranenor.speedtestengine.config.ConfigurationHandler;

/**
 * Assembles the AdManager from six inputs, starting with the AdManagerFactory type that
 * AdsConfigFactory supplies. Purchase, privacy, subscription, settings and configuration state are
 * all resolved before provideAdManager runs.
 */
public final class AdsProviderFactory2 implements dagger.internal.Factory<AdManager> {
  private final AppModule component;

  private final dagger.internal.Provider<AdManagerFactory> first;

  private final dagger.internal.Provider<PurchaseService> second;

  private final dagger.internal.Provider<PrivacyManager> third;

  private final dagger.internal.Provider<SubscriptionSource> fourth;

  private final dagger.internal.Provider<SettingsDb> fifth;

  private final dagger.internal.Provider<ConfigurationHandler> sixth;

  private AdsProviderFactory2(AppModule component, dagger.internal.Provider<AdManagerFactory> first, dagger.internal.Provider<PurchaseService> second, dagger.internal.Provider<PrivacyManager> third, dagger.internal.Provider<SubscriptionSource> fourth, dagger.internal.Provider<SettingsDb> fifth, dagger.internal.Provider<ConfigurationHandler> sixth) {
    this.component = component;
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
    this.fifth = fifth;
    this.sixth = sixth;
  }

  @Override
  public AdManager get() {
    // Argument order must match provideAdManager's parameter list exactly. The providers are
    // resolved first to sixth, and an exception in any one leaves the later ones unrequested.
    return provideAdsProvider(component, first.get(), second.get(), third.get(), fourth.get(), fifth.get(), sixth.get());
  }

  public static AdsProviderFactory2 create(AppModule component, dagger.internal.Provider<AdManagerFactory> first, dagger.internal.Provider<PurchaseService> second, dagger.internal.Provider<PrivacyManager> third, dagger.internal.Provider<SubscriptionSource> fourth, dagger.internal.Provider<SettingsDb> fifth, dagger.internal.Provider<ConfigurationHandler> sixth) {
    return new AdsProviderFactory2(component, first, second, third, fourth, fifth, sixth);
  }

  /** Proxies {@link AppModule#provideAdManager(AdManagerFactory, PurchaseService, PrivacyManager, SubscriptionSource, SettingsDb, ConfigurationHandler)}. */
  public static AdManager provideAdsProvider(AppModule instance, AdManagerFactory arg0, PurchaseService arg1, PrivacyManager arg2, SubscriptionSource arg3, SettingsDb arg4, ConfigurationHandler arg5) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAdManager(arg0, arg1, arg2, arg3, arg4, arg5));
  }
}
