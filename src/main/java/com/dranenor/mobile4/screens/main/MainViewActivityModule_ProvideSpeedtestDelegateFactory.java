/*
 * Produces the SpeedtestDelegate by asking its two providers for a user suite engine and a share
 * manager on every get(), then passing both to MainViewActivityModule.provideSpeedtestDelegate.
 * The static method runs the same creation without a factory instance. Both paths go through
 * Preconditions.checkNotNullFromProvides, which throws NullPointerException if the module returns
 * null. The factory itself caches nothing, so whether one delegate is shared depends on how
 * callers wrap it.
 */
package com.dranenor.mobile4.screens.main;

import com.dranenor.commoncardsframework.speedtest.SpeedtestDelegate;
import com.dranenor.mobile4.app.UserSuiteEngine;
import com.dranenor.mobile4.useractions.sharing.ShareResultManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MainViewActivityModule_ProvideSpeedtestDelegateFactory implements Factory {
    private final Provider shareResultManagerProvider;
    private final MainViewActivityModule module;
    private final Provider userSuiteEngineProvider;

    /**
     * The providers are raw types, so a wrongly wired provider shows up only at the casts in
     * get(), as ClassCastException.
     */
    public MainViewActivityModule_ProvideSpeedtestDelegateFactory(MainViewActivityModule mainViewActivityModule, Provider userSuiteEngineProvider, Provider shareResultManagerProvider) {
        this.module = mainViewActivityModule;
        this.userSuiteEngineProvider = userSuiteEngineProvider;
        this.shareResultManagerProvider = shareResultManagerProvider;
    }

    public static MainViewActivityModule_ProvideSpeedtestDelegateFactory create(MainViewActivityModule mainViewActivityModule, Provider userSuiteEngineProvider, Provider shareResultManagerProvider) {
        return new MainViewActivityModule_ProvideSpeedtestDelegateFactory(mainViewActivityModule, userSuiteEngineProvider, shareResultManagerProvider);
    }

    public static SpeedtestDelegate provideSpeedtestDelegate(MainViewActivityModule mainViewActivityModule, UserSuiteEngine userSuiteEngine, ShareResultManager shareResultManager) {
        return Preconditions.checkNotNullFromProvides(mainViewActivityModule.provideSpeedtestDelegate(userSuiteEngine, shareResultManager));
    }

    /**
     * Pulls the engine first and then the share manager; each call asks both providers again and
     * calls the module again.
     */
    @Override
    public SpeedtestDelegate get() {
        return provideSpeedtestDelegate(this.module, (UserSuiteEngine) this.userSuiteEngineProvider.get(), (ShareResultManager) this.shareResultManagerProvider.get());
    }
}
