/*
 * Supplies a WebPreviewCache from CardsModule's no-argument method, one of the inputs the
 * webview-manager factory takes.
 */
package com.dranenor.mobile4.app;

import com.dranenor.commoncardsframework.webview.WebPreviewCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CardsModule_ProvidesWebPreviewCacheFactory implements Factory<WebPreviewCache> {
  private final CardsModule module;

  public CardsModule_ProvidesWebPreviewCacheFactory(CardsModule module) {
    this.module = module;
  }

  @Override
  public WebPreviewCache get() {
    // Holds no instance, so sharing one cache across calls depends on how the graph scopes this
    // binding.
    return providesWebPreviewCache(module);
  }

  public static CardsModule_ProvidesWebPreviewCacheFactory create(CardsModule module) {
    return new CardsModule_ProvidesWebPreviewCacheFactory(module);
  }

  public static WebPreviewCache providesWebPreviewCache(CardsModule instance) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesWebPreviewCache());
  }
}
