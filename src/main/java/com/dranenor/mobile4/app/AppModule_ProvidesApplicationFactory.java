package com.dranenor.mobile4.app;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands out the Application the module was built with. Written by hand in the form of the other
 * AppModule factories (the graph calls it).
 */
public final class AppModule_ProvidesApplicationFactory implements Factory {
  private final AppModule module;

  public AppModule_ProvidesApplicationFactory(AppModule module) {
    this.module = module;
  }

  public static AppModule_ProvidesApplicationFactory create(AppModule module) {
    return new AppModule_ProvidesApplicationFactory(module);
  }

  public static Application providesApplication(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesApplication());
  }

  @Override
  public Application get() {
    return providesApplication(module);
  }
}
