/*
 * Modal dialog that plays a Lottie tutorial animation chosen by OnBoardingTutorialType and reports
 * the user's choices to OnBoardingUserIntents. create stores the type's enum ordinal in the
 * fragment arguments, and onCreateDialog reads it back, so the dialog has to be built through
 * create. userIntents is injected in onAttach, before the dialog and its click handlers are
 * created. The close icon and cancelling both report onTutorialClosed, while the next button
 * reports onTutorialCompleted without dismissing.
 */
package com.dranenor.mobile4.screens.onboarding

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.widget.ImageView
import androidx.annotation.RawRes
import androidx.appcompat.app.AlertDialog
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import com.airbnb.lottie.LottieAnimationView
import com.dranenor.framework.FindInContextChain
import com.dranenor.mobile4.app.data.onboarding.OnBoardingTutorialType
import com.dranenor.mobile4.views.PillButtonV2
import com.dranenor.view.animation.lottie.AppFontDelegate
import com.dranenor.view.animation.lottie.LocalizedTextDelegate
import org.syrario.android.speedtest.china.R

class OnBoardingTutorialDialog : DialogFragment() {

    @javax.inject.Inject
    lateinit var userIntents: OnBoardingUserIntents

    /**
     * Each tutorial type maps to one raw animation; PRECISE uses the background-only variant.
     */
    @RawRes
    private fun getLottieResource(type: OnBoardingTutorialType) = when (type) {
        OnBoardingTutorialType.SIMPLE -> {
            R.raw.loc_anim_a11
        }
        OnBoardingTutorialType.PRECISE -> {
            R.raw.loc_anim_a12_bg_only
        }
        OnBoardingTutorialType.APPROXIMATE -> {
            R.raw.loc_anim_a12
        }
    }

    private fun readTutorialType(): OnBoardingTutorialType {
        // Missing arguments and a missing key both fall back to -1.
        val ordinal = arguments?.getInt(ARGS_KEY_ORDINAL_TYPE, -1) ?: -1

        if (ordinal == -1) {
            throw IllegalStateException("You need to have a type associated with the fragment")
        }

        // Searching by ordinal, rather than indexing values(), turns an ordinal past the last
        // constant into a clear exception.
        return OnBoardingTutorialType.values().find { it.ordinal == ordinal }
            ?: throw IllegalStateException("The ordinal specified is invalid")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        Injector.inject(this)
    }

    /**
     * Cancel covers back presses and outside taps. The close icon calls dismiss(), which does not
     * lead here, so each path reports the close once.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        userIntents.onTutorialClosed()
    }

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = requireActivity()
        logScreenOpened("onboardingBgLocationModal")
        val builder = AlertDialog.Builder(activity)
        // The root is null because the AlertDialog hosts the view, which is why the inflate-params
        // lint warning is suppressed.
        val view = activity.layoutInflater.inflate(R.layout.fragment_onboarding_tutorial, null)

        val dialog = view.findViewById<LottieAnimationView>(R.id.dialog_lottie_animation)!!
        val type = readTutorialType()

        // The font and text delegates supply app fonts and localized strings for the animation's
        // text layers.
        dialog.setFontAssetDelegate(AppFontDelegate(requireContext()))
        dialog.setTextDelegate(LocalizedTextDelegate(requireContext(), dialog))

        dialog.setAnimation(getLottieResource(type))
        dialog.playAnimation()

        view.findViewById<ImageView>(R.id.dialog_close_icon)!!
            .setOnClickListener {
                userIntents.onTutorialClosed()
                dismiss()
            }
        builder.setView(view)

        // Next reports completion but leaves the dialog open for whoever handles the intent.
        view.findViewById<PillButtonV2>(R.id.dialog_next)!!
            .setOnClickListener {
                userIntents.onTutorialCompleted()
            }

        // Gives accessibility services a pane title to announce when the dialog appears.
        ViewCompat.setAccessibilityPaneTitle(view, getString(R.string.coverage_accessibility_location_permission_tutorial))
        return builder.create()
    }

    companion object {
        /**
         * Matches the -1 default that readTutorialType treats as no type.
         */
        const val NO_ORDINAL_TYPE = -1
        const val ARGS_KEY_ORDINAL_TYPE = "args_key_ordinal_type"

        /**
         * Keeping the type in the arguments bundle lets the fragment rebuild it after the system
         * recreates the dialog.
         */
        fun create(type: OnBoardingTutorialType): OnBoardingTutorialDialog {
            return OnBoardingTutorialDialog().apply {
                arguments = Bundle().apply {
                    putInt(ARGS_KEY_ORDINAL_TYPE, type.ordinal)
                }
            }
        }
    }

    object Injector {
        /**
         * The same lookup as in the welcome fragment: find the provider in the context chain,
         * build a sub-component and inject.
         */
        private val sInject: (OnBoardingTutorialDialog) -> Unit = { fragment ->
            FindInContextChain.findContextWith(
                fragment.context,
                OnBoardingFragmentSubComponent.OnBoardingFragmentSubComponentProvider::class.java
            )
                .createOnBoardingFragmentSubComponent(fragment)
                .inject(fragment)
        }

        fun inject(target: OnBoardingTutorialDialog) {
            sInject(target)
        }
    }
}
