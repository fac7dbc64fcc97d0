package com.dranenor.speedtestengine.reporting.bgreports;

import com.dranenor.framework.AppScheduler;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Injects the four members of BGReportJobService. The static inject methods are public so the
 * subclass injector can reuse them without building this injector.
 */
public final class BGReportJobServiceBaseMembersInjector implements MembersInjector<BGReportJobService> {
    private final Provider<AppScheduler> frameworkProvider;
    private final Provider<BGReportSettings2> settingsProvider;
    private final Provider<BGReportManager> secondaryProvider;
    private final Provider<BGReportScheduler> tertiaryProvider;

    private BGReportJobServiceBaseMembersInjector(Provider<AppScheduler> frameworkProvider,
                                                  Provider<BGReportSettings2> settingsProvider,
                                                  Provider<BGReportManager> secondaryProvider,
                                                  Provider<BGReportScheduler> tertiaryProvider) {
        this.frameworkProvider = frameworkProvider;
        this.settingsProvider = settingsProvider;
        this.secondaryProvider = secondaryProvider;
        this.tertiaryProvider = tertiaryProvider;
    }

    public static MembersInjector<BGReportJobService> create(
            Provider<AppScheduler> frameworkProvider,
            Provider<BGReportSettings2> settingsProvider,
            Provider<BGReportManager> secondaryProvider,
            Provider<BGReportScheduler> tertiaryProvider) {
        return new BGReportJobServiceBaseMembersInjector(frameworkProvider, settingsProvider, secondaryProvider,
                tertiaryProvider);
    }

    /**
     * Takes the provider itself rather than a resolved value. The field holds the provider, and no
     * BGReportSettings2 is created at injection time.
     */
    public static void injectSettings(BGReportJobService bGReportJobService,
                                      javax.inject.Provider<BGReportSettings2> settings) {
        bGReportJobService.appComponentProvider = settings;
    }

    public static void injectFramework(BGReportJobService bGReportJobService,
                                       AppScheduler framework) {
        bGReportJobService.scheduler = framework;
    }

    /**
     * Like the other provider-taking helpers, this stores the provider and does not call get() on
     * it.
     */
    public static void injectTertiary(BGReportJobService bGReportJobService,
                                      javax.inject.Provider<BGReportScheduler> tertiary) {
        bGReportJobService.settingsStore = tertiary;
    }

    public static void injectSecondary(BGReportJobService bGReportJobService,
                                       javax.inject.Provider<BGReportManager> secondary) {
        bGReportJobService.sensorsProvider = secondary;
    }

    @Override
    public void injectMembers(BGReportJobService bGReportJobService) {
        // The AppScheduler is the only dependency resolved eagerly. The other three are stored as
        // providers and resolved only when read.
        injectFramework(bGReportJobService, frameworkProvider.get());
        injectSettings(bGReportJobService, settingsProvider);
        injectSecondary(bGReportJobService, secondaryProvider);
        injectTertiary(bGReportJobService, tertiaryProvider);
    }
}
