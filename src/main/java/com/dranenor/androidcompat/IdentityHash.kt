package com.dranenor.androidcompat

/** The identity hash of an object (System.identityHashCode), for holders hashed by reference. */
internal fun Any.identityHash(): Int = System.identityHashCode(this)
