/*
 * Inflates the animated prompt dialog and plays a Lottie animation chosen by raw resource id. The
 * companion maps each supported tutorial type to its animation. AnimatedPromptFactory stores that
 * id in extras and later passes it to the constructor. build fills in the title and action button,
 * installs font and localized text delegates, then sets and starts the animation.
 */
package com.dranenor.mobile4.app.userprompt.view.animated

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RawRes
import com.dranenor.mobile4.app.permission.PermissionGate2
import com.dranenor.view.animation.lottie.AppFontDelegate
import com.dranenor.view.animation.lottie.LocalizedTextDelegate
import org.syrario.android.speedtest.china.R
import org.syrario.android.speedtest.databinding.AnimatedPromptDialogBinding

class LottieAnimatedPromptView(@RawRes private val animationRawResId: Int) :
    AnimatedPromptViewFactory {
    override fun build(
        title: CharSequence?,
        message: CharSequence?,
        primaryActionText: Int?,
        primaryActionListener: View.OnClickListener?,
        secondaryActionText: Int?,
        secondaryActionListener: View.OnClickListener?,
        dismissListener: View.OnClickListener?,
        inflater: LayoutInflater,
        group: ViewGroup?,
    ): View {
        return AnimatedPromptDialogBinding.inflate(inflater, group, false).run {
            dialogTitle.text = title
            // Without a label resource the button keeps the text from the layout. The listener is
            // set either way, and a null listener means clicks run no handler.
            primaryActionText?.let { dialogActionButton.setText(it) }
            dialogActionButton.setOnClickListener(primaryActionListener)
            dialogLottieAnimation.setFontAssetDelegate(AppFontDelegate(root.context))
            dialogLottieAnimation.setTextDelegate(LocalizedTextDelegate(root.context, dialogLottieAnimation))
            dialogLottieAnimation.setAnimation(animationRawResId)
            dialogLottieAnimation.playAnimation()
            dialogCloseButton.setOnClickListener(dismissListener)
            root
        }
    }

    companion object {
        fun getAnimationResId(tutorialType: PermissionGate2.TutorialType) : Int {
            // Only three tutorial types map to an animation, and any other value throws.
            return when (tutorialType) {
                PermissionGate2.TutorialType.SIMPLE -> R.raw.loc_anim_a11
                PermissionGate2.TutorialType.PRECISE_ACQUIRED -> R.raw.loc_anim_a12_bg_only
                PermissionGate2.TutorialType.PRECISE_REQUIRED -> R.raw.loc_anim_a12
                else -> throw IllegalArgumentException("Invalid tutorial type $tutorialType")
            }
        }
    }
}
