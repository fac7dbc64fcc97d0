package com.dranenor.androidcompat

import java.util.concurrent.atomic.AtomicBoolean

/**
 * One flag per hidden ServiceState member that ServiceStateKt reads by reflection: set once a
 * lookup has failed, so that later calls return null without trying again.
 */
internal object ServiceStateFlags {
    val dataRegState = AtomicBoolean(false)
    val dataRoamingType = AtomicBoolean(false)
    val isDataRoamingFromRegistration = AtomicBoolean(false)
    val isEmergencyOnly = AtomicBoolean(false)
    val isIwlanPreferred = AtomicBoolean(false)
    val isUsingCarrierAggregation = AtomicBoolean(false)
    val lteEarfcnRsrpBoost = AtomicBoolean(false)
    val nrFrequencyRange = AtomicBoolean(false)
    val nrState = AtomicBoolean(false)
    val nrStatus = AtomicBoolean(false)
    val operatorAlphaLongRaw = AtomicBoolean(false)
    val operatorAlphaShortRaw = AtomicBoolean(false)
    val rilDataRadioTechnology = AtomicBoolean(false)
    val rilVoiceRadioTechnology = AtomicBoolean(false)
    val voiceRoamingType = AtomicBoolean(false)
}
