package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.fcm.FcmNotifier;
import com.dranenor.mobile4.app.data.fcm.FcmSubscriptionListener;

/**
 * Supplies an FcmNotifier wrapping the FcmSubscriptionListener type that FcmFactory produces. The
 * listener is resolved on each get(), just before provideFcmNotifier runs.
 */
public final class FcmNotifierFactory implements dagger.internal.Factory<FcmNotifier> {
  private final AppModule component;

  private final dagger.internal.Provider<FcmSubscriptionListener> first;

  private FcmNotifierFactory(AppModule component, dagger.internal.Provider<FcmSubscriptionListener> first) {
    this.component = component;
    this.first = first;
  }

  @Override
  public FcmNotifier get() {
    return provideFcmNotifier(component, first.get());
  }

  public static FcmNotifierFactory create(AppModule component, dagger.internal.Provider<FcmSubscriptionListener> first) {
    return new FcmNotifierFactory(component, first);
  }

  /** Proxies {@link AppModule#provideFcmNotifier(FcmSubscriptionListener)}. */
  public static FcmNotifier provideFcmNotifier(AppModule instance, FcmSubscriptionListener arg0) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideFcmNotifier(arg0));
  }
}
