package com.dranenor.framework;

/**
 Marks code that does not meet the stable standard, such as quick workarounds
 that should only be used in very specific and aware circumstances.
 */
@SuppressWarnings("NonEmptyLineBeforeAnnotation")
public @interface Unsafe {
}
