package com.dranenor.mobile4.app.data.survey

import com.dranenor.error.SpeedTestError
import com.dranenor.framework.rx.SuccessObserver
import com.dranenor.mobile4.app.config.SurveyQuestion
import com.dranenor.mobile4.app.data.ratings.RatingsServiceStarter
import com.dranenor.sharedsuite.PingResult
import com.dranenor.speedtestengine.ServerSource
import com.dranenor.speedtestengine.SpeedTestHandler
import com.dranenor.speedtestengine.SpeedTestResult
import com.dranenor.speedtestengine.config.SpeedTestConfig
import com.dranenor.tools.logging.Logger
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject

/**
 * The survey card of a test: a question is looked up when a test starts (the provider rating
 * until a configured question arrives), the phase follows the test, and answers go to the
 * question policy or, for the provider rating, to the rating upload.
 */
class TestResultSurveyPolicyImpl(
    private val surveyPolicy: SurveyQuestionPolicy,
    private val speedTestHandler: SpeedTestHandler,
    private val ratingsServiceStarter: RatingsServiceStarter,
    private val surveyAnalytics: SurveyAnalytics
) : TestResultSurveyPolicy {

    private var testResult: SpeedTestResult? = null
    private val stateSubject = BehaviorSubject.create<TestResultSurveyPolicy.SurveyState>()
    private var subscription: Disposable? = null
    private var currentState = defaultState(null)
    private var surveyShown = false

    private fun defaultState(providerName: String?) =
        TestResultSurveyPolicy.SurveyState(surveyPolicy.defaultSurvey(providerName))

    private fun emitState(state: TestResultSurveyPolicy.SurveyState) {
        if (currentState == state) {
            return
        }
        currentState = state
        stateSubject.onNext(state)
    }

    private fun emitTestType(testType: NPSSurveyTestType) {
        emitState(TestResultSurveyPolicy.SurveyState(currentState.question, currentState.response, testType))
    }

    override fun initialize() {
        speedTestHandler.addListener(object : ServerSource {
            override fun onTestStarting() {}
            override fun onTestPrepared() {}
            override fun onTestUpdated() {}
            override fun onTestStarted(config: SpeedTestConfig) {
                loadSurvey()
            }
            override fun onPhaseCount(stage: Int) {}
            override fun onPhaseResult(stage: Int, result: PingResult) {}
            override fun onPhaseEnded(stage: Int, result: PingResult) {}
            override fun onTestResult(result: SpeedTestResult) {}
            override fun onTestComplete() {
                emitTestType(NPSSurveyTestType.EOT)
            }
            override fun onTestError(error: SpeedTestError) {}
        })
    }

    override fun observe(): Observable<TestResultSurveyPolicy.SurveyState> = stateSubject

    override fun hideSurvey() {
        surveyShown = false
        emitTestType(NPSSurveyTestType.NONE)
    }

    /**
     * The provider rating is shown first, for the ISP of the running test; a configured question
     * replaces it when the policy has one. A lookup of an earlier test is dropped.
     */
    private fun loadSurvey() {
        subscription?.dispose()
        subscription = null
        surveyShown = false
        val result = speedTestHandler.currentResult
        testResult = result
        emitState(defaultState(result?.clientInfoId))
        if (result == null) {
            Logger.logException(IllegalStateException("No current test result"))
            return
        }
        subscription = surveyPolicy.readyForQuestions(result.clientInfoId)
            .map { question: SurveyQuestion -> TestResultSurveyPolicy.SurveyState(question) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : SuccessObserver<TestResultSurveyPolicy.SurveyState>() {
                override fun onSuccess(state: TestResultSurveyPolicy.SurveyState) {
                    emitState(TestResultSurveyPolicy.SurveyState(state.question, state.response, currentState.testType))
                }
            })
        emitTestType(NPSSurveyTestType.DURING_TEST)
    }

    /**
     * Only the first showing after a test start or hide counts as an impression; the question it
     * names is marked shown in the policy.
     */
    override fun onSurveyShown(questionGuid: String?) {
        if (!surveyShown) {
            if (questionGuid == null) {
                surveyAnalytics.sendSurveyImpression(SurveyQuestion.PROVIDER_RATING_TYPE, NPSSurveyTestType.EOT)
            } else {
                surveyAnalytics.sendSurveyImpression(currentState.question.type, currentState.testType)
            }
        }
        surveyShown = true
        if (questionGuid == null || currentState.question.guid != questionGuid) {
            return
        }
        surveyPolicy.questionShown(questionGuid)
    }

    /**
     * An answer to another question than the one held, or without a test result and its guid, is
     * dropped. The provider rating (1 to 5) is uploaded for the result; other answers go to the
     * question policy with the result.
     */
    override fun onSurveyResponse(questionId: Int, answer: Int, cardId: String) {
        if (currentState.question.id != questionId && questionId != SurveyQuestion.DEFAULT_ID) {
            return
        }
        val result = testResult ?: return
        val localGuid = result.resultGuid ?: return

        if (questionId == SurveyQuestion.DEFAULT_ID) {
            ratingsServiceStarter.submit(localGuid, answer)
            surveyAnalytics.sendSurveyResponse(SurveyQuestion.PROVIDER_RATING_TYPE, NPSSurveyTestType.EOT, answer, 1, 5, cardId)
        } else {
            val question = currentState.question
            surveyPolicy.questionAnswered(SurveyQuestionPolicy.SurveyResponse(question, answer, result))
            surveyAnalytics.sendSurveyResponse(
                question.type,
                currentState.testType,
                answer,
                question.options.first().value,
                question.options.last().value,
                cardId
            )
        }
        emitState(TestResultSurveyPolicy.SurveyState(currentState.question, answer, currentState.testType))
    }
}
