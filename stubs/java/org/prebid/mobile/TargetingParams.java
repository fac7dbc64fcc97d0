// Stands in for the Prebid Mobile SDK's TargetingParams (not served here): keeps the global
// targeting values it is given; no request ever carries them.
package org.prebid.mobile;

public final class TargetingParams {

    private static Boolean subjectToGdpr;
    private static String bundleName;
    private static String domain;
    private static String publisherName;
    private static String storeUrl;
    private static boolean appSupportsPrivacyConsent;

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
}
