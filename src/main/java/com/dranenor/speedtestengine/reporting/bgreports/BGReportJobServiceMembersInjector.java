package com.dranenor.speedtestengine.reporting.bgreports;

import com.dranenor.framework.AppScheduler;
import com.dranenor.mobile4.app.AppComponent2;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Fills every member of BGReportJobServiceImpl. The four inherited from BGReportJobService go
 * through the base injector's static helpers, and the app component is set last.
 */
public final class BGReportJobServiceMembersInjector implements MembersInjector<BGReportJobServiceImpl> {
    private final Provider<AppScheduler> frameworkProvider;
    private final Provider<BGReportSettings2> settingsProvider;
    private final Provider<BGReportManager> secondaryProvider;
    private final Provider<BGReportScheduler> tertiaryProvider;
    private final Provider<AppComponent2> appComponentProvider;

    private BGReportJobServiceMembersInjector(Provider<AppScheduler> frameworkProvider,
                                              Provider<BGReportSettings2> settingsProvider,
                                              Provider<BGReportManager> secondaryProvider,
                                              Provider<BGReportScheduler> tertiaryProvider,
                                              Provider<AppComponent2> appComponentProvider) {
        this.frameworkProvider = frameworkProvider;
        this.settingsProvider = settingsProvider;
        this.secondaryProvider = secondaryProvider;
        this.tertiaryProvider = tertiaryProvider;
        this.appComponentProvider = appComponentProvider;
    }

    public static MembersInjector<BGReportJobServiceImpl> create(
            Provider<AppScheduler> frameworkProvider,
            Provider<BGReportSettings2> settingsProvider,
            Provider<BGReportManager> secondaryProvider,
            Provider<BGReportScheduler> tertiaryProvider,
            Provider<AppComponent2> appComponentProvider) {
        return new BGReportJobServiceMembersInjector(frameworkProvider, settingsProvider, secondaryProvider,
                tertiaryProvider, appComponentProvider);
    }

    /**
     * Static so the assignment can be reused without an injector instance. It sets only
     * appComponent.
     */
    public static void injectMobileApp(BGReportJobServiceImpl bGReportJobServiceImpl,
                                       AppComponent2 appComponent2) {
        bGReportJobServiceImpl.appComponent = appComponent2;
    }

    @Override
    public void injectMembers(BGReportJobServiceImpl bGReportJobServiceImpl) {
        // Only the AppScheduler and the app component are resolved here with get(). The other
        // three are passed on as providers, so their values are not created during injection.
        BGReportJobServiceBaseMembersInjector.injectFramework(bGReportJobServiceImpl,
                this.frameworkProvider.get());
        BGReportJobServiceBaseMembersInjector.injectSettings(
                bGReportJobServiceImpl, this.settingsProvider);
        BGReportJobServiceBaseMembersInjector.injectSecondary(
                bGReportJobServiceImpl, this.secondaryProvider);
        BGReportJobServiceBaseMembersInjector.injectTertiary(
                bGReportJobServiceImpl, this.tertiaryProvider);
        // Runs after the base members, in the same order the base injector uses, so subclass state
        // is set last.
        injectMobileApp(bGReportJobServiceImpl, this.appComponentProvider.get());
    }
}
