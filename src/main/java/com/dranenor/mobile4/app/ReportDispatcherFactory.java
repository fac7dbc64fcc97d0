package com.dranenor.mobile4.app;

import com.dranenor.speedtestengine.ServerListCallback;
import com.dranenor.speedtestengine.reporting.ReportForwarder;
import com.dranenor.speedtestengine.reporting.TestEventListener;

import java.util.concurrent.ExecutorService;

/**
 * Produces the ReportForwarder from an ExecutorService, a ServerListCallback and a
 * TestEventListener through AppModule.provideReportDispatcher.
 */
public final class ReportDispatcherFactory implements dagger.internal.Factory<ReportForwarder> {
  private final AppModule module;

  private final dagger.internal.Provider<ExecutorService> executorProvider;

  private final dagger.internal.Provider<ServerListCallback> serverListCallbackProvider;

  private final dagger.internal.Provider<TestEventListener> eventListenerProvider;

  private ReportDispatcherFactory(AppModule module,
      dagger.internal.Provider<ExecutorService> executorProvider,
      dagger.internal.Provider<ServerListCallback> serverListCallbackProvider,
      dagger.internal.Provider<TestEventListener> eventListenerProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.serverListCallbackProvider = serverListCallbackProvider;
    this.eventListenerProvider = eventListenerProvider;
  }

  @Override
  public ReportForwarder get() {
    // All three providers are resolved on each get() in declaration order. The factory holds no
    // ReportForwarder of its own.
    return provideReportDispatcher(module, executorProvider.get(), serverListCallbackProvider.get(), eventListenerProvider.get());
  }

  public static ReportDispatcherFactory create(AppModule module,
      dagger.internal.Provider<ExecutorService> executorProvider,
      dagger.internal.Provider<ServerListCallback> serverListCallbackProvider,
      dagger.internal.Provider<TestEventListener> eventListenerProvider) {
    return new ReportDispatcherFactory(module, executorProvider, serverListCallbackProvider, eventListenerProvider);
  }

  /**
   * The ServerListCallback arrives under the parameter name authenticator and is passed straight
   * through as the module's second argument. Any reordering of these parameters must be mirrored
   * in the module method.
   */
  public static ReportForwarder provideReportDispatcher(AppModule module,
      ExecutorService executorService, ServerListCallback authenticator,
      TestEventListener eventListener) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideReportDispatcher(executorService, authenticator, eventListener));
  }
}
