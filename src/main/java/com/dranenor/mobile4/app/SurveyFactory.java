/*
 * Builds SurveyAnalytics by handing a FirebaseRemoteConfigManager and a CardsManager to
 * SurveyModule.providesSurveyAnalytics. get() resolves both providers, the remote-config manager
 * first, and delegates to the static provideSurveyAnalytics, where the module's result is checked
 * for null. Nothing is cached between calls.
 */
package com.dranenor.mobile4.app;

import com.dranenor.commoncardsframework.mainview.CardsManager;
import com.dranenor.mobile4.app.data.firebase.FirebaseRemoteConfigManager;
import com.dranenor.mobile4.app.data.survey.SurveyAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.dranenor.framework.Provider;

public final class SurveyFactory implements Factory<SurveyAnalytics>
{
	private final SurveyModule module;

	private final Provider<FirebaseRemoteConfigManager> firebaseSource;

	/**
	 * mainViewCard holds the CardsManager, which is passed as the module's second argument.
	 */
	private final Provider<CardsManager> mainViewCard;

	private SurveyFactory(SurveyModule module, Provider<FirebaseRemoteConfigManager> firebaseSource,
			Provider<CardsManager> mainViewCard)
	{
		this.module = module;
		this.firebaseSource = firebaseSource;
		this.mainViewCard = mainViewCard;
	}

	public static SurveyFactory create(SurveyModule module,
			Provider<FirebaseRemoteConfigManager> firebaseSource, Provider<CardsManager> mainViewCard)
	{
		return new SurveyFactory(module, firebaseSource, mainViewCard);
	}

	public static SurveyAnalytics provideSurveyAnalytics(SurveyModule module,
			FirebaseRemoteConfigManager firebaseSource, CardsManager mainViewCard)
	{
		// A null from providesSurveyAnalytics throws NullPointerException rather than reaching the
		// caller.
		return Preconditions.checkNotNullFromProvides(
				module.providesSurveyAnalytics(firebaseSource, mainViewCard));
	}

	@Override
	public SurveyAnalytics get()
	{
		return provideSurveyAnalytics(module,
				firebaseSource.get(), mainViewCard.get());
	}
}
