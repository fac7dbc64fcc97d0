/*
 * Holds the IMS registration transport type, attribute flags, feature tags and optional SIP
 * details.
 */
package com.dranenor.telephony

data class ImsRegistrationAttributes(
    val imsTransportType: Int,
    val attributeFlags: Int,
    var featureTags: Set<String>,
    var sipDetails: SipDetails? = null
)
