/*
 * Inflates the animated prompt dialog layout and fills in the title and primary button. It wires
 * the close button to the dismiss handler and starts a Lottie animation taken from the raw
 * resource id given at construction. The companion maps a permission tutorial type to such a
 * resource id.
 */
package com.dranenor.mobile4.app.userprompt.view.animated

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.dranenor.mobile4.app.permission.PermissionTutorialPolicy.PermissionTutorialType
import com.dranenor.view.animation.lottie.AppFontDelegate
import com.dranenor.view.animation.lottie.LocalizedTextDelegate

import org.syrario.android.speedtest.china.R
import org.syrario.android.speedtest.databinding.AnimatedPromptDialogBinding

/**
 * The viewholder for the user prompt which includes an animation and a primary CTA
 * This is used to give tutorials to users about location
 */
class LocationTutorialPromptViewHolder(
    private val animationRawResId: Int
) : AnimationPromptViewHolder {

    override fun build(
        title: CharSequence?,
        body: CharSequence?,
        primaryCtaTextRes: Int?,
        primaryCtaHandler: View.OnClickListener?,
        secondaryCtaTextRes: Int?,
        secondaryCtaHandler: View.OnClickListener?,
        dismissHandler: View.OnClickListener?,
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {

        // attachToRoot is false, so container only supplies layout parameters and the caller
        // decides where the returned root is added.
        val binding = AnimatedPromptDialogBinding.inflate(
            inflater,
            container,
            false
        )

        binding.dialogTitle.text = title

        // When no resource id is given, the button keeps the text from its layout.
        primaryCtaTextRes?.let {
            binding.dialogActionButton.setText(it)
        }

        // A null handler leaves the button without a click listener. The same holds for the close
        // button below.
        binding.dialogActionButton.setOnClickListener(primaryCtaHandler)

        with(binding) {
            val context = root.context

            // The font and text delegates are installed before the animation is loaded and played.
            dialogLottieAnimation.setFontAssetDelegate(
                AppFontDelegate(context)
            )

            dialogLottieAnimation.setTextDelegate(
                LocalizedTextDelegate(context, dialogLottieAnimation)
            )

            dialogLottieAnimation.setAnimation(animationRawResId)
            dialogLottieAnimation.playAnimation()
        }

        binding.dialogCloseButton.setOnClickListener(dismissHandler)
        return binding.root
    }

    companion object {

        /**
         * Maps SIMPLE, PRECISE_ACQUIRED and PRECISE_REQUIRED to their animation resources; any
         * other tutorial type throws IllegalArgumentException.
         */
        fun getAnimationRawResIdFor(tutorialType: PermissionTutorialType) : Int {

            return when (tutorialType) {

                PermissionTutorialType.SIMPLE ->
                    R.raw.loc_anim_a11

                PermissionTutorialType.PRECISE_ACQUIRED ->
                    R.raw.loc_anim_a12_bg_only

                PermissionTutorialType.PRECISE_REQUIRED ->
                    R.raw.loc_anim_a12

                else ->
                    throw IllegalArgumentException("Invalid tutorial type $tutorialType")
            }
        }
    }
}
