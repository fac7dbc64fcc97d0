/*
 * Supplies BGReportManagerUserPrefs derived from a BGReportManager: get takes the manager from its
 * provider and hands it to the module's providesBGReportPrefs, whose result is null-checked.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.BGReportManagerUserPrefs;
import com.dranenor.speedtestengine.reporting.bgreports.BGReportManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Suppresses only unchecked warnings, whereas the other factories here also suppress rawtypes.
 */
@SuppressWarnings("unchecked")
public final class AppModule_ProvidesBGReportPrefsFactory implements Factory<BGReportManagerUserPrefs> {
  private final AppModule module;

  private final Provider<BGReportManager> bgReportManagerProvider;

  public AppModule_ProvidesBGReportPrefsFactory(AppModule module,
      Provider<BGReportManager> bgReportManagerProvider) {
    this.module = module;
    this.bgReportManagerProvider = bgReportManagerProvider;
  }

  @Override
  public BGReportManagerUserPrefs get() {
    // Each call pulls a manager and asks the module again; the prefs object is not cached.
    return providesBGReportPrefs(module, bgReportManagerProvider.get());
  }

  public static AppModule_ProvidesBGReportPrefsFactory create(AppModule module,
      Provider<BGReportManager> bgReportManagerProvider) {
    return new AppModule_ProvidesBGReportPrefsFactory(module, bgReportManagerProvider);
  }

  public static BGReportManagerUserPrefs providesBGReportPrefs(AppModule instance,
      BGReportManager bgReportManager) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesBGReportPrefs(bgReportManager));
  }
}
