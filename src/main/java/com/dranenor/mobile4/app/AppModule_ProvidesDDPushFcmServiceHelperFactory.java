/*
 * Supplies a DDPushFcmServiceHelper by resolving a Context and passing it to AppModule's
 * providesDDPushFcmServiceHelper each time get is called.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.mobile4.app.data.fcm.DDPushFcmServiceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesDDPushFcmServiceHelperFactory implements Factory<DDPushFcmServiceHelper> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvidesDDPushFcmServiceHelperFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * The context is pulled from its provider on every call before the module runs, and nothing is
   * reused between calls.
   */
  @Override
  public DDPushFcmServiceHelper get() {
    return providesDDPushFcmServiceHelper(module, contextProvider.get());
  }

  public static AppModule_ProvidesDDPushFcmServiceHelperFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvidesDDPushFcmServiceHelperFactory(module, contextProvider);
  }

  /**
   * A null returned by the module throws NullPointerException rather than being handed on.
   */
  public static DDPushFcmServiceHelper providesDDPushFcmServiceHelper(AppModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesDDPushFcmServiceHelper(context));
  }
}
