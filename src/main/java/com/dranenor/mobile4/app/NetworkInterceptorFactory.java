/*
 * Dagger factory that takes a RatingSource from interceptorProvider and passes it through
 * VpnModule.provideIspManager, yielding another RatingSource on each get().
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.network.RatingSource;

public final class NetworkInterceptorFactory implements dagger.internal.Factory<RatingSource> {
  private final VpnModule module;

  private final dagger.internal.Provider<RatingSource> interceptorProvider;

  private NetworkInterceptorFactory(VpnModule module,
      dagger.internal.Provider<RatingSource> interceptorProvider) {
    this.module = module;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public RatingSource get() {
    return provideNetworkInterceptor(module, interceptorProvider.get());
  }

  public static NetworkInterceptorFactory create(VpnModule module,
      dagger.internal.Provider<RatingSource> interceptorProvider) {
    return new NetworkInterceptorFactory(module, interceptorProvider);
  }

  public static RatingSource provideNetworkInterceptor(VpnModule module,
      RatingSource interceptor) {
    // The input and the output are both typed RatingSource; a null result fails with a
    // NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideIspManager(interceptor));
  }
}
