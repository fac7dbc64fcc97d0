/*
 * A Dagger factory that produces WebViewContainerFragment.UrlParams by passing a context, a
 * location manager and two legacy data sources to WebViewModule. get() resolves all four providers
 * on every call and passes them, along with the module, to the static method. That method calls
 * the module and rejects a null result. Nothing is cached here, so each request yields whatever
 * the module builds for that call.
 */
package com.dranenor.mobile4.screens;

import android.content.Context;

import com.dranenor.speedtestengine.CurrentLocationManager;
import com.dranenor.speedtestengine.reporting.data.legacy.LegacyDeviceIdDataSource;
import com.dranenor.speedtestengine.reporting.data.legacy.LegacyNetworkDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WebViewModule_ProvidesWebViewUrlBuilder$Mobile4_chinaReleaseFactory implements Factory<WebViewContainerFragment.UrlParams> {
  private final WebViewModule module;

  private final Provider<Context> contextProvider;

  private final Provider<CurrentLocationManager> currentLocationManagerProvider;

  private final Provider<LegacyDeviceIdDataSource> legacyDeviceIdDataSourceProvider;

  private final Provider<LegacyNetworkDataSource> legacyNetworkDataSourceProvider;

  public WebViewModule_ProvidesWebViewUrlBuilder$Mobile4_chinaReleaseFactory(
      WebViewModule module, Provider<Context> contextProvider,
      Provider<CurrentLocationManager> currentLocationManagerProvider,
      Provider<LegacyDeviceIdDataSource> legacyDeviceIdDataSourceProvider,
      Provider<LegacyNetworkDataSource> legacyNetworkDataSourceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.currentLocationManagerProvider = currentLocationManagerProvider;
    this.legacyDeviceIdDataSourceProvider = legacyDeviceIdDataSourceProvider;
    this.legacyNetworkDataSourceProvider = legacyNetworkDataSourceProvider;
  }

  @Override
  public WebViewContainerFragment.UrlParams get() {
    // The providers are resolved in argument order before the module runs, so a failure in any one
    // of them stops the call before UrlParams is built.
    return providesWebViewUrlBuilder$Mobile4_chinaRelease(module, contextProvider.get(), currentLocationManagerProvider.get(), legacyDeviceIdDataSourceProvider.get(), legacyNetworkDataSourceProvider.get());
  }

  /**
   * The static creator stores the providers without resolving them, so no dependency is built
   * until get() is called.
   */
  public static WebViewModule_ProvidesWebViewUrlBuilder$Mobile4_chinaReleaseFactory create(
      WebViewModule module, Provider<Context> contextProvider,
      Provider<CurrentLocationManager> currentLocationManagerProvider,
      Provider<LegacyDeviceIdDataSource> legacyDeviceIdDataSourceProvider,
      Provider<LegacyNetworkDataSource> legacyNetworkDataSourceProvider) {
    return new WebViewModule_ProvidesWebViewUrlBuilder$Mobile4_chinaReleaseFactory(module, contextProvider, currentLocationManagerProvider, legacyDeviceIdDataSourceProvider, legacyNetworkDataSourceProvider);
  }

  public static WebViewContainerFragment.UrlParams providesWebViewUrlBuilder$Mobile4_chinaRelease(
      WebViewModule instance, Context context, CurrentLocationManager currentLocationManager,
      LegacyDeviceIdDataSource legacyDeviceIdDataSource,
      LegacyNetworkDataSource legacyNetworkDataSource) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so this
    // path never hands a null UrlParams to its consumers.
    return Preconditions.checkNotNullFromProvides(instance.providesWebViewUrlBuilder$Mobile4_chinaRelease(context, currentLocationManager, legacyDeviceIdDataSource, legacyNetworkDataSource));
  }
}
