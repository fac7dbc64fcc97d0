/*
 * Declares an empty marker annotation that exists only in source.
 */
package com.dranenor.speedtestengine.reporting;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface InternalMarker {};
