/*
 * Produces an FcmProcessLifecycleObserver by passing one FcmBGReportManager to the module's
 * providesFcmProcessLifecycleObserver. Neither the manager nor the observer is stored here, so
 * whether the observer wraps the same manager as other consumers depends entirely on the provider
 * in first.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.fcm.FcmProcessLifecycleObserver;
import com.dranenor.mobile4.app.data.fcm.FcmBGReportManager;

/**
 * Supplies an FcmProcessLifecycleObserver wrapping the FcmBGReportManager type that FcmFactory produces. The
 * listener is resolved on each get(), just before provideFcmNotifier runs.
 */
public final class FcmNotifierFactory implements dagger.internal.Factory<FcmProcessLifecycleObserver> {
  private final AppModule component;

  private final dagger.internal.Provider<FcmBGReportManager> first;

  private FcmNotifierFactory(AppModule component, dagger.internal.Provider<FcmBGReportManager> first) {
    this.component = component;
    this.first = first;
  }

  @Override
  public FcmProcessLifecycleObserver get() {
    return provideFcmNotifier(component, first.get());
  }

  public static FcmNotifierFactory create(AppModule component, dagger.internal.Provider<FcmBGReportManager> first) {
    return new FcmNotifierFactory(component, first);
  }

  /** Proxies {@link AppModule#provideFcmNotifier(FcmBGReportManager)}. */
  public static FcmProcessLifecycleObserver provideFcmNotifier(AppModule instance, FcmBGReportManager arg0) {
    // Because of the non-null check, callers of get() or provideFcmNotifier never receive a null
    // observer; a null from the module throws a NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.providesFcmProcessLifecycleObserver(arg0));
  }
}
