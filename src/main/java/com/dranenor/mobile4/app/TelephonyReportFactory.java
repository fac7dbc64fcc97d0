package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.speedtest.app.permissions.PermissionChecker;
import com.dranenor.speedtestengine.reporting.ServiceStateReportFactory;
import com.dranenor.speedtestengine.reporting.models.telephony.TelephonyReporter;
import com.dranenor.telephony.SignalStrengthTracker;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

/**
 * Builds TelephonyReporter from four providers. The order is Context, PermissionChecker,
 * SignalStrengthTracker, ServiceStateReportFactory, and create() must receive them in that order.
 */
public final class TelephonyReportFactory implements Factory<TelephonyReporter> {
    private final AppModule module;

    private final Provider ting;

    private final Provider ting2;

    private final Provider ting3;

    private final Provider ting4;

    private TelephonyReportFactory(AppModule module, Provider ting, Provider ting2, Provider ting3, Provider ting4) {
        this.module = module;
        this.ting = ting;
        this.ting2 = ting2;
        this.ting3 = ting3;
        this.ting4 = ting4;
    }

    @Override
    public TelephonyReporter get() {
        // Every get() reads all four providers again before calling the module. Nothing is kept
        // between calls.
        return provideTelephonyReport(module, (Context) ting.get(), (PermissionChecker) ting2.get(), (SignalStrengthTracker) ting3.get(), (ServiceStateReportFactory) ting4.get());
    }

    public static TelephonyReportFactory create(AppModule module, Provider ting, Provider ting2, Provider ting3, Provider ting4) {
        return new TelephonyReportFactory(module, ting, ting2, ting3, ting4);
    }

    /**
     * Static form that passes already-resolved values straight to the module, with no providers
     * involved.
     */
    public static TelephonyReporter provideTelephonyReport(AppModule module, Context context, PermissionChecker permissionChecker, SignalStrengthTracker signalStrengthTracker, ServiceStateReportFactory serviceStateReportFactory) {
        return Preconditions.checkNotNullFromProvides(module.provideTelephonyReport(context, permissionChecker, signalStrengthTracker, serviceStateReportFactory));
    }
}
