package com.dranenor.kmm.framework.threading.annotations

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented

/**
 * # Threading
 *
 * Annotate code with this annotation in order to provide developers
 * with some insight into the intended threading policy of the element.
 *
 * [value]: the label of the thread the element is meant to run on.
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
 * SOURCE retention drops this annotation at compile time. The label is visible only in source and
 * enforces nothing about which thread runs the element.
 */
annotation class ThreadLabel(val value: String = "")
