/*
 * Supplies TelephonyNetworkTypeOverride by passing a Context and three telephony collaborators to
 * AppModule.provideNetOverride. get() reads each provider once per call and forwards the values
 * through the static provideNetOverride, so the module is called again on every get().
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.speedtest.app.net.override.TelephonyNetworkTypeOverride;
import com.dranenor.speedtest.app.net.override.OverrideDispatcher;
import com.dranenor.telephony.TelephonyDisplayInfoMonitor;
import com.dranenor.telephony.ServiceStateMonitor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

/**
 * Builds TelephonyNetworkTypeOverride from four providers. The order is Context, OverrideDispatcher,
 * ServiceStateMonitor, TelephonyDisplayInfoMonitor, and create() must match it.
 */
public final class NetOverrideFactory3 implements Factory<TelephonyNetworkTypeOverride> {
    private final AppModule module;

    private final Provider ting;

    private final Provider ting2;

    private final Provider ting3;

    private final Provider ting4;

    /**
     * The providers are not checked here; a null one fails only when get() calls it.
     */
    private NetOverrideFactory3(AppModule module, Provider ting, Provider ting2, Provider ting3, Provider ting4) {
        this.module = module;
        this.ting = ting;
        this.ting2 = ting2;
        this.ting3 = ting3;
        this.ting4 = ting4;
    }

    @Override
    public TelephonyNetworkTypeOverride get() {
        // ServiceStateMonitor and TelephonyDisplayInfoMonitor sit in ting3 and ting4. Swapping
        // them in create() compiles but throws ClassCastException here. Reading stops at the first
        // provider that throws.
        return provideNetOverride(module, (Context) ting.get(), (OverrideDispatcher) ting2.get(), (ServiceStateMonitor) ting3.get(), (TelephonyDisplayInfoMonitor) ting4.get());
    }

    public static NetOverrideFactory3 create(AppModule module, Provider ting, Provider ting2, Provider ting3, Provider ting4) {
        return new NetOverrideFactory3(module, ting, ting2, ting3, ting4);
    }

    /**
     * A null result from the module is turned into NullPointerException.
     */
    public static TelephonyNetworkTypeOverride provideNetOverride(AppModule module, Context context, OverrideDispatcher overrideDispatcher, ServiceStateMonitor serviceStateMonitor, TelephonyDisplayInfoMonitor telephonyDisplayInfoMonitor) {
        return Preconditions.checkNotNullFromProvides(module.provideNetOverride(context, overrideDispatcher, serviceStateMonitor, telephonyDisplayInfoMonitor));
    }
}
