/*
 * Produces a PrivacyConsentSource by handing a Context, a SettingsDb and a PurchaseService, each
 * taken fresh from its provider, to AppModule.provideAdsConsentSource. create stores the module
 * and the three providers, and get() resolves them and routes through the static
 * providePrivacyConsentSource, which rejects a null result.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.speedtest.ads.PrivacyConsentSource;
import com.dranenor.speedtest.purchase.PurchaseService;
import com.dranenor.speedtestengine.SettingsDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.dranenor.framework.Provider;

public final class AdsManagerFactory implements Factory<PrivacyConsentSource>
{
	private final AppModule appComponent;

	private final Provider<Context> context;

	private final Provider<SettingsDb> engineSettings;

	private final Provider<PurchaseService> purchaseManager;

	private AdsManagerFactory(AppModule appComponent, Provider<Context> context,
			Provider<SettingsDb> engineSettings, Provider<PurchaseService> purchaseManager)
	{
		this.appComponent = appComponent;
		this.context = context;
		this.engineSettings = engineSettings;
		this.purchaseManager = purchaseManager;
	}

	public static AdsManagerFactory create(AppModule appComponent, Provider<Context> context,
			Provider<SettingsDb> engineSettings, Provider<PurchaseService> purchaseManager)
	{
		return new AdsManagerFactory(appComponent, context, engineSettings, purchaseManager);
	}

	public static PrivacyConsentSource providePrivacyConsentSource(AppModule appComponent,
			Context context, SettingsDb engineSettings, PurchaseService purchaseManager)
	{
		// A null from provideAdsConsentSource becomes a NullPointerException here rather than a
		// null PrivacyConsentSource.
		return Preconditions.checkNotNullFromProvides(
				appComponent.provideAdsConsentSource(context, engineSettings, purchaseManager));
	}

	@Override
	public PrivacyConsentSource get()
	{
		// Resolves the context, then the settings, then the purchase service on each call; this
		// class keeps no instance between calls.
		return providePrivacyConsentSource(appComponent, context.get(),
				engineSettings.get(), purchaseManager.get());
	}
}
