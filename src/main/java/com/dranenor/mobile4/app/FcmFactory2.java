/*
 * Wires DDPushFcmServiceHelper into the graph. get pulls a Context and passes it to
 * AppModule.provideFcmMessageHandler, whose result must be non-null.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.mobile4.app.data.fcm.DDPushFcmServiceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds an DDPushFcmServiceHelper from a Context resolved on every get. This class holds no instance.
 */
public final class FcmFactory2 implements Factory<DDPushFcmServiceHelper> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  /**
   * Private, so instances come only from create, which stores the module and provider without
   * checking either for null.
   */
  private FcmFactory2(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DDPushFcmServiceHelper get() {
    return provideFcm(module, contextProvider.get());
  }

  public static FcmFactory2 create(AppModule module, Provider<Context> contextProvider) {
    return new FcmFactory2(module, contextProvider);
  }

  /**
   * The module method called is provideFcmMessageHandler. A null return throws
   * NullPointerException, so callers of get never see a null helper.
   */
  public static DDPushFcmServiceHelper provideFcm(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideFcmMessageHandler(context));
  }
}
