/*
 * Supplies a WebviewCardAnalytic from CardsModule's no-argument method; the webview-manager
 * factory takes this type as its analytics input.
 */
package com.dranenor.mobile4.app;

import com.dranenor.commoncardsframework.webview.WebviewCardAnalytic;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CardsModule_ProvidesWebviewCardAnalyticFactory implements Factory<WebviewCardAnalytic> {
  private final CardsModule module;

  public CardsModule_ProvidesWebviewCardAnalyticFactory(CardsModule module) {
    this.module = module;
  }

  @Override
  public WebviewCardAnalytic get() {
    return providesWebviewCardAnalytic(module);
  }

  public static CardsModule_ProvidesWebviewCardAnalyticFactory create(CardsModule module) {
    // Same as calling the constructor, offered as a static entry point.
    return new CardsModule_ProvidesWebviewCardAnalyticFactory(module);
  }

  public static WebviewCardAnalytic providesWebviewCardAnalytic(CardsModule instance) {
    // A null result from the module throws NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.providesWebviewCardAnalytic());
  }
}
