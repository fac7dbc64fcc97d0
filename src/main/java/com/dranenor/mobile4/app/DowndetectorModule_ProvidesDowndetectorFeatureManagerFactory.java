/*
 * Wraps DowndetectorModule.providesDowndetectorFeatureManager as a Dagger Factory with no other
 * dependencies: get() delegates to the static helper, which calls the module and passes the result
 * through a null check.
 */
package com.dranenor.mobile4.app;

import com.dranenor.downdetectorcore.extras.DowndetectorFeatureManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the outage feature flag store through DowndetectorModule; the component scopes it.
 */
public final class DowndetectorModule_ProvidesDowndetectorFeatureManagerFactory implements Factory<DowndetectorFeatureManager> {
  private final DowndetectorModule module;

  public DowndetectorModule_ProvidesDowndetectorFeatureManagerFactory(DowndetectorModule module) {
    this.module = module;
  }

  @Override
  public DowndetectorFeatureManager get() {
    return providesDowndetectorFeatureManager(module);
  }

  public static DowndetectorModule_ProvidesDowndetectorFeatureManagerFactory create(DowndetectorModule module) {
    return new DowndetectorModule_ProvidesDowndetectorFeatureManagerFactory(module);
  }

  public static DowndetectorFeatureManager providesDowndetectorFeatureManager(DowndetectorModule instance) {
    // A null from the module method fails here with a NullPointerException instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.providesDowndetectorFeatureManager());
  }
}
