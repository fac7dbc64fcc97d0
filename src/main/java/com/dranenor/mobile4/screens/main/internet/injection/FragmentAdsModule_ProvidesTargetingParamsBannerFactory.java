/*
 * Produces the banner TargetingParams by feeding a DfpRequestHelper from its provider into
 * FragmentAdsModule.providesTargetingParamsBanner. It differs from the Eot targeting factory
 * beside it only in which module method it calls, so both build their params from the same kind of
 * helper.
 */
package com.dranenor.mobile4.screens.main.internet.injection;

import com.dranenor.speedtest.ads.dfp.targetingparams.TargetingParams;
import com.dranenor.speedtest.nativead.google.DfpRequestHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FragmentAdsModule_ProvidesTargetingParamsBannerFactory implements Factory<TargetingParams> {
  private final FragmentAdsModule module;

  private final Provider<DfpRequestHelper> dfpRequestHelperProvider;

  public FragmentAdsModule_ProvidesTargetingParamsBannerFactory(FragmentAdsModule module,
      Provider<DfpRequestHelper> dfpRequestHelperProvider) {
    this.module = module;
    this.dfpRequestHelperProvider = dfpRequestHelperProvider;
  }

  public static FragmentAdsModule_ProvidesTargetingParamsBannerFactory create(FragmentAdsModule module,
      Provider<DfpRequestHelper> dfpRequestHelperProvider) {
    return new FragmentAdsModule_ProvidesTargetingParamsBannerFactory(module, dfpRequestHelperProvider);
  }

  public static TargetingParams providesTargetingParamsBanner(FragmentAdsModule instance,
      DfpRequestHelper dfpRequestHelper) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // never receive a null TargetingParams.
    return Preconditions.checkNotNullFromProvides(instance.providesTargetingParamsBanner(dfpRequestHelper));
  }

  @Override
  public TargetingParams get() {
    // Nothing is cached here: two get() calls mean two helper lookups and two module calls.
    return providesTargetingParamsBanner(module, dfpRequestHelperProvider.get());
  }
}
