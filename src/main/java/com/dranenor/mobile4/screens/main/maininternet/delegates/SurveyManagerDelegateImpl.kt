/*
 * Connects the survey policy to the cards framework in both directions. The policy's survey states
 * are converted with toSurvey and pushed to the listener. User actions, a shown survey or an
 * answer, go back to the policy.
 */
package com.dranenor.mobile4.screens.main.maininternet.delegates

import com.dranenor.commoncardsframework.survey.SurveyListener
import com.dranenor.commoncardsframework.survey.SurveyManagerDelegate
import com.dranenor.extensions.nop
import com.dranenor.framework.rx.alarmingObserverOf
import com.dranenor.mobile4.app.data.survey.TestResultSurveyPolicy

import io.reactivex.schedulers.Schedulers

class SurveyManagerDelegateImpl(private val testResultSurveyPolicy: TestResultSurveyPolicy) : SurveyManagerDelegate {

    private var listener: SurveyListener? = null

    init {
        // The subscription is made on the IO scheduler and no observeOn follows, so onPublish runs
        // on the thread where the policy emits. The returned disposable is not kept, so nothing
        // here ends the subscription. States emitted before setListener are dropped.
        testResultSurveyPolicy.observe()
            .subscribeOn(Schedulers.io())
            .subscribeWith(alarmingObserverOf {
                listener?.onPublish(it.toSurvey())
            })
            .nop("App Scoped")
    }

    override fun onSurveyResponse(questionId: Int, answer: Int, cardId: String) {
        testResultSurveyPolicy.onSurveyResponse(questionId, answer, cardId)
    }

    override fun setListener(listener: SurveyListener) {
        this.listener = listener
    }

    override fun onSurveyShown(questionGuid: String) {
        testResultSurveyPolicy.onSurveyShown(questionGuid)
    }
}
