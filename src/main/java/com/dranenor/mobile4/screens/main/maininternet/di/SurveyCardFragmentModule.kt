/*
 * Wires the survey card: the interactor and the user intent are each built on the SurveyManager,
 * and the presenter wraps the interactor. The card analytics object receives the user intent
 * together with scroll monitoring and dispatchers. All four bindings are fragment-scoped, so
 * within one component the analytics object and the fragment get the same user intent.
 */
package com.dranenor.mobile4.screens.main.maininternet.di

import com.dranenor.commoncardsframework.survey.SurveyInteractor
import com.dranenor.commoncardsframework.survey.SurveyInteractorImpl
import com.dranenor.commoncardsframework.survey.SurveyManager
import com.dranenor.commoncardsframework.survey.SurveyPresenter
import com.dranenor.commoncardsframework.survey.SurveyPresenterImpl
import com.dranenor.commoncardsframework.survey.SurveyUserIntent
import com.dranenor.commoncardsframework.survey.SurveyUserIntentImpl
import com.dranenor.framework.di.FragmentScope
import com.dranenor.mobile4.app.data.DispatcherProvider
import com.dranenor.mobile4.screens.main.maininternet.cards.CardsScrollMonitor
import com.dranenor.mobile4.screens.main.maininternet.cards.analytic.SurveyCardAnalytics
import dagger.Module
import dagger.Provides

@Module
class SurveyCardFragmentModule {

    @FragmentScope
    @Provides
    fun provideSurveyInteractor(surveyManager: SurveyManager): SurveyInteractor {
        return SurveyInteractorImpl(surveyManager)
    }

    @FragmentScope
    @Provides
    fun provideSurveyPresenter(surveyInteractor: SurveyInteractor): SurveyPresenter {
        return SurveyPresenterImpl(surveyInteractor)
    }

    @FragmentScope
    @Provides
    fun provideSurveyUserIntent(surveyManager: SurveyManager): SurveyUserIntent {
        return SurveyUserIntentImpl(surveyManager)
    }

    /**
     * CardsScrollMonitor and DispatcherProvider, like SurveyManager above, are not bound in this
     * module and must be supplied through AppComponent or an injectable constructor.
     */
    @FragmentScope
    @Provides
    fun providesSurveyCardAnalytics(
            userIntent: SurveyUserIntent,
            cardsScrollMonitor: CardsScrollMonitor,
            dispatcherProvider: DispatcherProvider
    ): SurveyCardAnalytics {
        return SurveyCardAnalytics(userIntent, cardsScrollMonitor, dispatcherProvider)
    }
}
