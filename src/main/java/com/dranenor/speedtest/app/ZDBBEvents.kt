package com.dranenor.speedtest.app

import org.apache.http.NameValuePair

/**
 * Passes finished speed tests to the ZDBB tracker, as far as the user's consent allows.
 */
interface ZDBBEvents {
    /** Starts following the ZDBB consent flag. */
    fun initialize()

    /** One finished test's report values (the device id already stripped by the caller). */
    fun speedTestsComplete(data: List<NameValuePair>)
}
