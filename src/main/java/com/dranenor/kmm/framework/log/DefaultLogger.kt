package com.dranenor.kmm.framework.log

/**
 * The platform log output on Android.
 */
internal val defaultLogger: LogOutputter = AndroidLogOutputter()
