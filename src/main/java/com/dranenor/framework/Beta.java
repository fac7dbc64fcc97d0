package com.dranenor.framework;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 Can be applied to public classes, constructors, methods, and constants to indicate that they are
 experimental and/or that they will change or be removed without warning.
 */
@Retention(RetentionPolicy.SOURCE)
@SuppressWarnings("NonEmptyLineBeforeAnnotation")
public @interface Beta {
}
