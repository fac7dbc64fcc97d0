/*
 * Confirmation prompt with a title, optional subtitle and confirm resource, plus a Bundle of
 * extras for its view.
 */
package com.dranenor.speedtest.app.userprompt

import android.os.Bundle

class BundlePrompt(val titleRes: Int,
                   val subtitleRes: Int? = null,
                   val confirmRes: Int,
                   val extras: Bundle,
                   handler: UserPromptCompleteHandler) : UserConfirmationPromptBase(handler) {

}
