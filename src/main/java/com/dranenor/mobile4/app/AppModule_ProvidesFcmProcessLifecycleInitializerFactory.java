/*
 * Supplies FcmProcessLifecycleInitializer instances to Dagger by forwarding to AppModule. get
 * fetches the Application and then the FcmProcessLifecycleObserver from their providers and passes
 * both to the static method. That method calls the module and throws if it returns null. No
 * instance is cached in this class, so whether callers share one initializer depends on the scope
 * the component applies around this factory.
 */
package com.dranenor.mobile4.app;

import android.app.Application;

import com.dranenor.mobile4.app.data.fcm.FcmProcessLifecycleInitializer;
import com.dranenor.mobile4.app.data.fcm.FcmProcessLifecycleObserver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesFcmProcessLifecycleInitializerFactory implements Factory<FcmProcessLifecycleInitializer> {
  private final AppModule module;

  /**
   * Supplies the Application that the module receives as its applicationContext argument.
   */
  private final Provider<Application> applicationContextProvider;

  private final Provider<FcmProcessLifecycleObserver> fcmProcessLifecycleObserverProvider;

  public AppModule_ProvidesFcmProcessLifecycleInitializerFactory(AppModule module,
      Provider<Application> applicationContextProvider,
      Provider<FcmProcessLifecycleObserver> fcmProcessLifecycleObserverProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
    this.fcmProcessLifecycleObserverProvider = fcmProcessLifecycleObserverProvider;
  }

  public static AppModule_ProvidesFcmProcessLifecycleInitializerFactory create(AppModule module,
      Provider<Application> applicationContextProvider,
      Provider<FcmProcessLifecycleObserver> fcmProcessLifecycleObserverProvider) {
    return new AppModule_ProvidesFcmProcessLifecycleInitializerFactory(module,
        applicationContextProvider, fcmProcessLifecycleObserverProvider);
  }

  /**
   * Lets callers that already hold the Application and the observer invoke the module method
   * directly. The result goes through Preconditions.checkNotNullFromProvides.
   */
  public static FcmProcessLifecycleInitializer providesFcmProcessLifecycleInitializer(
      AppModule instance, Application applicationContext,
      FcmProcessLifecycleObserver fcmProcessLifecycleObserver) {
    return Preconditions.checkNotNullFromProvides(instance.providesFcmProcessLifecycleInitializer(applicationContext,
        fcmProcessLifecycleObserver));
  }

  /**
   * Makes a fresh module call each time, with the Application fetched before the observer to match
   * the module's parameter order.
   */
  @Override
  public FcmProcessLifecycleInitializer get() {
    return providesFcmProcessLifecycleInitializer(module, applicationContextProvider.get(),
        fcmProcessLifecycleObserverProvider.get());
  }
}
