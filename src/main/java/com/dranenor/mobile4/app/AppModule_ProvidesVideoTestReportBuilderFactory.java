/*
 * Supplies a VideoTestReportBuilder by handing eight collaborators to AppModule. The constructor
 * and create take the eight providers in one fixed order that matches the helper's parameters. get
 * resolves them in that order, casts each value to the helper's parameter type, and passes them to
 * the static helper, which calls the module and rejects a null result. Nothing is cached, so each
 * get builds through the module again.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.app.AppVersionManager;
import com.dranenor.speedtest.app.net.ConnectivityMonitor;
import com.dranenor.speedtest.video.VideoAnalyticsManager;
import com.dranenor.speedtest.video.VideoTestReportBuilder;
import com.dranenor.speedtestengine.CurrentLocationManager;
import com.dranenor.speedtestengine.SettingsDb;
import com.dranenor.speedtestengine.reporting.ReportBuilderFactory;
import com.dranenor.speedtestengine.reporting.ReportVpnInfo;
import com.dranenor.speedtestengine.videostore.ResultDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesVideoTestReportBuilderFactory implements Factory {
  private final AppModule module;

  private final Provider reportBuilderFactoryProvider;

  private final Provider resultDaoProvider;

  private final Provider connectivityMonitorProvider;

  /**
   * Its value is cast to the nested type CurrentLocationManager.BackgroundLocationRefresher, not
   * to CurrentLocationManager itself. Binding the outer type here would fail with
   * ClassCastException in get.
   */
  private final Provider backgroundLocationRefresherProvider;

  private final Provider settingsDbProvider;

  private final Provider analyticsManagerProvider;

  private final Provider reportVpnInfoProvider;

  private final Provider appVersionManagerProvider;

  /**
   * All eight Provider parameters share the same raw type, so the compiler cannot catch two of
   * them swapped; each value's position in this list decides which cast in get it meets. For
   * example, passing the SettingsDb provider in the resultDao slot compiles, but get then fails
   * casting a SettingsDb to ResultDao.
   */
  public AppModule_ProvidesVideoTestReportBuilderFactory(AppModule module, Provider reportBuilderFactory,
      Provider resultDao, Provider connectivityMonitor, Provider backgroundLocationRefresher, Provider settingsDb,
      Provider analyticsManager, Provider reportVpnInfo, Provider versionManager) {
    this.module = module;
    this.reportBuilderFactoryProvider = reportBuilderFactory;
    this.resultDaoProvider = resultDao;
    this.connectivityMonitorProvider = connectivityMonitor;
    this.backgroundLocationRefresherProvider = backgroundLocationRefresher;
    this.settingsDbProvider = settingsDb;
    this.analyticsManagerProvider = analyticsManager;
    this.reportVpnInfoProvider = reportVpnInfo;
    this.appVersionManagerProvider = versionManager;
  }

  public static AppModule_ProvidesVideoTestReportBuilderFactory create(AppModule module,
      Provider reportBuilderFactory, Provider resultDao, Provider connectivityMonitor, Provider backgroundLocationRefresher,
      Provider settingsDb, Provider analyticsManager, Provider reportVpnInfo, Provider versionManager) {
    return new AppModule_ProvidesVideoTestReportBuilderFactory(module, reportBuilderFactory, resultDao, connectivityMonitor, backgroundLocationRefresher, settingsDb, analyticsManager, reportVpnInfo, versionManager);
  }

  /**
   * Takes resolved instances rather than providers, so the module method runs once per call with
   * exactly these arguments.
   */
  public static VideoTestReportBuilder providesVideoTestReportBuilder(AppModule instance,
      ReportBuilderFactory reportBuilderFactory, ResultDao resultDao,
      ConnectivityMonitor connectivityMonitor,
      CurrentLocationManager.BackgroundLocationRefresher backgroundLocationRefresher, SettingsDb settingsDb,
      VideoAnalyticsManager analyticsManager, ReportVpnInfo reportVpnInfo,
      AppVersionManager versionManager) {
    return Preconditions.checkNotNullFromProvides(instance.providesVideoTestReportBuilder(reportBuilderFactory, resultDao, connectivityMonitor, backgroundLocationRefresher, settingsDb, analyticsManager, reportVpnInfo, versionManager));
  }

  @Override
  public VideoTestReportBuilder get() {
    // Providers are queried left to right. If one throws, the providers after it are never called
    // and no builder is made.
    return providesVideoTestReportBuilder(module, (ReportBuilderFactory) reportBuilderFactoryProvider.get(), (ResultDao) resultDaoProvider.get(), (ConnectivityMonitor) connectivityMonitorProvider.get(), (CurrentLocationManager.BackgroundLocationRefresher) backgroundLocationRefresherProvider.get(), (SettingsDb) settingsDbProvider.get(), (VideoAnalyticsManager) analyticsManagerProvider.get(), (ReportVpnInfo) reportVpnInfoProvider.get(), (AppVersionManager) appVersionManagerProvider.get());
  }
}
