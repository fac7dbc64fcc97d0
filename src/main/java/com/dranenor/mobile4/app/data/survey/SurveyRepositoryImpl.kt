/*
 * Serves survey questions from a SurveyStore and falls back to a question built from a localized
 * string resource. Store reads and dismissals both run on the injected single-threaded scheduler,
 * so they happen one at a time. Responses go straight to a new report builder from the factory.
 */
package com.dranenor.mobile4.app.data.survey

import android.content.Context
import com.dranenor.mobile4.app.config.SurveyQuestion
import com.dranenor.mobile4.app.data.survey.reporting.SurveyReportBuilderFactory
import com.dranenor.rx.RxTools
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import java.util.concurrent.Callable
import org.syrario.android.speedtest.china.R

class SurveyRepositoryImpl(
    private val context: Context,
    private val store: SurveyStore,
    private val surveyReportBuilderFactory: SurveyReportBuilderFactory,
    private val singleThreadedScheduler: Scheduler
) : SurveyRepository {

    /**
     * The topic comes from a string resource and the guid is set with copy, since create takes no
     * guid; callers turn a null guid into an empty string.
     */
    private fun buildDefaultQuestion(guid: String): SurveyQuestion {
        val topic = context.getString(R.string.dranenor_speedtest_suite_completed_rate_carrier)
        return SurveyQuestion.create(topic, "").copy(guid = guid)
    }

    private fun dismissQuestionInStore(questionGuid: String) {
        store.dismissQuestion(questionGuid)
    }

    /**
     * Returns the first configured question whatever the guid is; the guid is used only for the
     * fallback when the config holds no questions.
     */
    private fun findActiveQuestion(guid: String?): SurveyQuestion {
        return store.config.questions.firstOrNull()
                ?: buildDefaultQuestion(guid ?: "")
    }

    override fun defaultSurvey(guid: String?): SurveyQuestion = buildDefaultQuestion(guid ?: "")

    override fun readyForQuestions(guid: String?): Single<SurveyQuestion> {
        return Single.fromCallable(Callable { findActiveQuestion(guid) })
                .subscribeOn(singleThreadedScheduler)
    }

    /**
     * Fire and forget: the store write is scheduled and the self-disposing observer ends the
     * subscription when it completes.
     */
    override fun dismissQuestion(questionGuid: String) {
        Completable.fromAction { dismissQuestionInStore(questionGuid) }
                .subscribeOn(singleThreadedScheduler)
                .subscribe(RxTools.selfDisposingCompletableObserver(true))
    }

    /**
     * Copies the response into the SurveyQuestionPolicy.SurveyResponse shape, creating a new
     * report builder for each submission.
     */
    override fun submitResponse(response: SurveyRepository.SurveyResponse) {
        surveyReportBuilderFactory.create().submit(
            SurveyQuestionPolicy.SurveyResponse(response.question, response.answer, response.testResult))
    }
}
