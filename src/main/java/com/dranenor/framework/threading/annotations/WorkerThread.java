package com.dranenor.framework.threading.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Denotes that the annotated method or constructor should only be called on (or within) the app's worker thread of execution.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface WorkerThread
{
	
}
