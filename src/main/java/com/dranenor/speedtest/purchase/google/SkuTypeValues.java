/*
 * Source-only annotation whose constants name the two store product types, in-app and
 * subscription.
 */
package com.dranenor.speedtest.purchase.google;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SkuTypeValues {
    String IN_APP = "inapp";
    String SUBS = "subs";
}
