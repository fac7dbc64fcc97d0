// Stand-in for the OneTrust SDK core's UI event handler (the core is not in the tree): the pages
// hand it their consent interactions; the stand-in logs them.
package com.onetrust.otpublishers.headless.Internal.Event

import android.util.Log

class EventHandler {
    fun sendEvent(interaction: String) {
        Log.d("OneTrust", "UI event: $interaction")
    }
}
