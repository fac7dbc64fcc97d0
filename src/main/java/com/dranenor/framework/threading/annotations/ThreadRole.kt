package com.dranenor.framework.threading.annotations

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented

/**
 * Names the thread role the annotated element is meant to run with.
 * Source-only, for developers' reference.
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
 * SOURCE retention means the compiler discards this annotation, so no runtime code or reflection
 * can read value.
 */
annotation class ThreadRole(val value: String = "")
