/*
 * Adapts the AppModule method that builds an FcmBGReportManager to Dagger's Factory interface, so
 * the object graph can request one on demand. The constructor and create only store the module and
 * four providers, and nothing is fetched at that point. get pulls one value from each provider, in
 * the order background report manager, messaging abstraction, handler, settings database, and
 * hands them to the static providesFcmBgScanManager. That static method is the one place the null
 * check happens, so both paths reject a null module result the same way. Nothing is cached here,
 * so every get call runs the module method again with freshly fetched dependencies.
 */
package com.dranenor.mobile4.app;

import com.dranenor.framework.IHandler;
import com.dranenor.mobile4.app.data.fcm.FcmBGReportManager;
import com.dranenor.mobile4.app.data.fcm.FirebaseMessagingAbstraction;
import com.dranenor.speedtestengine.SettingsDb;
import com.dranenor.speedtestengine.reporting.bgreports.BGReportManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesFcmBgScanManagerFactory implements Factory<FcmBGReportManager> {

  /**
   * The module whose providesFcmBgScanManager method does the real construction; held for the life
   * of this factory.
   */
  private final AppModule module;

  private final Provider<BGReportManager> bgReportManagerProvider;

  private final Provider<FirebaseMessagingAbstraction> firebaseMessagingAbstractionProvider;

  private final Provider<IHandler> handlerProvider;

  private final Provider<SettingsDb> settingsDbProvider;

  public AppModule_ProvidesFcmBgScanManagerFactory(AppModule module,
      Provider<BGReportManager> bgReportManagerProvider,
      Provider<FirebaseMessagingAbstraction> firebaseMessagingAbstractionProvider,
      Provider<IHandler> handlerProvider, Provider<SettingsDb> settingsDbProvider) {
    this.module = module;
    this.bgReportManagerProvider = bgReportManagerProvider;
    this.firebaseMessagingAbstractionProvider = firebaseMessagingAbstractionProvider;
    this.handlerProvider = handlerProvider;
    this.settingsDbProvider = settingsDbProvider;
  }

  /**
   * Same effect as the constructor; it is the static entry point a component uses to wire this
   * factory.
   */
  public static AppModule_ProvidesFcmBgScanManagerFactory create(AppModule module,
      Provider<BGReportManager> bgReportManagerProvider,
      Provider<FirebaseMessagingAbstraction> firebaseMessagingAbstractionProvider,
      Provider<IHandler> handlerProvider, Provider<SettingsDb> settingsDbProvider) {
    return new AppModule_ProvidesFcmBgScanManagerFactory(module, bgReportManagerProvider,
        firebaseMessagingAbstractionProvider, handlerProvider, settingsDbProvider);
  }

  /**
   * Static path for callers that already hold all four dependencies, so no providers are needed.
   * The module result passes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static FcmBGReportManager providesFcmBgScanManager(AppModule instance,
      BGReportManager bgReportManager,
      FirebaseMessagingAbstraction firebaseMessagingAbstraction, IHandler handler,
      SettingsDb settingsDb) {
    return Preconditions.checkNotNullFromProvides(instance.providesFcmBgScanManager(bgReportManager, firebaseMessagingAbstraction,
        handler, settingsDb));
  }

  /**
   * All four providers are read before the module runs, so a failing provider stops the call
   * before any manager is built.
   */
  @Override
  public FcmBGReportManager get() {
    return providesFcmBgScanManager(module, bgReportManagerProvider.get(),
        firebaseMessagingAbstractionProvider.get(), handlerProvider.get(), settingsDbProvider.get());
  }
}
