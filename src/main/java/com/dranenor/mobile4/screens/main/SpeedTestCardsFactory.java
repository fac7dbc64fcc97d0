/*
 * Dagger-style factory for the SpeedtestDelegate. On each get it resolves a UserSuiteEngine and a
 * ShareResultManager from untyped providers. It then asks MainModule.provideSpeedTestCards for a
 * new delegate and rejects a null result.
 */
package com.dranenor.mobile4.screens.main;

import com.dranenor.commoncardsframework.speedtest.SpeedtestDelegate;
import com.dranenor.mobile4.app.UserSuiteEngine;
import com.dranenor.mobile4.useractions.sharing.ShareResultManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SpeedTestCardsFactory implements Factory {
    private final MainModule module;

    /**
     * Raw providers. Their values are cast to UserSuiteEngine and ShareResultManager in get, so a
     * type mismatch shows up only when get is called.
     */
    private final Provider suiteControllerProvider;

    private final Provider sharingProvider;

    private SpeedTestCardsFactory(MainModule module, Provider suiteControllerProvider, Provider sharingProvider) {
        this.module = module;
        this.suiteControllerProvider = suiteControllerProvider;
        this.sharingProvider = sharingProvider;
    }

    /**
     * The suite controller is resolved before the sharing manager.
     */
    @Override
    public SpeedtestDelegate get() {
        return provideInstance(module, (UserSuiteEngine) suiteControllerProvider.get(),
                (ShareResultManager) sharingProvider.get());
    }

    public static SpeedTestCardsFactory create(MainModule module, Provider suiteControllerProvider, Provider sharingProvider) {
        return new SpeedTestCardsFactory(module, suiteControllerProvider, sharingProvider);
    }

    /**
     * The module creates a new SpeedtestDelegateImpl every call. A null result makes
     * checkNotNullFromProvides throw a NullPointerException.
     */
    public static SpeedtestDelegate provideInstance(MainModule module, UserSuiteEngine suiteController, ShareResultManager sharing) {
        return Preconditions.checkNotNullFromProvides(module.provideSpeedTestCards(suiteController, sharing));
    }
}
