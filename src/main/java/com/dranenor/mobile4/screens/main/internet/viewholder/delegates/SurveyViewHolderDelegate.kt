/*
 * Wraps a bound survey layout behind an interface so a view holder can show a survey, animate it
 * in, restore a saved selection and clear it. getDefault builds the implementation, which binds
 * the layout once from the container view. prepareScene hides the three extra views, shows the
 * survey and sends answer changes to the given listener. The other methods act directly on the
 * same SurveyView.
 */
package com.dranenor.mobile4.screens.main.internet.viewholder.delegates

import android.animation.Animator
import android.view.View
import android.view.ViewGroup
import com.dranenor.framework.EventListener
import com.dranenor.mobile4.screens.main.RSSurvey
import com.dranenor.mobile4.screens.main.internet.viewlayer.event.SurveyAnswer
import com.dranenor.mobile4.views.survey.SurveyView
import org.syrario.android.speedtest.databinding.SurveyLayoutBinding

interface SurveyViewHolderDelegate {
    fun prepareScene(
        surveyRootLayout: ViewGroup,
        survey: RSSurvey,
        rateProviderListener: EventListener<SurveyAnswer>
    )

    fun showImmediateMode(currentValue: Int?)

    fun constructInAnimations(): Animator

    fun resetViewState()

    companion object {
        fun getDefault(containerView: View?): SurveyViewHolderDelegate {
            return SurveyViewHolderDelegateImpl(containerView)
        }
    }

    class SurveyViewHolderDelegateImpl(containerView: View?) : SurveyViewHolderDelegate {

        /**
         * Assigned only when the container view is non-null, so every method below needs a
         * non-null container; otherwise reading this lateinit field throws.
         */
        private lateinit var surveyView: SurveyView
        private var binding: SurveyLayoutBinding? = null

        init {
            if (containerView != null) {
                binding = SurveyLayoutBinding.bind(containerView)
                surveyView = binding?.surveyView!!
            }
        }

        override fun prepareScene(
            surveyRootLayout: ViewGroup,
            survey: RSSurvey,
            rateProviderListener: EventListener<SurveyAnswer>
        ) {
            binding?.firstHiddenView?.visibility = View.GONE
            binding?.secondHiddenView?.visibility = View.GONE
            binding?.thirdHiddenView?.visibility = View.GONE

            surveyRootLayout.visibility = View.VISIBLE
            surveyView.visibility = View.VISIBLE
            // A new listener is built on each call, tying answer changes to this particular survey
            // and to rateProviderListener.
            surveyView.setOnSurveyResponseChangeListener(
                SurveyResponseChangeListener(
                    rateProviderListener,
                    survey
                )
            )
            surveyView.setData(survey.toSurveyEvent())
        }

        override fun showImmediateMode(currentValue: Int?) {
            surveyView.visibility = View.VISIBLE
            // A null value becomes -1, which is passed on as the selection when nothing was
            // chosen.
            surveyView.setSelectionImmediate(currentValue ?: -1)
        }

        override fun constructInAnimations(): Animator {
            return surveyView.createRevealAnimator()
        }

        override fun resetViewState() {
            surveyView.reset()
        }
    }
}
