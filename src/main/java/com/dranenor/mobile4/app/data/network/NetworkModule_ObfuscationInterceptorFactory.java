package com.dranenor.mobile4.app.data.network;

import com.dranenor.speedtest.utils.Digester;
import com.dranenor.speedtestengine.reporting.ObfuscationInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NetworkModule_ObfuscationInterceptorFactory implements Factory {
  private final NetworkModule module;

  private final Provider digesterProvider;

  public NetworkModule_ObfuscationInterceptorFactory(NetworkModule module,
      Provider digesterProvider) {
    this.module = module;
    this.digesterProvider = digesterProvider;
  }

  public static NetworkModule_ObfuscationInterceptorFactory create(NetworkModule module,
      Provider digesterProvider) {
    return new NetworkModule_ObfuscationInterceptorFactory(module, digesterProvider);
  }

  public static ObfuscationInterceptor obfuscationInterceptor(NetworkModule instance,
      Digester digester) {
    return Preconditions.checkNotNullFromProvides(instance.obfuscationInterceptor(digester));
  }

  @Override
  public ObfuscationInterceptor get() {
    // Calls the module anew on each get, with whatever Digester the provider returns at that
    // moment.
    return obfuscationInterceptor(module, (Digester) digesterProvider.get());
  }
}
