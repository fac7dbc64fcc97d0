/*
 * Confirmation prompt with a title, optional subtitle, and confirm, reject and dismiss resources,
 * plus extras such as the prompt style.
 */
package com.dranenor.speedtest.app.userprompt

import android.os.Bundle

class StyledPrompt(val titleRes: Int,
                   val subtitleRes: Int? = null,
                   val confirmRes: Int,
                   val rejectRes: Int,
                   val dismissRes: Int,
                   val extras: Bundle,
                   handler: UserPromptCompleteHandler) : UserConfirmationPromptBase(handler) {

}
