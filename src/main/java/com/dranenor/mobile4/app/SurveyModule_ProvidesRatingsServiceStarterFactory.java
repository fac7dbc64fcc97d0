/*
 * Dagger factory that builds a RatingsServiceStarter by passing a Context to
 * SurveyModule.providesRatingsServiceStarter. get() fetches the Context from its provider on each
 * call, and a null result from the module is rejected.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.mobile4.app.data.ratings.RatingsServiceStarter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SurveyModule_ProvidesRatingsServiceStarterFactory implements Factory<RatingsServiceStarter> {
  private final SurveyModule module;

  private final Provider<Context> contextProvider;

  public SurveyModule_ProvidesRatingsServiceStarterFactory(SurveyModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static SurveyModule_ProvidesRatingsServiceStarterFactory create(SurveyModule module,
      Provider<Context> contextProvider) {
    return new SurveyModule_ProvidesRatingsServiceStarterFactory(module, contextProvider);
  }

  public static RatingsServiceStarter providesRatingsServiceStarter(SurveyModule instance,
      Context context) {
    // checkNotNullFromProvides throws instead of returning null, so a module method that returns
    // null fails at injection time rather than later, in the code that uses the starter.
    return Preconditions.checkNotNullFromProvides(instance.providesRatingsServiceStarter(context));
  }

  @Override
  public RatingsServiceStarter get() {
    // A new Context lookup and a new module call happen on each get(); any caching depends on the
    // surrounding component.
    return providesRatingsServiceStarter(module, contextProvider.get());
  }
}
