/*
 * Holds the store product identifiers and maps each to its product type: the one-time ad-free
 * product is in-app, while the yearly ad-free and monthly DD_PRO products are subscriptions.
 */
package com.dranenor.speedtest.purchase.google;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public class PurchaseSkus {

    static final String AD_FREE_SKU = "feature.ad_free";
    static final String AD_FREE_YEARLY_SKU = "feature.ad_free.sub_yr";
    static final String DD_PRO_MONTHLY_SKU = "feature.dd_pro_1.sub_mo";

    /**
     * Source-only marker for values that must be one of the SkuTypeValues constants.
     */
    @Retention(RetentionPolicy.SOURCE)
    @Target({ElementType.METHOD, ElementType.PARAMETER, ElementType.FIELD, ElementType.LOCAL_VARIABLE})
    @interface SkuTypeRef {
    }

    @SkuTypeRef
    static String getSkuType(String sku) {
        // Switching on a null String throws NullPointerException, so sku must not be null.
        switch (sku) {
            case AD_FREE_SKU:
                return SkuTypeValues.IN_APP;
            case AD_FREE_YEARLY_SKU:
            case DD_PRO_MONTHLY_SKU:
                return SkuTypeValues.SUBS;
            default:
                // Unknown identifiers fall back to in-app, so "feature.other" maps to "inapp".
                return SkuTypeValues.IN_APP;
        }
    }

}
