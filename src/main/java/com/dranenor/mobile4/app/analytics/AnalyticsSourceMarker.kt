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
 * SOURCE retention keeps this out of class files, so runtime reflection cannot see it.
 */
annotation class AnalyticsSourceMarker
