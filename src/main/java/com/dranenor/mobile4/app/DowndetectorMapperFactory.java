/*
 * Produces an IndicatorForReportMapper by passing an Android Context to
 * DowndetectorModule.provideDowndetectorMapper and checking the result for null.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.downdetectorcore.data.mapper.IndicatorForReportMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * The module type here is DowndetectorModule. A context is fetched on each get() and passed to
 * provideDowndetectorMapper.
 */
public final class DowndetectorMapperFactory implements Factory<IndicatorForReportMapper> {
  private final DowndetectorModule module;

  /**
   * contextProvider yields the Context, the only input to the module method.
   */
  private final Provider<Context> contextProvider;

  private DowndetectorMapperFactory(DowndetectorModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IndicatorForReportMapper get() {
    return provideDowndetectorMapper(module, contextProvider.get());
  }

  public static DowndetectorMapperFactory create(DowndetectorModule module,
      Provider<Context> contextProvider) {
    // Only stores the module and provider; the Context is first requested on get().
    return new DowndetectorMapperFactory(module, contextProvider);
  }

  /**
   * Static form lets a caller that already has a Context skip the provider.
   */
  public static IndicatorForReportMapper provideDowndetectorMapper(DowndetectorModule instance,
      Context context) {
    // Non-null is enforced here: a null mapper throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDowndetectorMapper(context));
  }
}
