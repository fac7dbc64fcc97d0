// Stands in for the Prebid Mobile SDK's TargetingParams (not served here): keeps the global
// targeting values it is given; no request ever carries them.
package org.prebid.mobile;

/**
 * The SDK's class also has getters for these values; this stub has none, so nothing can read them
 * back.
 */
public final class TargetingParams {

    private static Boolean subjectToGdpr;
    private static String bundleName;
    private static String domain;
    private static String publisherName;
    private static String storeUrl;
    private static boolean appSupportsPrivacyConsent;
    private static String appCategories;
    private static String omidPartnerName;
    private static String omidPartnerVersion;
    private static String globalOrtbConfig;

    private TargetingParams() {
    }

    public static void setSubjectToGdpr(Boolean subject) {
        subjectToGdpr = subject;
    }


    public static void setBundleName(String name) {
        bundleName = name;
    }


    public static void setDomain(String value) {
        domain = value;
    }

    public static void setPublisherName(String name) {
        publisherName = name;
    }

    public static void setStoreUrl(String url) {
        storeUrl = url;
    }

    public static void setAppSupportsPrivacyConsent(boolean supports) {
        appSupportsPrivacyConsent = supports;
    }

    public static void setAppCategories(String categories) {
        appCategories = categories;
    }

    public static void setOmidPartnerName(String name) {
        omidPartnerName = name;
    }

    public static void setOmidPartnerVersion(String version) {
        omidPartnerVersion = version;
    }

    public static void setGlobalOrtbConfig(String ortbConfig) {
        globalOrtbConfig = ortbConfig;
    }
}
