/*
 * Defines an annotation with no members that is kept at runtime, so reflection can read it.
 */
package com.dranenor.mobile4.app;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface ApplicationScope {
}
