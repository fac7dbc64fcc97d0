package com.dranenor.speedtest.app.userprompt

import android.text.SpannableString

/**
 * Explains the location and phone permissions before the system asks for them.
 */
class PermissionPrePrompt(
    val positiveButtonText: Int,
    val negativeButtonText: Int,
    val locationText: SpannableString,
    val phoneText: SpannableString,
    handler: UserPromptCompleteHandler
) : UserConfirmationPromptBase(handler)
