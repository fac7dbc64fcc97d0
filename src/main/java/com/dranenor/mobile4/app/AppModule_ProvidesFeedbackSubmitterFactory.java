/*
 * Bridges AppModule.providesFeedbackSubmitter to Dagger's Factory interface, needing only a
 * Context. get takes the Context from its provider and passes it, with the stored module, to the
 * static method, which applies the not-null check to whatever the module returns.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.mobile4.screens.main.sidemenu.settings.feedback.FeedbackSubmitter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesFeedbackSubmitterFactory implements Factory<FeedbackSubmitter> {

  private final AppModule module;

  /**
   * Supplies the Context handed to the module; it is read once per get call, not at construction.
   */
  private final Provider<Context> contextProvider;

  public AppModule_ProvidesFeedbackSubmitterFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static AppModule_ProvidesFeedbackSubmitterFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvidesFeedbackSubmitterFactory(module, contextProvider);
  }

  /**
   * Static path for callers that already hold a Context. The module result passes through
   * Preconditions.checkNotNullFromProvides.
   */
  public static FeedbackSubmitter providesFeedbackSubmitter(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesFeedbackSubmitter(context));
  }

  /**
   * Makes a fresh module call each time; any reuse of one submitter depends on scoping outside
   * this factory.
   */
  @Override
  public FeedbackSubmitter get() {
    return providesFeedbackSubmitter(module, contextProvider.get());
  }
}
