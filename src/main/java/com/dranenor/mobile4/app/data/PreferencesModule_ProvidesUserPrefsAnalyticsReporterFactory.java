/*
 * Supplies a UserPrefsAnalyticsReporter by passing a UserPrefsChange.Observable, taken from a
 * provider, to PreferencesModule.providesUserPrefsAnalyticsReporter. The module holds the
 * construction logic; this class only wires the observable in. It throws through
 * checkNotNullFromProvides if the module yields null.
 */
package com.dranenor.mobile4.app.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PreferencesModule_ProvidesUserPrefsAnalyticsReporterFactory implements Factory<UserPrefsAnalyticsReporter> {
  private final PreferencesModule module;

  /**
   * Holds the provider unresolved, so the observable is obtained only when a reporter is
   * requested.
   */
  private final Provider<UserPrefsChange.Observable> userPrefChangeObservableProvider;

  public PreferencesModule_ProvidesUserPrefsAnalyticsReporterFactory(
      PreferencesModule module,
      Provider<UserPrefsChange.Observable> userPrefChangeObservableProvider) {
    this.module = module;
    this.userPrefChangeObservableProvider = userPrefChangeObservableProvider;
  }

  @Override
  public UserPrefsAnalyticsReporter get() {
    // Resolves the change observable and then asks the module for a reporter, once per call with
    // no caching here.
    return providesUserPrefsAnalyticsReporter(module, userPrefChangeObservableProvider.get());
  }

  public static PreferencesModule_ProvidesUserPrefsAnalyticsReporterFactory create(
      PreferencesModule module,
      Provider<UserPrefsChange.Observable> userPrefChangeObservableProvider) {
    return new PreferencesModule_ProvidesUserPrefsAnalyticsReporterFactory(module, userPrefChangeObservableProvider);
  }

  public static UserPrefsAnalyticsReporter providesUserPrefsAnalyticsReporter(
      PreferencesModule instance, UserPrefsChange.Observable userPrefChange) {
    // Shared by get() and direct callers, so the null rule applies the same way to both paths.
    return Preconditions.checkNotNullFromProvides(instance.providesUserPrefsAnalyticsReporter(userPrefChange));
  }
}
