/*
 * Supplies the AmplifyHubPublisher, which AppModule creates without injected inputs; get()
 * delegates to the static providesAmplifyHubPublisher.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.accounts.amplify.AmplifyHubPublisher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesAmplifyHubPublisherFactory implements Factory {
  private final AppModule module;

  public AppModule_ProvidesAmplifyHubPublisherFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AmplifyHubPublisher get() {
    return providesAmplifyHubPublisher(module);
  }

  public static AppModule_ProvidesAmplifyHubPublisherFactory create(AppModule module) {
    return new AppModule_ProvidesAmplifyHubPublisherFactory(module);
  }

  public static AmplifyHubPublisher providesAmplifyHubPublisher(AppModule instance) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException at injection
    // time, so consumers never see null.
    return Preconditions.checkNotNullFromProvides(instance.providesAmplifyHubPublisher());
  }
}
