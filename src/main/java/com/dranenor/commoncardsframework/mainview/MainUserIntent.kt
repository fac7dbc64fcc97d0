/*
 * User actions on the main screen, each one a separate callback.
 */
package com.dranenor.commoncardsframework.mainview

interface MainUserIntent {
    fun onClosePressed()
    fun onSharePressed()
    fun onDialogDismissed()
    fun onPersonalBestSharePressed()
}
