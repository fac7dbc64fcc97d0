package com.dranenor.mobile4.app.analytics

/**
 * An event's parameters from alternating keys and values (the form [paramsOf] builds), for the
 * callers that name it toEventMap.
 */
fun toEventMap(vararg keysAndValues: String): Map<String, String> = paramsOf(*keysAndValues)
