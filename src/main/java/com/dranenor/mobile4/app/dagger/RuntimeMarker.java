/*
 * Marker annotation with no members, retained at runtime so reflection can see it.
 */
package com.dranenor.mobile4.app.dagger;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface RuntimeMarker {}
