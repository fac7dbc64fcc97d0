package com.dranenor.mobile4.screens.main.sidemenu.results.video.details

import android.app.Activity

/**
 * What the video result's detail page asks for: delete (after a confirmation), share, and the end
 * of a share flow once its intent was launched or its error shown
 * ([VideoResultDetailsUserIntentImpl]).
 */
interface VideoResultDetailsUserIntent {
    fun deleteResult(resultGuid: String)

    fun shareResult(activity: Activity, resultGuid: String)

    fun onResultShared(guid: String)

    fun onResultShareErrorShown(guid: String)
}
