/*
 * Supplies a Retrofit GsonConverterFactory to the Dagger graph by asking NetworkModule for one
 * built from a Gson taken from the injected provider.
 */
package com.dranenor.mobile4.app.data.network;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.converter.gson.GsonConverterFactory;

public final class NetworkModule_GsonConverterFactoryFactory implements Factory<GsonConverterFactory> {
  private final NetworkModule module;
  private final Provider<Gson> gsonProvider;

  public NetworkModule_GsonConverterFactoryFactory(NetworkModule module, Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GsonConverterFactory get() {
    // A Gson is fetched from the provider on every get(), so whether it is shared depends on that
    // provider's binding.
    return gsonConverterFactory(module, gsonProvider.get());
  }

  public static NetworkModule_GsonConverterFactoryFactory create(NetworkModule module, Provider<Gson> gsonProvider) {
    return new NetworkModule_GsonConverterFactoryFactory(module, gsonProvider);
  }

  public static GsonConverterFactory gsonConverterFactory(NetworkModule instance, Gson gson) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.gsonConverterFactory(gson));
  }
}
