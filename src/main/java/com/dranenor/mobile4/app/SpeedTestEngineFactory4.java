package com.dranenor.mobile4.app;

import com.dranenor.speedtestengine.KeyguardHelper;
import com.dranenor.speedtestengine.KeyguardStateSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies KeyguardStateSource from a KeyguardHelper, the same type that KeyguardHelperFactory
 * produces.
 */
public final class SpeedTestEngineFactory4 implements Factory<KeyguardStateSource> {
    private final AppComponent appComponent;
    private final Provider<KeyguardHelper> keyguardHelperProvider;

    private SpeedTestEngineFactory4(AppComponent appComponent, Provider<KeyguardHelper> keyguardHelperProvider) {
        this.appComponent = appComponent;
        this.keyguardHelperProvider = keyguardHelperProvider;
    }

    public static SpeedTestEngineFactory4 create(AppComponent appComponent, Provider<KeyguardHelper> keyguardHelperProvider) {
        return new SpeedTestEngineFactory4(appComponent, keyguardHelperProvider);
    }

    public static KeyguardStateSource provide(AppComponent appComponent, KeyguardHelper keyguardHelper) {
        return (KeyguardStateSource) Preconditions.checkNotNullFromProvides(appComponent.provideKeyguardStateSource(keyguardHelper));
    }

    /**
     * The KeyguardHelper provider is resolved on every call. Nothing is cached at this level.
     */
    @Override
    public KeyguardStateSource get() {
        return provide(this.appComponent, this.keyguardHelperProvider.get());
    }
}
