/*
 * Turns the module's providesExtrasSource method into a Dagger Factory. get() fetches
 * DowndetectorPrefs from its provider, then the static helper passes those prefs to the module and
 * checks the result for null. The helper can also be called directly with a module and prefs
 * already in hand, skipping the provider.
 */
package com.dranenor.mobile4.app;

import com.dranenor.downdetectorcore.extras.ExtrasSource;
import com.dranenor.mobile4.screens.main.downdetector.DowndetectorPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds the outage screens' ExtrasSource over the outage prefs through the module. No instance
 * is kept between calls.
 */
public final class DowndetectorModule_ProvidesExtrasSourceFactory implements Factory<ExtrasSource> {
  private final DowndetectorModule module;

  private final Provider<DowndetectorPrefs> prefsProvider;

  public DowndetectorModule_ProvidesExtrasSourceFactory(DowndetectorModule module,
      Provider<DowndetectorPrefs> prefsProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public ExtrasSource get() {
    // The prefs provider is queried on every call, so each result is built from the prefs it
    // returns at that moment.
    return providesExtrasSource(module, prefsProvider.get());
  }

  public static DowndetectorModule_ProvidesExtrasSourceFactory create(DowndetectorModule module,
      Provider<DowndetectorPrefs> prefsProvider) {
    return new DowndetectorModule_ProvidesExtrasSourceFactory(module, prefsProvider);
  }

  public static ExtrasSource providesExtrasSource(DowndetectorModule instance, DowndetectorPrefs prefs) {
    return Preconditions.checkNotNullFromProvides(instance.providesExtrasSource(prefs));
  }
}
