/*
 * Supplies ShareResultManager values for dependency injection by reading five providers and
 * passing their values to the module. create() is the public way to build it. provideSharing is a
 * static path used by get() and open to callers that already hold the values. It turns a null
 * result from the module into an exception.
 */
package com.dranenor.mobile4.screens.main;

import android.app.Activity;

import com.dranenor.mobile4.app.analytics.PersonalBestAnalytics;
import com.dranenor.mobile4.screens.AlertManagerHelper;
import com.dranenor.mobile4.screens.IntentFactory;
import com.dranenor.mobile4.useractions.sharing.ShareResultManager;
import com.dranenor.speedtestengine.SpeedTestHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds a ShareResultManager through MainModule.provideSharingActions and calls the module again on
 * every get(). No instance is kept here.
 */
public final class SharingFactory implements Factory<ShareResultManager> {
   private final MainModule module;
   private final Provider<Activity> activityProvider;
   private final Provider<SpeedTestHandler> speedTestHandlerProvider;
   /**
    * Field names don't follow their types: screenProvider supplies the IntentFactory and
    * eventsProvider supplies the AlertManagerHelper. create() binds them by position.
    */
   private final Provider<IntentFactory> screenProvider;
   private final Provider<AlertManagerHelper> eventsProvider;
   private final Provider<PersonalBestAnalytics> analyticsProvider;

   /**
    * Private, so instances come only through create(), which passes its arguments in the same
    * order.
    */
   private SharingFactory(MainModule module, Provider<Activity> activityProvider, Provider<SpeedTestHandler> speedTestHandlerProvider, Provider<IntentFactory> screenProvider, Provider<AlertManagerHelper> eventsProvider, Provider<PersonalBestAnalytics> analyticsProvider) {
      this.module = module;
      this.activityProvider = activityProvider;
      this.speedTestHandlerProvider = speedTestHandlerProvider;
      this.screenProvider = screenProvider;
      this.eventsProvider = eventsProvider;
      this.analyticsProvider = analyticsProvider;
   }

   public static SharingFactory create(MainModule module, Provider<Activity> activityProvider, Provider<SpeedTestHandler> speedTestHandlerProvider, Provider<IntentFactory> screenProvider, Provider<AlertManagerHelper> eventsProvider, Provider<PersonalBestAnalytics> analyticsProvider) {
      return new SharingFactory(module, activityProvider, speedTestHandlerProvider, screenProvider, eventsProvider, analyticsProvider);
   }

   /**
    * The five values go to the module in the same order they arrive.
    */
   public static ShareResultManager provideSharing(MainModule module, Activity activity, SpeedTestHandler speedTestHandler, IntentFactory intentFactory, AlertManagerHelper dialogFactory, PersonalBestAnalytics analyticsTracker) {
      // checkNotNullFromProvides throws if the module returns null, so this factory never hands
      // out null.
      return Preconditions.checkNotNullFromProvides(module.provideSharingActions(activity, speedTestHandler, intentFactory, dialogFactory, analyticsTracker));
   }

   @Override
   public ShareResultManager get() {
      // Each call reads all five providers once, in this order: activity, speed-test handler,
      // intent factory, alert helper, analytics. A provider that throws stops the build before the
      // module is called.
      return provideSharing(this.module, this.activityProvider.get(), this.speedTestHandlerProvider.get(), this.screenProvider.get(), this.eventsProvider.get(), this.analyticsProvider.get());
   }
}
