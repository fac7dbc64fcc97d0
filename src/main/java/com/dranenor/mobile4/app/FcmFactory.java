/*
 * Produces an FcmBGReportManager through the module's providesFcmBgScanManager, resolving all four
 * dependencies on every get(). The instance keeps only the module and the providers, so two get()
 * calls mean two module calls. The static provideFcm runs the same null-checked call for values a
 * caller already holds.
 */
package com.dranenor.mobile4.app;

import com.dranenor.framework.IHandler;
import com.dranenor.mobile4.app.data.fcm.FcmBGReportManager;
import com.dranenor.mobile4.app.data.fcm.FirebaseMessagingAbstraction;
import com.dranenor.speedtestengine.SettingsDb;
import com.dranenor.speedtestengine.reporting.bgreports.BGReportManager;

/**
 * Supplies the FcmBGReportManager that FcmNotifierFactory takes as input. It needs the
 * BGReportManager, FirebaseMessagingAbstraction, IHandler and SettingsDb, in that order.
 */
public final class FcmFactory implements dagger.internal.Factory<FcmBGReportManager> {
  private final AppModule component;

  private final dagger.internal.Provider<BGReportManager> first;

  private final dagger.internal.Provider<FirebaseMessagingAbstraction> second;

  /**
   * The IHandler is handed to the module unchanged; this class never posts anything to it.
   */
  private final dagger.internal.Provider<IHandler> third;

  private final dagger.internal.Provider<SettingsDb> fourth;

  private FcmFactory(AppModule component, dagger.internal.Provider<BGReportManager> first, dagger.internal.Provider<FirebaseMessagingAbstraction> second, dagger.internal.Provider<IHandler> third, dagger.internal.Provider<SettingsDb> fourth) {
    this.component = component;
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
  }

  @Override
  public FcmBGReportManager get() {
    // Evaluation runs left to right, so the BGReportManager is obtained before the Firebase
    // abstraction. A lookup that fails stops the remaining lookups and the module call.
    return provideFcm(component, first.get(), second.get(), third.get(), fourth.get());
  }

  public static FcmFactory create(AppModule component, dagger.internal.Provider<BGReportManager> first, dagger.internal.Provider<FirebaseMessagingAbstraction> second, dagger.internal.Provider<IHandler> third, dagger.internal.Provider<SettingsDb> fourth) {
    return new FcmFactory(component, first, second, third, fourth);
  }

  /** Proxies {@link AppModule#provideFcmSubscriptionListener(BGReportManager, FirebaseMessagingAbstraction, IHandler, SettingsDb)}. */
  public static FcmBGReportManager provideFcm(AppModule instance, BGReportManager arg0, FirebaseMessagingAbstraction arg1, IHandler arg2, SettingsDb arg3) {
    // A null result raises a NullPointerException here.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.providesFcmBgScanManager(arg0, arg1, arg2, arg3));
  }
}
