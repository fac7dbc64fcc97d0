/*
 * Shows a survey card that mirrors the survey state emitted by an injected presenter and reports
 * the user's answers back. Dependencies arrive in onAttach through a swappable injection function.
 * Between onStart and onStop, a main-thread coroutine scope collects the presenter's state. Each
 * emitted event rebinds the view's response listener, restores the survey in the view and sets up
 * analytics for its guid. onStop cancels the scope, so no events are handled while the fragment is
 * stopped.
 */
package com.dranenor.mobile4.screens.main.maininternet.cards.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dranenor.commoncardsframework.survey.SurveyEvent
import com.dranenor.commoncardsframework.survey.SurveyPresenter
import com.dranenor.commoncardsframework.survey.SurveyUserIntent
import com.dranenor.mobile4.app.AppComponent
import com.dranenor.mobile4.app.ComponentFinder
import com.dranenor.mobile4.screens.main.maininternet.cards.analytic.SurveyCardAnalytics
import com.dranenor.mobile4.screens.main.maininternet.di.InternetCardsComponent
import com.dranenor.mobile4.views.survey.SurveyView
import com.dranenor.view.viewBinding
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.syrario.android.speedtest.china.R
import org.syrario.android.speedtest.databinding.FragmentCardSurveyBinding
import timber.log.Timber

class SurveyCardFragment : Fragment() {

    object SurveyCardInjector {
        // Injection hook, replaceable from outside
        var injector: (SurveyCardFragment) -> Unit = { injectFragment(it) }

        fun inject(fragment: SurveyCardFragment) = injector.invoke(fragment)

        private fun injectFragment(fragment: SurveyCardFragment) {
            // Builds a fresh component for each injection from the activity's app component; the
            // fragment must already be attached.
            InternetCardsComponent.newBuilder()
                .setAppModule(ComponentFinder.getComponent(fragment.requireActivity(), AppComponent::class.java))
                .build()
                .inject(fragment)
        }
    }

    @Inject
    lateinit var surveyPresenter: SurveyPresenter

    @Inject
    lateinit var surveyUserIntent: SurveyUserIntent

    @Inject
    lateinit var surveyCardAnalytics: SurveyCardAnalytics

    /**
     * Non-null only from onStart until onStop, which clears it so the next onStart creates a new
     * scope.
     */
    private var scope: CoroutineScope? = null

    private val binding: FragmentCardSurveyBinding by viewBinding(FragmentCardSurveyBinding::bind)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        SurveyCardInjector.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_card_survey, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Skips creating a second collector if onStart runs again while the previous scope is
        // still active.
        if (scope?.isActive == true) return
        // Dispatchers.Main keeps the collection and the view updates on the UI thread.
        scope = CoroutineScope(Dispatchers.Main).also {
            it.launch {
                surveyPresenter.state()
                    .collect { surveyViewState ->
                        Timber.d("SurveyCardFragment: SurveyViewState: $surveyViewState")
                        bindSurvey(surveyViewState)
                    }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Cancelling ends the collect loop launched in onStart.
        scope?.cancel()
        scope = null
    }

    private fun bindSurvey(survey: SurveyEvent) {
        // The listener is replaced on every event, so answers are reported against the latest
        // survey's id.
        binding.surveyView.setOnSurveyResponseChangeListener(object : SurveyView.OnSurveyResponseChangeListener {
            override fun onResponseChanged(value: Int) {
                // A fragment without a tag reports an empty string as its card tag.
                surveyUserIntent.onSurveyResponse(
                    surveyId = survey.id,
                    reaction = value,
                    cardTag = tag ?: "",
                )
            }
        })
        binding.surveyView.restoreSurvey(survey)
        surveyCardAnalytics.setUpAnalytics(survey.guid)
    }
}
