/*
 * Holds the survey shown after a speed test and publishes its changes as a stream of SurveyState
 * values. Once registerTestListener is called, a new test config triggers loadSurvey. That reads
 * the current test result, publishes a default question, then publishes the repository's question
 * tagged DURING_TEST; test completion retags it EOT. submitRating sends an answer to the rating
 * publisher for the provider rating or to the survey repository otherwise, logging either through
 * SurveyAnalytics. onSurveyShown logs one impression per reset and dismisses the matching
 * question, and every change passes through emitState.
 */
package com.dranenor.mobile4.app.data.survey

import com.dranenor.framework.ClassMarker
import com.dranenor.framework.rx.SuccessObserver
import com.dranenor.mobile4.app.config.SurveyQuestion
import com.dranenor.mobile4.app.data.ratings.RatingResultPublisher
import com.dranenor.mobile4.app.data.survey.NPSSurveyTestType.DURING_TEST
import com.dranenor.mobile4.app.data.survey.NPSSurveyTestType.EOT
import com.dranenor.mobile4.app.data.survey.NPSSurveyTestType.NONE
import com.dranenor.speedtestengine.SpeedTestHandler
import com.dranenor.speedtestengine.SpeedTestListenerAdapter
import com.dranenor.speedtestengine.SpeedTestResult
import com.dranenor.speedtestengine.config.SpeedTestConfig
import com.dranenor.tools.logging.Logger
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject

@ClassMarker
open class SurveyStateManager(
    private val surveyPolicy: SurveyRepository,
    private val speedTestHandler: SpeedTestHandler,
    private val resultPublisher: RatingResultPublisher,
    private val surveyAnalytics: SurveyAnalytics
) {

    /**
     * response stays null until a rating is submitted; testType starts as NONE.
     */
    data class SurveyState(
            val question: SurveyQuestion,
            val response: Int? = null,
            val testType: NPSSurveyTestType = NONE
    )

    companion object {

        /**
         * Card position that marks the provider rating; submitRating accepts it whatever the
         * current question id is.
         */
        const val providerRatingPosition = -2
    }

    /**
     * Captured by loadSurvey from the handler's current result and kept for submitRating.
     */
    internal var testResult: SpeedTestResult? = null
    /**
     * Starts empty, so subscribers see nothing until the first state that differs from
     * currentState; after that each new subscriber gets the latest state.
     */
    private val stateSubject = BehaviorSubject.create<SurveyState>()

    private var subscription: Disposable? = null

    private var currentState = createDefaultState()
    /**
     * Set by the first onSurveyShown and cleared only by resetSurvey; while it is set, impressions
     * are not logged again.
     */
    private var surveyDismissed = false

    private fun createDefaultState(guid: String? = null): SurveyState {
        return SurveyState(surveyPolicy.defaultSurvey(guid))
    }

    private fun toSurveyState(question: SurveyQuestion): SurveyState {
        return SurveyState(question)
    }

    /**
     * Compares with data class equality, so re-emitting the same question, response and test type
     * is a no-op.
     */
    private fun emitState(state: SurveyState) {
        if (currentState == state) { // Prevent emitting same state twice
            return
        }

        currentState = state
        stateSubject.onNext(currentState)
    }

    private fun emitTestType(testType: NPSSurveyTestType) {
        emitState(SurveyState(currentState.question, currentState.response, testType))
    }

    private fun markDuringTest() {
        emitTestType(DURING_TEST)
    }

    fun onTestCompleted() {
        emitTestType(EOT)
    }

    fun resetSurvey() {
        surveyDismissed = false
        emitTestType(NONE)
    }

    fun registerTestListener() {
        speedTestHandler.addListener(object : SpeedTestListenerAdapter() {
            override fun speedTestsComplete() {
                onTestCompleted()
            }

            override fun speedTestNewTestConfigComplete(config: SpeedTestConfig) {
                loadSurvey()
            }
        })
    }

    fun observeStates(): Observable<SurveyState> {
        return stateSubject
    }

    fun cancelPending() {
        subscription?.dispose()
    }

    /**
     * The old lookup is disposed first so its late result cannot publish over the new survey, and
     * the default state keyed on the client info id is published before the repository answers.
     */
    fun loadSurvey() {
        subscription?.dispose()

        var clientInfoId: String? = null

        subscription = null
        testResult = speedTestHandler.getCurrentResult()
        clientInfoId = testResult?.clientInfoId

        emitState(createDefaultState(clientInfoId))
        if (testResult == null) {
            Logger.logException(IllegalStateException("No current test result"))
            return
        }
        subscription = surveyPolicy.readyForQuestions(testResult?.clientInfoId)
                .map { toSurveyState(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : SuccessObserver<SurveyState>() {
                    override fun onSuccess(surveyState: SurveyState) {
                        emitState(surveyState)
                        // toSurveyState builds a state with testType NONE, so DURING_TEST has to
                        // be set again after the loaded question is emitted.
                        markDuringTest()
                    }

                })
        markDuringTest()
    }

    fun submitRating(position: Int, rating: Int, cardId: String) {
        // Accepts a rating only for the current question's id or for the provider sentinel; for
        // example, position 3 is ignored while the question id is 5.
        if (currentState.question.id != position
                && position != providerRatingPosition) {
            return
        }

        // Without a test result or its guid, nothing is submitted or logged.
        val result = testResult ?: return
        val resultGuid = result.resultGuid ?: return

        if (position == providerRatingPosition) {
            resultPublisher.submit(resultGuid, rating)
            // The provider rating is always logged as an end-of-test response on a fixed 1 to 5
            // scale.
            surveyAnalytics.sendSurveyResponse(
                "provider_rating",
                EOT,
                rating,
                1,
                5,
                cardId
            )
        } else {
            surveyPolicy.submitResponse(
                    SurveyRepository.SurveyResponse(currentState.question, rating, result)
            )
            // The scale bounds are the first and last option values, so the question needs at
            // least one option or first() throws.
            surveyAnalytics.sendSurveyResponse(
                currentState.question.type,
                currentState.testType,
                rating,
                currentState.question.options.first().value,
                currentState.question.options.last().value,
                cardId
            )
        }

        // Stores the rating in the state and keeps the question and test type, which publishes a
        // new state.
        emitState(SurveyState(currentState.question, rating, currentState.testType))
    }

    /**
     * guid is the question guid, or null for the provider rating survey.
     */
    fun onSurveyShown(guid: String? = null, cardId: String) {
        // Only the first showing after a reset logs an impression; a null guid is logged as the
        // provider rating.
        if (!surveyDismissed) {
            if (guid == null) {
                surveyAnalytics.sendSurveyImpression(
                    "provider_rating",
                    EOT
                )
            } else {
                surveyAnalytics.sendSurveyImpression(
                    currentState.question.type,
                    currentState.testType
                )
            }
        }

        surveyDismissed = true

        // A guid that differs from the current question's only marks the survey as shown.
        if (currentState.question.guid != guid) {
            return
        }
        surveyPolicy.dismissQuestion(guid!!)
    }

}
