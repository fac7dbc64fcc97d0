/*
 * Shows a modal explaining a location-permission step, with an animation chosen by the onboarding
 * type in its arguments. newInstance stores the type's ordinal in the arguments. onCreateDialog
 * reads that ordinal back, picks the matching raw animation, and wires the close icon and the next
 * button to the injected user intents. Injection runs in onAttach, before onCreateDialog uses
 * userIntents. Closing by the icon and cancelling the dialog both report the tutorial as closed.
 */
package com.dranenor.mobile4.screens.onboarding

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import com.airbnb.lottie.LottieAnimationView
import com.dranenor.framework.ContextLookup
import com.dranenor.mobile4.app.data.onboarding.OnboardingType
import com.dranenor.mobile4.screens.onboarding.FragmentComponentFactory.FragmentComponentHost
import com.dranenor.mobile4.views.PillButtonV2
import com.dranenor.view.animation.lottie.AppFontDelegate
import com.dranenor.view.animation.lottie.LocalizedTextDelegate
import javax.inject.Inject
import org.syrario.android.speedtest.china.R

class OnboardingTutorialDialogFragment : DialogFragment() {
    @Inject
    lateinit var userIntents: OnBoardingUserIntents

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = requireActivity()
        // Logs the opening on every dialog creation, not only the first.
        logScreenOpened("onboardingBgLocationModal")
        val dialogBuilder = AlertDialog.Builder(activity)

        // Inflated with a null parent because AlertDialog receives the view through setView.
        val info = activity.layoutInflater.inflate(R.layout.fragment_onboarding_tutorial, null)
        val lottieAnimation = info.findViewById<LottieAnimationView>(R.id.dialog_lottie_animation)!!

        // Throws IllegalStateException when the fragment was not built by newInstance or when the
        // stored ordinal matches no type.
        val permissionType = onboardingType
        lottieAnimation.setFontAssetDelegate(AppFontDelegate(requireContext()))
        lottieAnimation.setTextDelegate(LocalizedTextDelegate(requireContext(), lottieAnimation))
        lottieAnimation.setAnimation(animationFor(permissionType))
        lottieAnimation.playAnimation()

        val closeButton = info.findViewById<ImageView>(R.id.dialog_close_icon)!!
        // The icon reports closed and then dismisses. dismiss does not go through onCancel, so
        // closed is reported once for this path.
        closeButton.setOnClickListener {
            userIntents.onTutorialClosed()
            dismiss()
        }

        dialogBuilder.setView(info)
        val dialogButton = info.findViewById<PillButtonV2>(R.id.dialog_next)!!
        // The next button only reports completion and leaves dismissing the dialog to others.
        dialogButton.setOnClickListener { userIntents.onTutorialCompleted() }

        ViewCompat.setAccessibilityPaneTitle(info, getString(R.string.coverage_accessibility_location_permission_tutorial))

        return dialogBuilder.create()
    }

    /**
     * Maps each type to its raw Lottie file. Because the when is exhaustive, adding a type forces
     * a new branch here.
     */
    private fun animationFor(type: OnboardingType) = when (type) {
        OnboardingType.SIMPLE -> {
            R.raw.loc_anim_a11
        }
        OnboardingType.PRECISE -> {
            R.raw.loc_anim_a12_bg_only
        }
        OnboardingType.APPROXIMATE -> {
            R.raw.loc_anim_a12
        }
    }

    private val onboardingType: OnboardingType
        get() {
            val args = arguments
            // A missing bundle and a missing key both fall back to NO_ORDINAL. For example, a
            // fragment built with the no-argument constructor reads -1 and fails below.
            val ordinal = args?.getInt(ARG_KEY_ORDINAL_TYPE, NO_ORDINAL) ?: NO_ORDINAL
            if (ordinal == NO_ORDINAL) {
                throw IllegalStateException("You need to have a type associated with the fragment")
            }

            // Looks up the type by ordinal, so reordering OnboardingType changes which type a
            // recreated fragment resolves to.
            return OnboardingType.values().firstOrNull { it.ordinal == ordinal }
                ?: throw IllegalStateException("The ordinal specified is invalid")
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        Injector.inject(this)
    }

    /**
     * A back press or an outside touch cancels the dialog and reports the tutorial as closed,
     * matching the close icon.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        userIntents.onTutorialClosed()
    }

    internal object Injector {
        fun inject(fragment: OnboardingTutorialDialogFragment) {
            injectFragment(fragment)
        }

        private fun injectFragment(fragment: OnboardingTutorialDialogFragment) {
            ContextLookup.find(
                fragment.context,
                FragmentComponentHost::class.java
            )
                .createComponentForTutorial(fragment)
                .inject(fragment)
        }
    }
    companion object {
        const val ARG_KEY_ORDINAL_TYPE = "args_key_ordinal_type"
        const val NO_ORDINAL = -1

        fun newInstance(type: OnboardingType): OnboardingTutorialDialogFragment {
            val fragment = OnboardingTutorialDialogFragment()
            val args = Bundle()
            // Stores the ordinal rather than the enum in the Bundle; onboardingType reads it back.
            args.putInt(ARG_KEY_ORDINAL_TYPE, type.ordinal);
            fragment.setArguments(args)
            return fragment
        }
    }
}
