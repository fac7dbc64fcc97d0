package com.dranenor.mobile4.app;

import com.dranenor.speedtestengine.ResultReporter;
import com.dranenor.speedtestengine.reporting.SpeedTestHandlerReportBuilder;
import com.dranenor.speedtestengine.reporting.SuiteReportManager;

import java.util.concurrent.ExecutorService;

/**
 * Produces the SpeedTestHandlerReportBuilder from an ExecutorService, a ResultReporter and a
 * SuiteReportManager through AppModule.provideReportDispatcher.
 */
public final class ReportDispatcherFactory implements dagger.internal.Factory<SpeedTestHandlerReportBuilder> {
  private final AppModule module;

  private final dagger.internal.Provider<ExecutorService> executorProvider;

  private final dagger.internal.Provider<ResultReporter> serverListCallbackProvider;

  private final dagger.internal.Provider<SuiteReportManager> eventListenerProvider;

  private ReportDispatcherFactory(AppModule module,
      dagger.internal.Provider<ExecutorService> executorProvider,
      dagger.internal.Provider<ResultReporter> serverListCallbackProvider,
      dagger.internal.Provider<SuiteReportManager> eventListenerProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.serverListCallbackProvider = serverListCallbackProvider;
    this.eventListenerProvider = eventListenerProvider;
  }

  @Override
  public SpeedTestHandlerReportBuilder get() {
    // All three providers are resolved on each get() in declaration order. The factory holds no
    // SpeedTestHandlerReportBuilder of its own.
    return provideReportDispatcher(module, executorProvider.get(), serverListCallbackProvider.get(), eventListenerProvider.get());
  }

  public static ReportDispatcherFactory create(AppModule module,
      dagger.internal.Provider<ExecutorService> executorProvider,
      dagger.internal.Provider<ResultReporter> serverListCallbackProvider,
      dagger.internal.Provider<SuiteReportManager> eventListenerProvider) {
    return new ReportDispatcherFactory(module, executorProvider, serverListCallbackProvider, eventListenerProvider);
  }

  /**
   * The ResultReporter arrives under the parameter name authenticator and is passed straight
   * through as the module's second argument. Any reordering of these parameters must be mirrored
   * in the module method.
   */
  public static SpeedTestHandlerReportBuilder provideReportDispatcher(AppModule module,
      ExecutorService executorService, ResultReporter authenticator,
      SuiteReportManager eventListener) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.providesSpeedTestHandlerReportBuilder(executorService, authenticator, eventListener));
  }
}
