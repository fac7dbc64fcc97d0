/*
 * Produces the Eot TargetingParams. get() pulls a DfpRequestHelper from its provider and passes it
 * to FragmentAdsModule.providesTargetingParamsEot, and the result is null-checked before it is
 * returned.
 */
package com.dranenor.mobile4.screens.main.internet.injection;

import com.dranenor.speedtest.ads.dfp.targetingparams.TargetingParams;
import com.dranenor.speedtest.nativead.google.DfpRequestHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FragmentAdsModule_ProvidesTargetingParamsEotFactory implements Factory<TargetingParams> {
  private final FragmentAdsModule module;

  private final Provider<DfpRequestHelper> dfpRequestHelperProvider;

  public FragmentAdsModule_ProvidesTargetingParamsEotFactory(FragmentAdsModule module,
      Provider<DfpRequestHelper> dfpRequestHelperProvider) {
    this.module = module;
    this.dfpRequestHelperProvider = dfpRequestHelperProvider;
  }

  public static FragmentAdsModule_ProvidesTargetingParamsEotFactory create(FragmentAdsModule module,
      Provider<DfpRequestHelper> dfpRequestHelperProvider) {
    return new FragmentAdsModule_ProvidesTargetingParamsEotFactory(module, dfpRequestHelperProvider);
  }

  /**
   * Static form for callers that already have the helper; it runs the same module method and the
   * same null check as get().
   */
  public static TargetingParams providesTargetingParamsEot(FragmentAdsModule instance,
      DfpRequestHelper dfpRequestHelper) {
    return Preconditions.checkNotNullFromProvides(instance.providesTargetingParamsEot(dfpRequestHelper));
  }

  @Override
  public TargetingParams get() {
    // The helper is requested on each call, so the params are built from whatever the helper
    // provider hands out at that moment.
    return providesTargetingParamsEot(module, dfpRequestHelperProvider.get());
  }
}
