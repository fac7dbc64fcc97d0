package com.dranenor.kmm.framework.threading.annotations

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented

/**
 * # Threading
 *
 * Annotate code with this annotation in order to provide developers
 * with some insight into the intended threading policy of the element.
 */

@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.CLASS,
    AnnotationTarget.PROPERTY,
    AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY_GETTER,
    AnnotationTarget.PROPERTY_SETTER,
    AnnotationTarget.TYPE,
    AnnotationTarget.EXPRESSION
)
/**
 * It carries no value and has SOURCE retention, so it only marks code for readers. The compiler
 * drops it.
 */
annotation class ThreadMarker
