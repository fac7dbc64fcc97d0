package com.dranenor.mobile4.app;

import com.dranenor.framework.AppScheduler;
import com.dranenor.mobile4.app.data.fcm.FcmSubscriptionListener;
import com.dranenor.mobile4.app.data.fcm.TopicClient;
import com.dranenor.speedtestengine.SettingsDb;
import com.dranenor.speedtestengine.reporting.bgreports.BGReportManager;

/**
 * Supplies the FcmSubscriptionListener that FcmNotifierFactory takes as input. It needs the
 * BGReportManager, TopicClient, AppScheduler and SettingsDb, in that order.
 */
public final class FcmFactory implements dagger.internal.Factory<FcmSubscriptionListener> {
  private final AppModule component;

  private final dagger.internal.Provider<BGReportManager> first;

  private final dagger.internal.Provider<TopicClient> second;

  private final dagger.internal.Provider<AppScheduler> third;

  private final dagger.internal.Provider<SettingsDb> fourth;

  private FcmFactory(AppModule component, dagger.internal.Provider<BGReportManager> first, dagger.internal.Provider<TopicClient> second, dagger.internal.Provider<AppScheduler> third, dagger.internal.Provider<SettingsDb> fourth) {
    this.component = component;
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
  }

  @Override
  public FcmSubscriptionListener get() {
    // Each of the four providers is asked once per call, left to right. An exception from one
    // stops the rest, and no listener is built.
    return provideFcm(component, first.get(), second.get(), third.get(), fourth.get());
  }

  public static FcmFactory create(AppModule component, dagger.internal.Provider<BGReportManager> first, dagger.internal.Provider<TopicClient> second, dagger.internal.Provider<AppScheduler> third, dagger.internal.Provider<SettingsDb> fourth) {
    return new FcmFactory(component, first, second, third, fourth);
  }

  /** Proxies {@link AppModule#provideFcmSubscriptionListener(BGReportManager, TopicClient, AppScheduler, SettingsDb)}. */
  public static FcmSubscriptionListener provideFcm(AppModule instance, BGReportManager arg0, TopicClient arg1, AppScheduler arg2, SettingsDb arg3) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideFcmSubscriptionListener(arg0, arg1, arg2, arg3));
  }
}
