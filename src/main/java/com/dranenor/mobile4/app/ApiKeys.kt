package com.dranenor.mobile4.app

/**
 * Keys the app hands to outside SDKs. Like the other SDK keys in the app they are placeholders:
 * the real values are not part of the sources.
 */
class ApiKeys {
    /** The app signal the ZDBB mobile tracker identifies this app with. */
    fun getZdbbAppSignal(): String = ZDBB_APP_SIGNAL

    private companion object {
        const val ZDBB_APP_SIGNAL = "YOUR_ZDBB_APP_SIGNAL"
    }
}
