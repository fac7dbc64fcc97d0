/*
 * Marker annotation with no members and no declared retention.
 */
package com.dranenor.framework;

@SuppressWarnings("NonEmptyLineBeforeAnnotation")
public @interface Stable {
}
