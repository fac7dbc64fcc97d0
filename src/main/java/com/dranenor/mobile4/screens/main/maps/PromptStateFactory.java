/*
 * Supplies PromptAnalytics straight from MapsModule.providesPromptAnalytics, with no other inputs.
 */
package com.dranenor.mobile4.screens.main.maps;

import com.dranenor.speedtest.consumermapssdk.prompt.PromptAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PromptStateFactory implements Factory<PromptAnalytics> {
  private final MapsModule module;

  private PromptStateFactory(MapsModule module) {
    this.module = module;
  }

  @Override
  public PromptAnalytics get() {
    // Calls the module anew every time; DaggerMapsComponent's DoubleCheck wrapper makes it run
    // once per component.
    return proxyProvidePromptState(module);
  }

  public static PromptStateFactory create(MapsModule module) {
    return new PromptStateFactory(module);
  }

  public static PromptAnalytics proxyProvidePromptState(MapsModule instance) {
    // A null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesPromptAnalytics());
  }
}
