package com.dranenor.speedtestengine.reporting

import android.telephony.ims.ImsException

/**
 * The log line for an ImsException met while reading IMS state: its code, as the monitors log it.
 */
object ImsExceptionFormatter {
    fun format(e: ImsException): String = "ImsException: ${e.code}"
}
