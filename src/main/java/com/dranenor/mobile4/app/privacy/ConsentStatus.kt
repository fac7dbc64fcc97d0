/*
 * Three consent outcomes, each carrying the lowercase string sent for reporting.
 */
package com.dranenor.mobile4.app.privacy

enum class ConsentStatus(val value: String) {
    UNDETERMINED("undetermined"),
    REJECTED("rejected"),
    CONSENTED("consented")
}
