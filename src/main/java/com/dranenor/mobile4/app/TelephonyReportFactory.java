/*
 * Supplies TelephonyManagerReportFactory by reading four raw providers on every get() and passing
 * the values to AppModule.providesTelephonyManagerReportFactory. The ServiceStateReportFactory
 * read from ting4 is one of the inputs, not the product.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.speedtest.app.permissions.PermissionsChecker;
import com.dranenor.speedtestengine.reporting.ServiceStateReportFactory;
import com.dranenor.speedtestengine.reporting.models.telephony.TelephonyManagerReportFactory;
import com.dranenor.telephony.SignalStrengthMonitor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

/**
 * Builds TelephonyManagerReportFactory from four providers. The order is Context, PermissionsChecker,
 * SignalStrengthMonitor, ServiceStateReportFactory, and create() must receive them in that order.
 */
public final class TelephonyReportFactory implements Factory<TelephonyManagerReportFactory> {
    private final AppModule module;

    private final Provider ting;

    private final Provider ting2;

    private final Provider ting3;

    private final Provider ting4;

    /**
     * No provider is read at construction.
     */
    private TelephonyReportFactory(AppModule module, Provider ting, Provider ting2, Provider ting3, Provider ting4) {
        this.module = module;
        this.ting = ting;
        this.ting2 = ting2;
        this.ting3 = ting3;
        this.ting4 = ting4;
    }

    @Override
    public TelephonyManagerReportFactory get() {
        // Providers are read from ting through ting4 in turn, so one that throws leaves the rest
        // unread. A provider of another type fails with ClassCastException at its cast.
        return provideTelephonyReport(module, (Context) ting.get(), (PermissionsChecker) ting2.get(), (SignalStrengthMonitor) ting3.get(), (ServiceStateReportFactory) ting4.get());
    }

    public static TelephonyReportFactory create(AppModule module, Provider ting, Provider ting2, Provider ting3, Provider ting4) {
        return new TelephonyReportFactory(module, ting, ting2, ting3, ting4);
    }

    /**
     * The same four values go to the module unchanged. A null result throws NullPointerException.
     */
    public static TelephonyManagerReportFactory provideTelephonyReport(AppModule module, Context context, PermissionsChecker permissionChecker, SignalStrengthMonitor signalStrengthTracker, ServiceStateReportFactory serviceStateReportFactory) {
        return Preconditions.checkNotNullFromProvides(module.providesTelephonyManagerReportFactory(context, permissionChecker, signalStrengthTracker, serviceStateReportFactory));
    }
}
