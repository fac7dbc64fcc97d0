/*
 * Dagger factory for the survey card's SurveyCardAnalytics. Each get() resolves a
 * SurveyUserIntent, a CardsScrollMonitor and a DispatcherProvider, in that order, and passes them
 * with the SurveyCardFragmentModule to the module's providesSurveyCardAnalytics. Nothing is
 * cached, so every get() builds through the module again. The static provideAnalyticHandler turns
 * a null result from the module into a NullPointerException.
 */
package com.dranenor.mobile4.screens.main.maininternet.di;

import com.dranenor.commoncardsframework.survey.SurveyUserIntent;
import com.dranenor.mobile4.app.data.DispatcherProvider;
import com.dranenor.mobile4.screens.main.maininternet.cards.CardsScrollMonitor;
import com.dranenor.mobile4.screens.main.maininternet.cards.analytic.SurveyCardAnalytics;

@SuppressWarnings("unused")
public final class AnalyticHandlerFactory implements dagger.internal.Factory<SurveyCardAnalytics> {
    private final SurveyCardFragmentModule module;

    /**
     * Supplies the first module argument, a SurveyUserIntent.
     */
    private final dagger.internal.Provider<SurveyUserIntent> surveyLevelProvider;

    private final dagger.internal.Provider<CardsScrollMonitor> cardProvider;

    private final dagger.internal.Provider<DispatcherProvider> appDataProvider;

    private AnalyticHandlerFactory(SurveyCardFragmentModule module, dagger.internal.Provider<SurveyUserIntent> surveyLevelProvider, dagger.internal.Provider<CardsScrollMonitor> cardProvider, dagger.internal.Provider<DispatcherProvider> appDataProvider) {
        this.module = module;
        this.surveyLevelProvider = surveyLevelProvider;
        this.cardProvider = cardProvider;
        this.appDataProvider = appDataProvider;
    }

    @Override
    public SurveyCardAnalytics get() {
        // If any provider throws, the later ones are not called and the module is never reached.
        return provideAnalyticHandler(module, surveyLevelProvider.get(), cardProvider.get(), appDataProvider.get());
    }

    public static AnalyticHandlerFactory create(SurveyCardFragmentModule module, dagger.internal.Provider<SurveyUserIntent> surveyLevelProvider, dagger.internal.Provider<CardsScrollMonitor> cardProvider, dagger.internal.Provider<DispatcherProvider> appDataProvider) {
        return new AnalyticHandlerFactory(module, surveyLevelProvider, cardProvider, appDataProvider);
    }

    /**
     * Can be called directly when all three inputs are already resolved.
     */
    public static SurveyCardAnalytics provideAnalyticHandler(SurveyCardFragmentModule instance, SurveyUserIntent surveyUserIntent, CardsScrollMonitor visibilityListener, DispatcherProvider dispatcherProvider) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.providesSurveyCardAnalytics(surveyUserIntent, visibilityListener, dispatcherProvider));
    }
}
