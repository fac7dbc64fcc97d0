package com.dranenor.mobile4.screens.main;

import android.app.Activity;

import com.dranenor.mobile4.app.analytics.AnalyticsTracker;
import com.dranenor.mobile4.screens.DialogFactory;
import com.dranenor.mobile4.screens.IntentFactory;
import com.dranenor.mobile4.useractions.sharing.ShareLauncher;
import com.dranenor.speedtestengine.SpeedTestHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds a ShareLauncher through MainModule.provideSharingActions and calls the module again on
 * every get(). No instance is kept here.
 */
public final class SharingFactory implements Factory<ShareLauncher> {
   private final MainModule module;
   private final Provider<Activity> activityProvider;
   private final Provider<SpeedTestHandler> speedTestHandlerProvider;
   /**
    * Field names don't follow their types: screenProvider supplies the IntentFactory and
    * eventsProvider supplies the DialogFactory. create() binds them by position.
    */
   private final Provider<IntentFactory> screenProvider;
   private final Provider<DialogFactory> eventsProvider;
   private final Provider<AnalyticsTracker> analyticsProvider;

   private SharingFactory(MainModule module, Provider<Activity> activityProvider, Provider<SpeedTestHandler> speedTestHandlerProvider, Provider<IntentFactory> screenProvider, Provider<DialogFactory> eventsProvider, Provider<AnalyticsTracker> analyticsProvider) {
      this.module = module;
      this.activityProvider = activityProvider;
      this.speedTestHandlerProvider = speedTestHandlerProvider;
      this.screenProvider = screenProvider;
      this.eventsProvider = eventsProvider;
      this.analyticsProvider = analyticsProvider;
   }

   public static SharingFactory create(MainModule module, Provider<Activity> activityProvider, Provider<SpeedTestHandler> speedTestHandlerProvider, Provider<IntentFactory> screenProvider, Provider<DialogFactory> eventsProvider, Provider<AnalyticsTracker> analyticsProvider) {
      return new SharingFactory(module, activityProvider, speedTestHandlerProvider, screenProvider, eventsProvider, analyticsProvider);
   }

   /**
    * The five values go to the module in the same order they arrive. The result is cast to
    * ShareLauncher.
    */
   public static ShareLauncher provideSharing(MainModule module, Activity activity, SpeedTestHandler speedTestHandler, IntentFactory intentFactory, DialogFactory dialogFactory, AnalyticsTracker analyticsTracker) {
      return (ShareLauncher)Preconditions.checkNotNullFromProvides(module.provideSharingActions(activity, speedTestHandler, intentFactory, dialogFactory, analyticsTracker));
   }

   @Override
   public ShareLauncher get() {
      // Each provider is read once per call, in the order the module method takes its arguments.
      return provideSharing(this.module, (Activity)this.activityProvider.get(), (SpeedTestHandler)this.speedTestHandlerProvider.get(), (IntentFactory)this.screenProvider.get(), (DialogFactory)this.eventsProvider.get(), (AnalyticsTracker)this.analyticsProvider.get());
   }
}
