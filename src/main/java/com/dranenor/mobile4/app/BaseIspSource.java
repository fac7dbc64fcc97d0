package com.dranenor.mobile4.app;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Dagger qualifier: marks the ISP source built from the connectivity changes and the config (IspManagerImpl), before the app's binding over it.
 */
@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface BaseIspSource {
}
