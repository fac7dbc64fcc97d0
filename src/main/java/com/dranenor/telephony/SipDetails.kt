/*
 * Mirrors the platform IMS SIP details as a plain data class; the secondary constructor copies
 * each field across one by one.
 */
package com.dranenor.telephony

import android.telephony.ims.SipDetails as ImsSipDetails

data class SipDetails(
    val method: Int,
    val cSeq: Int,
    val responseCode: Int,
    val responsePhrase: String? = null,
    val reasonHeaderCause: Int,
    val reasonHeaderText: String? = null,
    val callId: String? = null,
) {
    constructor(sipDetails: ImsSipDetails) : this (
        sipDetails.method,
        sipDetails.cSeq,
        sipDetails.responseCode,
        sipDetails.responsePhrase,
        sipDetails.reasonHeaderCause,
        sipDetails.reasonHeaderText,
        sipDetails.callId
    )
}
