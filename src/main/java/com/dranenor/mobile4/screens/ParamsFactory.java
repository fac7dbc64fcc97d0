/*
 * Dagger factory that produces UrlParams through WebViewModule.provideUrlParams. It resolves the
 * context, location manager, device-id source and report collector by calling each of its four
 * providers on every get(). Instances come only from create(), and provideParams can also be
 * called directly with already-resolved arguments.
 */
package com.dranenor.mobile4.screens;

import android.content.Context;

import com.dranenor.speedtestengine.CurrentLocationManager;
import com.dranenor.speedtestengine.reporting.data.legacy.LegacyDeviceIdDataSource;
import com.dranenor.speedtestengine.reporting.data.legacy.LegacyReportCollector;

public final class ParamsFactory implements dagger.internal.Factory {
  private final WebViewModule module;

  private final dagger.internal.Provider contextProvider;

  private final dagger.internal.Provider engineProvider;

  private final dagger.internal.Provider reportProvider;

  private final dagger.internal.Provider legacyProvider;

  private ParamsFactory(WebViewModule module, dagger.internal.Provider contextProvider,
      dagger.internal.Provider engineProvider, dagger.internal.Provider reportProvider,
      dagger.internal.Provider legacyProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.engineProvider = engineProvider;
    this.reportProvider = reportProvider;
    this.legacyProvider = legacyProvider;
  }

  public static ParamsFactory create(
      WebViewModule module, dagger.internal.Provider contextProvider,
      dagger.internal.Provider engineProvider, dagger.internal.Provider reportProvider,
      dagger.internal.Provider legacyProvider) {
    return new ParamsFactory(module, contextProvider, engineProvider, reportProvider, legacyProvider);
  }

  public static WebViewContainerFragment.UrlParams provideParams(WebViewModule module, Context context,
      CurrentLocationManager engine, LegacyDeviceIdDataSource report,
      LegacyReportCollector legacy) {
    // checkNotNullFromProvides throws if the module method returns null, so get() never hands out
    // a null UrlParams.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideUrlParams(context, engine, report,
        legacy));
  }

  @Override
  public WebViewContainerFragment.UrlParams get() {
    // The providers are raw, so each value is cast to its parameter type; a provider bound to the
    // wrong type fails here with ClassCastException.
    return provideParams(module, (Context) contextProvider.get(), (CurrentLocationManager) engineProvider.get(), (LegacyDeviceIdDataSource) reportProvider.get(), (LegacyReportCollector) legacyProvider.get());
  }
}
