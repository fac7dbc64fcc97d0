/*
 * Converts a tutorial type into a Bundle, and that Bundle back into a Lottie prompt view factory.
 * createExtras writes a prompt type and the animation raw resource id. createBuilder reads the
 * same two keys and rejects anything else.
 */
package com.dranenor.mobile4.app.userprompt.view.animated

import android.os.Bundle
import com.dranenor.mobile4.app.permission.PermissionGate2

class AnimatedPromptFactory {
    fun createBuilder(extras: Bundle): AnimatedPromptViewFactory {
        // Returns -1 when the key is missing, which falls to the unsupported branch.
        val promptType = extras.getInt(PROMPT_TYPE_KEY, -1)
        when (promptType) {
            ANIMATED_PROMPT_TYPE -> {
                val animationResId = extras.getInt(RAW_RES_ID_KEY)
                // getInt returns 0 for a missing key, so a Bundle that sets only the type is
                // rejected here.
                if (animationResId != INVALID_RES_ID) {
                    return LottieAnimatedPromptView(animationResId)
                } else {
                    throw IllegalArgumentException("Invalid extras to build location tutorial prompt")
                }
            }

            else -> {
                throw IllegalArgumentException("Unsupported animated prompt $promptType")
            }
        }
    }

    companion object {
        private const val ANIMATED_PROMPT_TYPE = 1
        private const val INVALID_RES_ID = 0

        private const val PROMPT_TYPE_KEY = "animation_prompt_type"
        private const val RAW_RES_ID_KEY = "main_animation_raw_res_id"

        /**
         * Throws for any tutorial type that LottieAnimatedPromptView has no animation for.
         */
        fun createExtras(tutorialType: PermissionGate2.TutorialType): Bundle {
            val animationResId =
                LottieAnimatedPromptView.getAnimationResId(tutorialType)
            return Bundle().apply {
                putInt(PROMPT_TYPE_KEY, ANIMATED_PROMPT_TYPE)
                putInt(RAW_RES_ID_KEY, animationResId)
            }
        }
    }
}
