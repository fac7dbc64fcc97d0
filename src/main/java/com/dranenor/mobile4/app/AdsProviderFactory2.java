/*
 * Produces an AdsManagerImpl by resolving six providers in a fixed order and passing them to the
 * module's providesAdsManagerImpl, which must not return null. create() captures the module and
 * the providers once. Each get() looks up every provider again and calls the module again, and no
 * result is kept between calls.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.ads.AdsManagerImpl;
import com.dranenor.speedtest.ads.AdsManagerLoader;
import com.dranenor.speedtest.app.privacy.GoogleAdvertisingIdPref;
import com.dranenor.speedtest.purchase.PurchaseManager;
import com.dranenor.speedtest.vpn.StAccountAdsFreePublisher;
import com.dranenor.speedtestengine.SettingsDb;
import com.dranenor.speedtestengine.config.ConfigurationHandler;

/**
 * Assembles the AdsManagerImpl from six inputs, starting with the AdsManagerLoader type that
 * AdsConfigFactory supplies. Purchase, privacy, subscription, settings and configuration state are
 * all resolved before provideAdManager runs.
 */
public final class AdsProviderFactory2 implements dagger.internal.Factory<AdsManagerImpl> {
  /**
   * Module instance whose providesAdsManagerImpl does the actual construction; every get() call
   * uses this same instance.
   */
  private final AppModule component;

  /**
   * Dependencies are held as providers rather than values, so each one is looked up again on every
   * get().
   */
  private final dagger.internal.Provider<AdsManagerLoader> first;

  private final dagger.internal.Provider<PurchaseManager> second;

  private final dagger.internal.Provider<GoogleAdvertisingIdPref> third;

  private final dagger.internal.Provider<StAccountAdsFreePublisher> fourth;

  private final dagger.internal.Provider<SettingsDb> fifth;

  private final dagger.internal.Provider<ConfigurationHandler> sixth;

  private AdsProviderFactory2(AppModule component, dagger.internal.Provider<AdsManagerLoader> first, dagger.internal.Provider<PurchaseManager> second, dagger.internal.Provider<GoogleAdvertisingIdPref> third, dagger.internal.Provider<StAccountAdsFreePublisher> fourth, dagger.internal.Provider<SettingsDb> fifth, dagger.internal.Provider<ConfigurationHandler> sixth) {
    this.component = component;
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
    this.fifth = fifth;
    this.sixth = sixth;
  }

  @Override
  public AdsManagerImpl get() {
    // Arguments are evaluated left to right, first through sixth. If one lookup throws, the later
    // providers are not asked and the module is not called.
    return provideAdsProvider(component, first.get(), second.get(), third.get(), fourth.get(), fifth.get(), sixth.get());
  }

  /**
   * The constructor is private, so wiring code can only build instances through this method.
   */
  public static AdsProviderFactory2 create(AppModule component, dagger.internal.Provider<AdsManagerLoader> first, dagger.internal.Provider<PurchaseManager> second, dagger.internal.Provider<GoogleAdvertisingIdPref> third, dagger.internal.Provider<StAccountAdsFreePublisher> fourth, dagger.internal.Provider<SettingsDb> fifth, dagger.internal.Provider<ConfigurationHandler> sixth) {
    return new AdsProviderFactory2(component, first, second, third, fourth, fifth, sixth);
  }

  /** Proxies {@link AppModule#provideAdManager(AdsManagerLoader, PurchaseManager, GoogleAdvertisingIdPref, StAccountAdsFreePublisher, SettingsDb, ConfigurationHandler)}. */
  public static AdsManagerImpl provideAdsProvider(AppModule instance, AdsManagerLoader arg0, PurchaseManager arg1, GoogleAdvertisingIdPref arg2, StAccountAdsFreePublisher arg3, SettingsDb arg4, ConfigurationHandler arg5) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers of this static method never receive null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.providesAdsManagerImpl(arg0, arg1, arg2, arg3, arg4, arg5));
  }
}
