/*
 * Supplies the list of OkHttp interceptors to the Dagger graph by passing the injected Context to
 * NetworkModule.interceptors.
 */
package com.dranenor.mobile4.app.data.network;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.List;

import okhttp3.Interceptor;

public final class NetworkModule_InterceptorsFactory implements Factory<List<Interceptor>> {
  private final NetworkModule module;
  private final Provider<Context> contextProvider;

  public NetworkModule_InterceptorsFactory(NetworkModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public List<Interceptor> get() {
    // The Context is pulled from its provider on each get(), and each call asks the module for a
    // list again.
    return interceptors(module, contextProvider.get());
  }

  public static NetworkModule_InterceptorsFactory create(NetworkModule module, Provider<Context> contextProvider) {
    return new NetworkModule_InterceptorsFactory(module, contextProvider);
  }

  public static List<Interceptor> interceptors(NetworkModule instance, Context appContext) {
    // A null list from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.interceptors(appContext));
  }
}
