package com.dranenor.androidcompat

/**
 * Marks a class that is kept visible because it is reached by reflection; it has no effect on the
 * code.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class VisibleForReflection
