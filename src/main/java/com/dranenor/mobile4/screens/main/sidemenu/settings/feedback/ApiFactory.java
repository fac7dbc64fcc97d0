/*
 * Supplies FeedbackService instances for injection. get pulls a FeedbackSubmitter from the held
 * provider and passes it to FeedbackModule.provideApi. The static provideApi does the same without
 * a factory instance.
 */
package com.dranenor.mobile4.screens.main.sidemenu.settings.feedback;

import dagger.internal.Preconditions;

public final class ApiFactory implements dagger.internal.Factory {
  private final FeedbackModule module;
  private final dagger.internal.Provider paramProvider;

  private ApiFactory(FeedbackModule module, dagger.internal.Provider paramProvider) {
    this.module = module;
    this.paramProvider = paramProvider;
  }

  public static ApiFactory create(FeedbackModule module,
      dagger.internal.Provider paramProvider) {
    return new ApiFactory(module, paramProvider);
  }

  public static FeedbackService provideApi(FeedbackModule instance, FeedbackSubmitter param) {
    // checkNotNullFromProvides throws if the module returns null, so callers never receive a null
    // service.
    return Preconditions.checkNotNullFromProvides(instance.provideApi(param));
  }

  @Override
  public FeedbackService get() {
    // The provider is untyped, so its result is cast here. A provider of another type would fail
    // with ClassCastException.
    return provideApi(module, (FeedbackSubmitter) paramProvider.get());
  }
}
