/*
 * Derives a Digester from a TokenSeed through AppModule.provideDigester. Each get fetches the seed
 * and calls the module again.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.utils.Digester;
import com.dranenor.speedtest.utils.TokenSeed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings("unchecked")
public final class SpeedTestUtilsFactory2 implements Factory<Digester> {
    private final AppModule module;

    private final Provider<TokenSeed> utilsProvider;

    private SpeedTestUtilsFactory2(AppModule module, Provider<TokenSeed> utilsProvider) {
        this.module = module;
        this.utilsProvider = utilsProvider;
    }

    public static SpeedTestUtilsFactory2 create(AppModule module,
            Provider<TokenSeed> utilsProvider) {
        return new SpeedTestUtilsFactory2(module, utilsProvider);
    }

    public static Digester provideUtils(AppModule module, TokenSeed utils) {
        // A null Digester from the module becomes a NullPointerException instead of being
        // returned.
        return Preconditions.checkNotNullFromProvides(module.provideDigester(utils));
    }

    @Override
    public Digester get() {
        // The seed is read from utilsProvider on each call.
        return provideUtils(module, utilsProvider.get());
    }
}
