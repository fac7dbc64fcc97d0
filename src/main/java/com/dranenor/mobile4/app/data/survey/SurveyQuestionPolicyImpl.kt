/*
 * Chooses survey questions from a SurveyQuestionStore and submits answers through a new report
 * builder each time. Store reads and removals both run on the injected single-threaded scheduler.
 * When the store has no questions, a localized provider-rating question is built.
 */
package com.dranenor.mobile4.app.data.survey

import android.content.Context

import com.dranenor.mobile4.app.config.SurveyQuestion
import com.dranenor.mobile4.app.data.survey.reporting.SurveyReportBuilderFactory
import com.dranenor.rx.RxTools

import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single

import org.syrario.android.speedtest.china.R

class SurveyQuestionPolicyImpl(
        private val context: Context,
        private val store: SurveyQuestionStore,
        private val surveyReportBuilderFactory: SurveyReportBuilderFactory,
        private val singleThreadedScheduler: Scheduler) : SurveyQuestionPolicy {

    private fun createProviderRating(providerName: String): SurveyQuestion {
        return SurveyQuestion.create(
                context.getString(R.string.dranenor_speedtest_suite_completed_rate_carrier),
                providerName)
    }

    override fun defaultSurvey(providerName: String?): SurveyQuestion {
        // A null provider becomes an empty string, so a question is still built.
        return createProviderRating(providerName ?: "")
    }

    override fun questionAnswered(response: SurveyQuestionPolicy.SurveyResponse) {
        surveyReportBuilderFactory.create().submit(response)
    }

    override fun questionShown(questionGuid: String) {
        // Fire-and-forget: the removal is queued on the scheduler and the caller does not wait for
        // it.
        Completable.fromAction {
            store.removeQuestion(questionGuid)
        }.subscribeOn(singleThreadedScheduler)
                .subscribe(RxTools.selfDisposingCompletableObserver(true))
    }

    override fun readyForQuestions(providerName: String?): Single<SurveyQuestion> {

        return Single.fromCallable {
            // This runs on each subscription, so it reads the config at that moment; an empty
            // question list yields the provider rating.
            store.currentConfig().questions.firstOrNull() ?: createProviderRating(providerName ?: "")
        }.subscribeOn(singleThreadedScheduler)
    }

}
