package com.dranenor.mobile4.screens;

import android.content.Context;

import com.dranenor.speedtestengine.CurrentLocationManager;
import com.dranenor.speedtestengine.reporting.data.legacy.LegacyDeviceIdSource;
import com.dranenor.speedtestengine.reporting.data.legacy.LegacyReportCollector;

/**
 * Builds a UrlParams through the module each time get() runs.
 */
public final class ParamsFactory implements dagger.internal.c {
  private final WebViewContainerModule module;

  private final dagger.internal.f contextProvider;

  private final dagger.internal.f engineProvider;

  private final dagger.internal.f reportProvider;

  private final dagger.internal.f legacyProvider;

  private ParamsFactory(WebViewContainerModule module, dagger.internal.f contextProvider,
      dagger.internal.f engineProvider, dagger.internal.f reportProvider,
      dagger.internal.f legacyProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.engineProvider = engineProvider;
    this.reportProvider = reportProvider;
    this.legacyProvider = legacyProvider;
  }

  public static ParamsFactory create(
      WebViewContainerModule module, dagger.internal.f contextProvider,
      dagger.internal.f engineProvider, dagger.internal.f reportProvider,
      dagger.internal.f legacyProvider) {
    return new ParamsFactory(module, contextProvider, engineProvider, reportProvider, legacyProvider);
  }

  /**
   * Parameter names do not match their types: engine is the location manager, report is the device
   * id source and legacy is the report collector.
   */
  public static WebViewContainerFragment.UrlParams provideParams(WebViewContainerModule module, Context context,
      CurrentLocationManager engine, LegacyDeviceIdSource report,
      LegacyReportCollector legacy) {
    return (WebViewContainerFragment.UrlParams) dagger.internal.e.e(module.provideUrlParams(context, engine, report,
        legacy));
  }

  @Override
  public WebViewContainerFragment.UrlParams get() {
    // Every provider is queried on each call, in the order the module method takes its arguments.
    return provideParams(module, (Context) contextProvider.get(), (CurrentLocationManager) engineProvider.get(), (LegacyDeviceIdSource) reportProvider.get(), (LegacyReportCollector) legacyProvider.get());
  }
}
