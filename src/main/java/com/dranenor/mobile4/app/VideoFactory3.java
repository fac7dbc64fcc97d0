/*
 * Builds a VideoReportBuilder from eight inputs: a ReportBuilderFactory, a video ResultDao, a
 * ConnectivityMonitor, a location refresher, the SettingsDb, a VideoAnalyticsManager, a
 * ReportVpnInfo and an AppVersionManager. get() fetches each from its provider in that order and
 * passes them to AppModule.provideVideo. The static provideVideo holds the module call and the
 * null check, so callers with the instances in hand can skip the providers. SettingsDb,
 * ReportVpnInfo and CurrentLocationManager.BackgroundLocationRefresher are also drawn by
 * SuiteReportFactoryProvider.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.app.AppVersionManager;
import com.dranenor.speedtest.app.net.ConnectivityMonitor;
import com.dranenor.speedtest.video.VideoReportBuilder;
import com.dranenor.speedtest.video.VideoAnalyticsManager;
import com.dranenor.speedtestengine.CurrentLocationManager;
import com.dranenor.speedtestengine.SettingsDb;
import com.dranenor.speedtestengine.reporting.ReportBuilderFactory;
import com.dranenor.speedtestengine.reporting.ReportVpnInfo;
import com.dranenor.speedtestengine.videostore.ResultDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class VideoFactory3 implements Factory<VideoReportBuilder> {
  private final AppModule module;

  /**
   * Holds the ReportBuilderFactory, which is the first value fetched and the first argument after
   * the module.
   */
  private final Provider<ReportBuilderFactory> reportFactoryProvider;

  /**
   * Holds the video ResultDao, passed on as videoResultDao.
   */
  private final Provider<ResultDao> videoResultDaoProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  /**
   * Holds CurrentLocationManager.BackgroundLocationRefresher, named locationResolver here; it is
   * the fourth argument to the module method.
   */
  private final Provider<CurrentLocationManager.BackgroundLocationRefresher> locationResolverProvider;

  private final Provider<SettingsDb> settingsDbProvider;

  /**
   * Holds a VideoAnalyticsManager, passed on as videoTestReporter.
   */
  private final Provider<VideoAnalyticsManager> videoTestReporterProvider;

  /**
   * Holds a ReportVpnInfo, passed on as reportSaver, the same name
   * SuiteReportFactoryProvider.provideReport gives that type.
   */
  private final Provider<ReportVpnInfo> reportSaverProvider;

  /**
   * Holds the AppVersionManager, the last input fetched; BackgroundReportFactory2 also draws this
   * type.
   */
  private final Provider<AppVersionManager> appVersionManagerProvider;

  private VideoFactory3(AppModule module, Provider<ReportBuilderFactory> reportFactoryProvider,
      Provider<ResultDao> videoResultDaoProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<CurrentLocationManager.BackgroundLocationRefresher> locationResolverProvider,
      Provider<SettingsDb> settingsDbProvider,
      Provider<VideoAnalyticsManager> videoTestReporterProvider,
      Provider<ReportVpnInfo> reportSaverProvider,
      Provider<AppVersionManager> appVersionManagerProvider) {
    this.module = module;
    this.reportFactoryProvider = reportFactoryProvider;
    this.videoResultDaoProvider = videoResultDaoProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.locationResolverProvider = locationResolverProvider;
    this.settingsDbProvider = settingsDbProvider;
    this.videoTestReporterProvider = videoTestReporterProvider;
    this.reportSaverProvider = reportSaverProvider;
    this.appVersionManagerProvider = appVersionManagerProvider;
  }

  @Override
  public VideoReportBuilder get() {
    // Eight provider calls run left to right before the module is touched. An exception from any
    // of them aborts the build, and because nothing is cached, the next get() starts over from the
    // first provider.
    return provideVideo(module, reportFactoryProvider.get(), videoResultDaoProvider.get(), connectivityMonitorProvider.get(), locationResolverProvider.get(), settingsDbProvider.get(), videoTestReporterProvider.get(), reportSaverProvider.get(), appVersionManagerProvider.get());
  }

  public static VideoFactory3 create(AppModule module,
      Provider<ReportBuilderFactory> reportFactoryProvider,
      Provider<ResultDao> videoResultDaoProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<CurrentLocationManager.BackgroundLocationRefresher> locationResolverProvider,
      Provider<SettingsDb> settingsDbProvider,
      Provider<VideoAnalyticsManager> videoTestReporterProvider,
      Provider<ReportVpnInfo> reportSaverProvider,
      Provider<AppVersionManager> appVersionManagerProvider) {
    // Arguments follow the constructor order; each provider type differs, so a swapped pair fails
    // to compile.
    return new VideoFactory3(module, reportFactoryProvider, videoResultDaoProvider, connectivityMonitorProvider, locationResolverProvider, settingsDbProvider, videoTestReporterProvider, reportSaverProvider, appVersionManagerProvider);
  }

  public static VideoReportBuilder provideVideo(AppModule module, ReportBuilderFactory reportFactory,
      ResultDao videoResultDao, ConnectivityMonitor connectivityMonitor,
      CurrentLocationManager.BackgroundLocationRefresher locationResolver, SettingsDb settingsDb,
      VideoAnalyticsManager videoTestReporter, ReportVpnInfo reportSaver,
      AppVersionManager appVersionManager) {
    // Null inputs are not checked here; only a null VideoReportBuilder from the module is turned
    // into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideVideo(reportFactory, videoResultDao, connectivityMonitor, locationResolver, settingsDb, videoTestReporter, reportSaver, appVersionManager));
  }
}
