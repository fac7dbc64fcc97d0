/*
 * Names Long as TimeInMillis; the compiler treats both as the same type.
 */
package com.dranenor.networkstatus.business

typealias TimeInMillis = Long
