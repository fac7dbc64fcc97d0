package com.dranenor.framework;

/**
 Can be used to indicate that the annotated item was made available
 in a preview setting and may be changed or removed in the future.

 You must provide a comment as to why this method is now public
 and how/when it may change.
 */
@SuppressWarnings("NonEmptyLineBeforeAnnotation")
public @interface Preview {
}
