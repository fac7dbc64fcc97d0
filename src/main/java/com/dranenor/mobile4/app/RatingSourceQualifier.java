package com.dranenor.mobile4.app;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Dagger qualifier: marks the rating source the app component hands out for the provider-rating screens.
 */
@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface RatingSourceQualifier {
}
