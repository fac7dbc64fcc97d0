package com.dranenor.mobile4.app;

import android.app.KeyguardManager;

import com.dranenor.speedtestengine.KeyguardHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Turns the KeyguardManager into a KeyguardHelper through AppComponent.provideKeyguardHelper.
 */
public final class KeyguardHelperFactory implements Factory<KeyguardHelper> {
    private final AppComponent appComponent;
    private final Provider<KeyguardManager> keyguardManagerProvider;

    private KeyguardHelperFactory(AppComponent appComponent, Provider<KeyguardManager> keyguardManagerProvider) {
        this.appComponent = appComponent;
        this.keyguardManagerProvider = keyguardManagerProvider;
    }

    public static KeyguardHelperFactory create(AppComponent appComponent, Provider<KeyguardManager> keyguardManagerProvider) {
        return new KeyguardHelperFactory(appComponent, keyguardManagerProvider);
    }

    public static KeyguardHelper provide(AppComponent appComponent, KeyguardManager keyguardManager) {
        return (KeyguardHelper) Preconditions.checkNotNullFromProvides(appComponent.provideKeyguardHelper(keyguardManager));
    }

    /**
     * Resolves the KeyguardManager provider on every call. Nothing is cached at this level.
     */
    @Override
    public KeyguardHelper get() {
        return provide(this.appComponent, this.keyguardManagerProvider.get());
    }
}
