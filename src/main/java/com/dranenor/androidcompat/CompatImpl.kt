package com.dranenor.androidcompat

/**
 * Names the class that implements a compat interface by default (for example ImsManagerCompat's
 * ImsManagerCompatImpl).
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class CompatImpl(val defaultImpl: String)
