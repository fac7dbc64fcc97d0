/*
 * Value implementation of RcsUceAdapterReport with a required source class and a nullable
 * UCE-setting flag. Its Builder rejects a null source class at the setter and again at build, and
 * the constructor checks it once more. equals, hashCode and toString cover both values.
 */
package com.dranenor.speedtestengine.reporting.models.telephony.ims;

import com.google.gson.annotations.SerializedName;

abstract class RcsUceAdapterReportValue extends RcsUceAdapterReport {

    RcsUceAdapterReportValue(
            String sourceClass,
            Boolean isUceSettingEnabled) {

        // Only sourceClass is checked; isUceSettingEnabled stays null when the flag was never set
        // on the builder.
        if (sourceClass == null) {
            throw new NullPointerException("Null sourceClass");
        }
        this.sourceClass = sourceClass;
        this.isUceSettingEnabled = isUceSettingEnabled;
    }

    private final String sourceClass;
    private final Boolean isUceSettingEnabled;

    @Override
    @SerializedName("class")
    public String sourceClass() {
        return sourceClass;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any RcsUceAdapterReport with the same source class and the same flag, including both
        // flags null, is equal.
        if (o instanceof RcsUceAdapterReport) {
            RcsUceAdapterReport that = (RcsUceAdapterReport) o;
            return (this.sourceClass.equals(that.sourceClass()))
                    && (this.isUceSettingEnabled == null ? that.isUceSettingEnabled() == null : this.isUceSettingEnabled.equals(that.isUceSettingEnabled()));
        }
        return false;
    }

    @Override
    public Boolean isUceSettingEnabled() {
        return isUceSettingEnabled;
    }

    @Override
    public int hashCode() {
        // A null flag adds 0; otherwise Boolean's hash is XORed in, 1231 for true and 1237 for
        // false. With source class hash S, a true flag gives ((1000003 ^ S) * 1000003) ^ 1231.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= sourceClass.hashCode();
        h$ *= 1000003;
        h$ ^= (isUceSettingEnabled == null) ? 0 : this.isUceSettingEnabled.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        return "RcsUceAdapterReport{"
                + "sourceClass=" + sourceClass + ", "
                + "isUceSettingEnabled=" + isUceSettingEnabled
                + "}";
    }

    static class Builder extends RcsUceAdapterReport.Builder {
        private String sourceClass;
        private Boolean isUceSettingEnabled;
        @Override
        public RcsUceAdapterReport.Builder setUceSettingEnabled(Boolean isUceSettingEnabled) {
            this.isUceSettingEnabled = isUceSettingEnabled;
            return this;
        }
        @Override
        public RcsUceAdapterReport build() {
            // Fails with 'Missing required properties: sourceClass' if setSourceClass never ran,
            // even when the flag was set.
            String missing = "";
            if (this.sourceClass == null) {
                missing += " sourceClass";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_RcsUceAdapterReport(
                    this.sourceClass,
                    this.isUceSettingEnabled);
        }
        @Override
        public RcsUceAdapterReport.Builder setSourceClass(String sourceClass) {
            if (sourceClass == null) {
                throw new NullPointerException("Null sourceClass");
            }
            this.sourceClass = sourceClass;
            return this;
        }
    }
}
