package com.dranenor.mobile4.app.analytics

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
* Marker annotation to be used on only source code.
*/
@Retention(AnnotationRetention.SOURCE)
@Target(
        AnnotationTarget.FUNCTION,
        AnnotationTarget.VALUE_PARAMETER,
        AnnotationTarget.FIELD,
        AnnotationTarget.PROPERTY,
        AnnotationTarget.LOCAL_VARIABLE
)
/**
 * Visible only inside this module. SOURCE retention keeps it out of class files, so reflection
 * cannot see it.
 */
internal annotation class AnalyticsInternalMarker
