/*
 * Source-retained marker annotation; it leaves no trace in compiled classes and carries no members
 * or values.
 */
package com.dranenor.mobile4.app.analytics

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FUNCTION,
        AnnotationTarget.VALUE_PARAMETER,
        AnnotationTarget.FIELD,
        AnnotationTarget.PROPERTY,
        AnnotationTarget.LOCAL_VARIABLE)
annotation class AnalyticsParamMarker
