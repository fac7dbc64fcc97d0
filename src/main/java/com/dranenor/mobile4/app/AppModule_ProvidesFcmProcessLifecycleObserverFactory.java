/*
 * Wraps AppModule.providesFcmProcessLifecycleObserver as a Dagger factory that needs one
 * FcmBGReportManager. get obtains the manager from its provider and passes it, with the stored
 * module, to the static method, which rejects a null module result.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.fcm.FcmBGReportManager;
import com.dranenor.mobile4.app.data.fcm.FcmProcessLifecycleObserver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesFcmProcessLifecycleObserverFactory implements Factory<FcmProcessLifecycleObserver> {
  private final AppModule module;

  /**
   * Source of the FcmBGReportManager the observer is built around; it is fetched again on every
   * get call.
   */
  private final Provider<FcmBGReportManager> fcmBGReportManagerProvider;

  public AppModule_ProvidesFcmProcessLifecycleObserverFactory(AppModule module,
      Provider<FcmBGReportManager> fcmBGReportManagerProvider) {
    this.module = module;
    this.fcmBGReportManagerProvider = fcmBGReportManagerProvider;
  }

  public static AppModule_ProvidesFcmProcessLifecycleObserverFactory create(AppModule module,
      Provider<FcmBGReportManager> fcmBGReportManagerProvider) {
    return new AppModule_ProvidesFcmProcessLifecycleObserverFactory(module,
        fcmBGReportManagerProvider);
  }

  /**
   * Lets code already holding a manager call the module directly; a null return from the module
   * throws instead of reaching the caller.
   */
  public static FcmProcessLifecycleObserver providesFcmProcessLifecycleObserver(AppModule instance,
      FcmBGReportManager fcmBgReportManager) {
    return Preconditions.checkNotNullFromProvides(instance.providesFcmProcessLifecycleObserver(fcmBgReportManager));
  }

  @Override
  public FcmProcessLifecycleObserver get() {
    return providesFcmProcessLifecycleObserver(module, fcmBGReportManagerProvider.get());
  }
}
