package com.dranenor.speedtest.app.userprompt

import android.os.Bundle

/**
 * A yes/no question: string resource ids for the title, optional subtitle, message and the two
 * buttons; the extras carry the style the view reads.
 */
class UserConfirmationPrompt(
    val title: Int,
    val subTitle: Int?,
    val message: Int,
    val positiveButtonText: Int,
    val negativeButtonText: Int,
    val extras: Bundle,
    handler: UserPromptCompleteHandler
) : UserConfirmationPromptBase(handler)
