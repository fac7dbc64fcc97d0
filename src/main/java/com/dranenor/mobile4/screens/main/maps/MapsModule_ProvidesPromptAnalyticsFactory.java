/*
 * Dagger factory for PromptAnalytics whose only input is the MapsModule instance. get() calls
 * module.providesPromptAnalytics() through the static method, which throws if the module returns
 * null.
 */
package com.dranenor.mobile4.screens.main.maps;

import com.dranenor.speedtest.consumermapssdk.prompt.PromptAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapsModule_ProvidesPromptAnalyticsFactory implements Factory<PromptAnalytics> {
  private final MapsModule module;

  public MapsModule_ProvidesPromptAnalyticsFactory(MapsModule module) {
    this.module = module;
  }

  @Override
  public PromptAnalytics get() {
    return providesPromptAnalytics(module);
  }

  public static MapsModule_ProvidesPromptAnalyticsFactory create(MapsModule module) {
    return new MapsModule_ProvidesPromptAnalyticsFactory(module);
  }

  public static PromptAnalytics providesPromptAnalytics(MapsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesPromptAnalytics());
  }
}
