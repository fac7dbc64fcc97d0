/*
 * Dagger factory for SurveyReportBuilderFactory. It gathers five dependencies: a Context, an
 * AppReport.Factory, a SettingsDb, a DeviceReport.Factory and an InProgressReportFactory. It
 * passes them to SurveyModule.providesSurveyReportBuilderFactory. The constructor and create only
 * store the providers, so nothing is resolved until get(). The result feeds the question policy
 * factory, which takes a SurveyReportBuilderFactory provider.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.mobile4.app.data.survey.reporting.SurveyReportBuilderFactory;
import com.dranenor.speedtestengine.SettingsDb;
import com.dranenor.speedtestengine.reporting.InProgressReportFactory;
import com.dranenor.speedtestengine.reporting.models.AppReport;
import com.dranenor.speedtestengine.reporting.models.DeviceReport;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SurveyModule_ProvidesSurveyReportBuilderFactoryFactory implements Factory<SurveyReportBuilderFactory> {
  /**
   * The module instance whose providesSurveyReportBuilderFactory method does the actual
   * construction.
   */
  private final SurveyModule module;

  private final Provider<Context> contextProvider;

  /**
   * Provides the nested AppReport.Factory type, not an AppReport itself; the report objects are
   * built later by whatever the module makes.
   */
  private final Provider<AppReport.Factory> appReportFactoryProvider;

  /**
   * The full SettingsDb is injected here, while the small screen checker uses SettingsDbShim
   * instead.
   */
  private final Provider<SettingsDb> settingsProvider;

  private final Provider<DeviceReport.Factory> deviceReportFactoryProvider;

  private final Provider<InProgressReportFactory> inProgressReportFactoryProvider;

  public SurveyModule_ProvidesSurveyReportBuilderFactoryFactory(SurveyModule module,
      Provider<Context> contextProvider, Provider<AppReport.Factory> appReportFactoryProvider,
      Provider<SettingsDb> settingsProvider, Provider<DeviceReport.Factory> deviceReportFactoryProvider,
      Provider<InProgressReportFactory> inProgressReportFactoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.appReportFactoryProvider = appReportFactoryProvider;
    this.settingsProvider = settingsProvider;
    this.deviceReportFactoryProvider = deviceReportFactoryProvider;
    this.inProgressReportFactoryProvider = inProgressReportFactoryProvider;
  }

  public static SurveyModule_ProvidesSurveyReportBuilderFactoryFactory create(SurveyModule module,
      Provider<Context> contextProvider, Provider<AppReport.Factory> appReportFactoryProvider,
      Provider<SettingsDb> settingsProvider, Provider<DeviceReport.Factory> deviceReportFactoryProvider,
      Provider<InProgressReportFactory> inProgressReportFactoryProvider) {
    return new SurveyModule_ProvidesSurveyReportBuilderFactoryFactory(module, contextProvider, appReportFactoryProvider, settingsProvider, deviceReportFactoryProvider, inProgressReportFactoryProvider);
  }

  public static SurveyReportBuilderFactory providesSurveyReportBuilderFactory(SurveyModule instance,
      Context context, AppReport.Factory appReportFactory, SettingsDb settings,
      DeviceReport.Factory deviceReportFactory,
      InProgressReportFactory inProgressReportFactory) {
    // The static form lets code that already holds all five dependencies skip the providers, and
    // it still applies the same non-null check to the module's return value.
    return Preconditions.checkNotNullFromProvides(instance.providesSurveyReportBuilderFactory(context, appReportFactory, settings, deviceReportFactory, inProgressReportFactory));
  }

  @Override
  public SurveyReportBuilderFactory get() {
    // All five providers are resolved on each call in parameter order. A failure in any one of
    // them surfaces here, before the module method is reached.
    return providesSurveyReportBuilderFactory(module, contextProvider.get(), appReportFactoryProvider.get(), settingsProvider.get(), deviceReportFactoryProvider.get(), inProgressReportFactoryProvider.get());
  }
}
