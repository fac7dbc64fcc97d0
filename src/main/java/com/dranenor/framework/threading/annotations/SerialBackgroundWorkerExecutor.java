package com.dranenor.framework.threading.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Dagger qualifier: marks the single background worker that runs work one task at a time, in order.
 */
@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface SerialBackgroundWorkerExecutor {
}
