/*
 * Builds a SurveyReportBuilderFactory through SurveyComponent.provideSurveyReporting from five
 * inputs: a Context, an AppReport.Factory, the SettingsDb, a DeviceReport.Factory and an
 * InProgressReportFactory. The DeviceReport.Factory is the type that ReportBuilderFactory2
 * produces. create stores the providers. get resolves them in declaration order and hands them to
 * the static provide, which rejects a null result.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.mobile4.app.data.survey.reporting.SurveyReportBuilderFactory;
import com.dranenor.speedtestengine.SettingsDb;
import com.dranenor.speedtestengine.reporting.InProgressReportFactory;
import com.dranenor.speedtestengine.reporting.models.AppReport;
import com.dranenor.speedtestengine.reporting.models.DeviceReport;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies SurveyReportBuilderFactory through SurveyComponent. Its inputs are a Context, app and
 * device report factories, SettingsDb and a InProgressReportFactory.
 */
public final class SurveyReportingFactory implements Factory<SurveyReportBuilderFactory> {
    /**
     * The module held here is a SurveyComponent, not the AppModule used by most factories in this
     * package.
     */
    private final SurveyComponent surveyComponent;
    private final Provider<Context> contextProvider;
    private final Provider<AppReport.Factory> appReportFactoryProvider;
    private final Provider<SettingsDb> settingsDbProvider;
    private final Provider<DeviceReport.Factory> deviceReportFactoryProvider;
    /**
     * Despite its field name, this provider supplies an InProgressReportFactory.
     */
    private final Provider<InProgressReportFactory> reportSenderProvider;

    private SurveyReportingFactory(SurveyComponent surveyComponent, Provider<Context> contextProvider, Provider<AppReport.Factory> appReportFactoryProvider, Provider<SettingsDb> settingsDbProvider, Provider<DeviceReport.Factory> deviceReportFactoryProvider, Provider<InProgressReportFactory> reportSenderProvider) {
        this.surveyComponent = surveyComponent;
        this.contextProvider = contextProvider;
        this.appReportFactoryProvider = appReportFactoryProvider;
        this.settingsDbProvider = settingsDbProvider;
        this.deviceReportFactoryProvider = deviceReportFactoryProvider;
        this.reportSenderProvider = reportSenderProvider;
    }

    public static SurveyReportingFactory create(SurveyComponent surveyComponent, Provider<Context> contextProvider, Provider<AppReport.Factory> appReportFactoryProvider, Provider<SettingsDb> settingsDbProvider, Provider<DeviceReport.Factory> deviceReportFactoryProvider, Provider<InProgressReportFactory> reportSenderProvider) {
        return new SurveyReportingFactory(surveyComponent, contextProvider, appReportFactoryProvider, settingsDbProvider, deviceReportFactoryProvider, reportSenderProvider);
    }

    /**
     * The five inputs go to provideSurveyReportSubmitterFactory in this exact order.
     * AppReport.Factory and DeviceReport.Factory are distinct types, so callers of this method
     * cannot swap them without a compile error.
     */
    public static SurveyReportBuilderFactory provide(SurveyComponent surveyComponent, Context context, AppReport.Factory appReportFactory, SettingsDb settingsDb, DeviceReport.Factory deviceReportFactory, InProgressReportFactory reportSender) {
        // The call goes to provideSurveyReporting. If it returns null, checkNotNullFromProvides
        // throws a NullPointerException.
        return Preconditions.checkNotNullFromProvides(surveyComponent.provideSurveyReporting(context, appReportFactory, settingsDb, deviceReportFactory, reportSender));
    }

    @Override
    public SurveyReportBuilderFactory get() {
        // The five providers are queried left to right on every call. If one throws, the later
        // providers and the component are never reached. No builder factory is cached here, so
        // each get asks the component again.
        return provide(this.surveyComponent, this.contextProvider.get(), this.appReportFactoryProvider.get(), this.settingsDbProvider.get(), this.deviceReportFactoryProvider.get(), this.reportSenderProvider.get());
    }
}
