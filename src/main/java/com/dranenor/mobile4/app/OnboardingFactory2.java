/*
 * Builds the OnboardingFlowContract from eight collaborators by calling
 * AppModule.provideOnboardingFlowContract. The collaborators are consent, the OnboardingStore2,
 * permission request, utility and checker objects, the SpeedScaleStore, a ReactiveConfigManager
 * and OnBoardingSettings. create stores one provider for each. get resolves all eight in
 * declaration order and hands them to the static provide, which rejects a null result. The
 * OnBoardingSettings input is the same type that OnboardingPresenterFactory produces, so that
 * factory's result type feeds this one.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.SpeedScaleStore;
import com.dranenor.mobile4.app.data.onboarding.OnboardingFlowContract;
import com.dranenor.mobile4.app.data.onboarding.OnboardingStore2;
import com.dranenor.mobile4.app.permission.PermissionRequestManager;
import com.dranenor.mobile4.app.permission.PermissionsUtils;
import com.dranenor.speedtest.app.ConsentManager;
import com.dranenor.speedtest.app.permissions.PermissionChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class OnboardingFactory2 implements Factory<OnboardingFlowContract> {
    private final AppModule appComponent;
    private final Provider<ConsentManager> consentManagerProvider;
    private final Provider<OnboardingStore2> onboardingStoreProvider;
    private final Provider<PermissionRequestManager> permissionRequestManagerProvider;
    /**
     * Despite its field name, this provider supplies a PermissionsUtils.
     */
    private final Provider<PermissionsUtils> permissionRequesterProvider;
    private final Provider<PermissionChecker> permissionCheckerProvider;
    private final Provider<SpeedScaleStore> speedScaleStoreProvider;
    /**
     * Despite its field name, this provider supplies a ReactiveConfigManager.
     */
    private final Provider<ReactiveConfigManager> configRefetcherProvider;
    /**
     * The fully qualified type is the same OnBoardingSettings that OnboardingPresenterFactory
     * supplies.
     */
    private final Provider<com.dranenor.mobile4.app.onboarding.OnBoardingSettings> onBoardingSettingsProvider;

    private OnboardingFactory2(AppModule appComponent, Provider<ConsentManager> consentManagerProvider, Provider<OnboardingStore2> onboardingStoreProvider, Provider<PermissionRequestManager> permissionRequestManagerProvider, Provider<PermissionsUtils> permissionRequesterProvider, Provider<PermissionChecker> permissionCheckerProvider, Provider<SpeedScaleStore> speedScaleStoreProvider, Provider<ReactiveConfigManager> configRefetcherProvider, Provider<com.dranenor.mobile4.app.onboarding.OnBoardingSettings> onBoardingSettingsProvider) {
        this.appComponent = appComponent;
        this.consentManagerProvider = consentManagerProvider;
        this.onboardingStoreProvider = onboardingStoreProvider;
        this.permissionRequestManagerProvider = permissionRequestManagerProvider;
        this.permissionRequesterProvider = permissionRequesterProvider;
        this.permissionCheckerProvider = permissionCheckerProvider;
        this.speedScaleStoreProvider = speedScaleStoreProvider;
        this.configRefetcherProvider = configRefetcherProvider;
        this.onBoardingSettingsProvider = onBoardingSettingsProvider;
    }

    public static OnboardingFactory2 create(AppModule appComponent, Provider<ConsentManager> consentManagerProvider, Provider<OnboardingStore2> onboardingStoreProvider, Provider<PermissionRequestManager> permissionRequestManagerProvider, Provider<PermissionsUtils> permissionRequesterProvider, Provider<PermissionChecker> permissionCheckerProvider, Provider<SpeedScaleStore> speedScaleStoreProvider, Provider<ReactiveConfigManager> configRefetcherProvider, Provider<com.dranenor.mobile4.app.onboarding.OnBoardingSettings> onBoardingSettingsProvider) {
        return new OnboardingFactory2(appComponent, consentManagerProvider, onboardingStoreProvider, permissionRequestManagerProvider, permissionRequesterProvider, permissionCheckerProvider, speedScaleStoreProvider, configRefetcherProvider, onBoardingSettingsProvider);
    }

    /**
     * The eight values go to provideOnboardingFlowContract in exactly this order. Several
     * parameters are permission-related types, so keep each one in its slot to match the module
     * method. If the module returns null, checkNotNullFromProvides throws a NullPointerException.
     */
    public static OnboardingFlowContract provide(AppModule appComponent, ConsentManager consentManager, OnboardingStore2 onboardingStore2, PermissionRequestManager permissionRequestManager, PermissionsUtils permissionRequester2, PermissionChecker permissionChecker, SpeedScaleStore speedScaleStore, ReactiveConfigManager configRefetcher, com.dranenor.mobile4.app.onboarding.OnBoardingSettings onBoardingSettings) {
        return Preconditions.checkNotNullFromProvides(appComponent.provideOnboardingFlowContract(consentManager, onboardingStore2, permissionRequestManager, permissionRequester2, permissionChecker, speedScaleStore, configRefetcher, onBoardingSettings));
    }

    @Override
    public OnboardingFlowContract get() {
        // Each call queries all eight providers left to right before the module method runs. An
        // exception from any provider stops the build, and the later providers are never queried.
        // Nothing is cached, so repeated calls ask the module again.
        return provide(this.appComponent, this.consentManagerProvider.get(), this.onboardingStoreProvider.get(), this.permissionRequestManagerProvider.get(), this.permissionRequesterProvider.get(), this.permissionCheckerProvider.get(), this.speedScaleStoreProvider.get(), this.configRefetcherProvider.get(), this.onBoardingSettingsProvider.get());
    }
}
