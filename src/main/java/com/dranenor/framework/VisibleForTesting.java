package com.dranenor.framework;

/**
 This can be used to indicate that the annotated item was made visible
 for testing purposes.

 You must provide a comment as to why this method is now only visible for testing.
 */
@SuppressWarnings("NonEmptyLineBeforeAnnotation")
public @interface VisibleForTesting {
}
