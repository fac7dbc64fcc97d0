package com.dranenor.mobile4.app.dagger;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Dagger qualifier: marks the pooled background executor (several worker threads).
 */
@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface PoolExecutor {
}
