/*
 * Holds defaultLogger as this module's internal log outputter value.
 */
package com.dranenor.kmm.framework.log

internal val LOG_OUTPUTTER = defaultLogger
