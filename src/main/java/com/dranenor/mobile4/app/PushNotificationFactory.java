/*
 * Supplies PushSiteChecker by passing a SiteRefresher, a SiteListLoader and a DateTimeProvider to
 * DowndetectorModule.createPushNotification. create stores the module and the three providers.
 * get() resolves them in that order and calls the static providePushNotification, which throws
 * NullPointerException through Dagger's Preconditions if the module returns null.
 */
package com.dranenor.mobile4.app;

import com.dranenor.downdetectorcore.business.pushNotification.PushSiteChecker;
import com.dranenor.downdetectorcore.business.sitelist.SiteListLoader;
import com.dranenor.downdetectorcore.business.sitelist.SiteRefresher;
import com.dranenor.downdetectorcore.extras.DateTimeProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies PushSiteChecker from DowndetectorModule. Provider names do not follow their types:
 * siteListProvider yields SiteRefresher, categoryProvider yields SiteListLoader and extrasProvider
 * yields DateTimeProvider.
 */
public final class PushNotificationFactory implements Factory<PushSiteChecker> {
    private final Provider<SiteRefresher> siteListProvider;
    private final Provider<SiteListLoader> categoryProvider;
    private final Provider<DateTimeProvider> extrasProvider;
    private final DowndetectorModule module;

    /**
     * The module arrives as pageSeeder and is stored under module; it is the same
     * DowndetectorModule type that DownDetectorDelegateFactory uses.
     */
    private PushNotificationFactory(DowndetectorModule pageSeeder, Provider<SiteRefresher> siteListProvider, Provider<SiteListLoader> categoryProvider, Provider<DateTimeProvider> extrasProvider) {
        this.module = pageSeeder;
        this.siteListProvider = siteListProvider;
        this.categoryProvider = categoryProvider;
        this.extrasProvider = extrasProvider;
    }

    public static PushNotificationFactory create(DowndetectorModule pageSeeder, Provider<SiteRefresher> siteListProvider, Provider<SiteListLoader> categoryProvider, Provider<DateTimeProvider> extrasProvider) {
        return new PushNotificationFactory(pageSeeder, siteListProvider, categoryProvider, extrasProvider);
    }

    /**
     * The argument order refresher, loader, time source is the order createPushNotification takes.
     * All three types differ, so a swap fails to compile.
     */
    public static PushSiteChecker providePushNotification(DowndetectorModule pageSeeder, SiteRefresher siteRefresher, SiteListLoader siteListLoader, DateTimeProvider dateTimeProvider) {
        return Preconditions.checkNotNullFromProvides(pageSeeder.createPushNotification(siteRefresher, siteListLoader, dateTimeProvider));
    }

    @Override
    public PushSiteChecker get() {
        // A new module call runs on every get().
        return providePushNotification(this.module, this.siteListProvider.get(), this.categoryProvider.get(), this.extrasProvider.get());
    }
}
