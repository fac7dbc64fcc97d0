/*
 * Immutable locale report holding a source class ("class" in JSON), a default locale ("default")
 * and a list of available locale strings, all non-null. The nested Builder rejects null in each
 * setter, and build constructs AutoValue_LocaleReport only once all three are set. Equality
 * accepts any LocaleReport whose three getters return equal values.
 */
package com.dranenor.speedtestengine.reporting.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class LocaleReport2 extends LocaleReport {
    private final String sourceClass;
    private final String defaultLocale;
    private final List<String> available;

    /**
     * Each null argument throws NullPointerException naming its field; the list reference is
     * stored as given.
     */
    LocaleReport2(String sourceClass, String defaultLocale, List<String> available) {
        if (sourceClass == null) {
            throw new NullPointerException("Null sourceClass");
        }
        this.sourceClass = sourceClass;
        if (defaultLocale == null) {
            throw new NullPointerException("Null defaultLocale");
        }
        this.defaultLocale = defaultLocale;
        if (available == null) {
            throw new NullPointerException("Null available");
        }
        this.available = available;
    }

    @Override
    @SerializedName("class")
    public String getSourceClass() {
        return sourceClass;
    }

    @Override
    public List<String> getAvailable() {
        return available;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof LocaleReport) {
            LocaleReport that = (LocaleReport) o;
            // The available lists must match in both content and order, because List.equals
            // compares element by element.
            return sourceClass.equals(that.getSourceClass())
                    && defaultLocale.equals(that.getDefaultLocale())
                    && available.equals(that.getAvailable());
        }
        return false;
    }

    @Override
    @SerializedName("default")
    public String getDefaultLocale() {
        return defaultLocale;
    }

    @Override
    public int hashCode() {
        // Folds sourceClass, defaultLocale and the list hash in turn with the multiplier 1000003,
        // so reports equal under equals hash alike.
        int h = (sourceClass.hashCode() ^ 1000003) * 1000003;
        h ^= defaultLocale.hashCode();
        h *= 1000003;
        h ^= available.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "LocaleReport{sourceClass=" + sourceClass + ", defaultLocale=" + defaultLocale + ", available="
                + available + "}";
    }

    /**
     * Fields start null and stay null until their setters run; build relies on that to find
     * missing values.
     */
    static class Builder extends LocaleReport.LocaleReportBuilder {
        private String sourceClass;
        private String defaultLocale;
        private List<String> available;

        @Override
        public LocaleReport.LocaleReportBuilder setLocales(List<String> locales) {
            if (locales == null) {
                throw new NullPointerException("Null available");
            }
            this.available = locales;
            return this;
        }

        @Override
        public LocaleReport build() {
            // Example: with only sourceClass and defaultLocale set, build throws
            // IllegalStateException "Missing required properties: available".
            if (sourceClass != null && defaultLocale != null && available != null) {
                return new AutoValue_LocaleReport(sourceClass, defaultLocale, available);
            }
            StringBuilder missing = new StringBuilder();
            if (sourceClass == null) {
                missing.append(" sourceClass");
            }
            if (defaultLocale == null) {
                missing.append(" defaultLocale");
            }
            if (available == null) {
                missing.append(" available");
            }
            throw new IllegalStateException("Missing required properties:" + missing);
        }

        @Override
        public LocaleReport.LocaleReportBuilder setDefaultLocale(String defaultLocale) {
            if (defaultLocale == null) {
                throw new NullPointerException("Null defaultLocale");
            }
            this.defaultLocale = defaultLocale;
            return this;
        }

        @Override
        public LocaleReport.LocaleReportBuilder setSourceClass(String sourceClass) {
            if (sourceClass == null) {
                throw new NullPointerException("Null sourceClass");
            }
            this.sourceClass = sourceClass;
            return this;
        }
    }
}
