/*
 * Holds one reverse geocoded address as eighteen final fields, any of which may be null, and
 * supplies the getters, equality, hashing and text form that the AddressReport type declares.
 * Instances come only through a subclass, because the class is abstract and its values enter only
 * through the constructor. The nested Builder gathers the same eighteen values through its setters
 * and, in autoBuild, passes them in constructor order to AutoValue_Status_Location_Address. equals
 * and hashCode cover exactly the same fields, so two reports with matching values act as one key
 * in a map or set. Latitude and longitude are boxed Doubles, so an unknown coordinate stays null
 * rather than becoming 0.0.
 */
package com.dranenor.speedtestengine.reporting.models;

import java.util.List;
import java.util.Objects;

/**
 * Value base of the reverse geocoded address: every part may be null.
 */
abstract class AddressReportValue extends LocationReport.AddressContainer.AddressReport {

    /**
     * Every field is final and assigned once in the constructor with no checks, so any of them may
     * be null, including the list and the error.
     */
    private final String url;
    private final List<String> addressLines;
    private final String adminArea;
    private final String countryCode;
    private final String countryName;
    private final DranenorErrorBase error;
    private final String featureName;
    private final Double latitude;
    private final String locale;
    private final String locality;
    private final Double longitude;
    private final String phone;
    private final String postalCode;
    private final String premises;
    private final String subAdminArea;
    private final String subLocality;
    private final String subThoroughfare;
    private final String thoroughfare;

    /**
     * Stores each argument as given, with no null checks and no copying, so addressLines is the
     * caller's own list instance. Later changes to that list show through getAddressLines, equals
     * and hashCode. The parameters are positional and mostly Strings, so swapping two of them
     * still compiles; callers must pass them in the declared order.
     */
    AddressReportValue(String url, List<String> addressLines, String adminArea, String countryCode, String countryName, DranenorErrorBase error, String featureName, Double latitude, String locale, String locality, Double longitude, String phone, String postalCode, String premises, String subAdminArea, String subLocality, String subThoroughfare, String thoroughfare) {
        this.url = url;
        this.addressLines = addressLines;
        this.adminArea = adminArea;
        this.countryCode = countryCode;
        this.countryName = countryName;
        this.error = error;
        this.featureName = featureName;
        this.latitude = latitude;
        this.locale = locale;
        this.locality = locality;
        this.longitude = longitude;
        this.phone = phone;
        this.postalCode = postalCode;
        this.premises = premises;
        this.subAdminArea = subAdminArea;
        this.subLocality = subLocality;
        this.subThoroughfare = subThoroughfare;
        this.thoroughfare = thoroughfare;
    }

    @Override
    public String getUrl() {
        return url;
    }

    /**
     * Returns the stored list reference, not a copy, so whether callers can change it depends on
     * the list that was passed in.
     */
    @Override
    public List<String> getAddressLines() {
        return addressLines;
    }

    @Override
    public String getAdminArea() {
        return adminArea;
    }

    @Override
    public String getCountryCode() {
        return countryCode;
    }

    @Override
    public String getCountryName() {
        return countryName;
    }

    @Override
    public DranenorErrorBase getError() {
        return error;
    }

    @Override
    public String getFeatureName() {
        return featureName;
    }

    /**
     * Boxed so that a missing coordinate is null; unboxing that null into a double throws
     * NullPointerException.
     */
    @Override
    public Double getLatitude() {
        return latitude;
    }

    @Override
    public String getLocale() {
        return locale;
    }

    @Override
    public String getLocality() {
        return locality;
    }

    @Override
    public Double getLongitude() {
        return longitude;
    }

    @Override
    public String getPhone() {
        return phone;
    }

    @Override
    public String getPostalCode() {
        return postalCode;
    }

    @Override
    public String getPremises() {
        return premises;
    }

    @Override
    public String getSubAdminArea() {
        return subAdminArea;
    }

    @Override
    public String getSubLocality() {
        return subLocality;
    }

    @Override
    public String getSubThoroughfare() {
        return subThoroughfare;
    }

    @Override
    public String getThoroughfare() {
        return thoroughfare;
    }

    /**
     * Accepts any AddressReport, not only this class, and reads the other side through its
     * getters. Another implementation that holds the same eighteen values therefore counts as
     * equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here without a separate
        // check.
        if (!(o instanceof LocationReport.AddressContainer.AddressReport)) {
            return false;
        }
        LocationReport.AddressContainer.AddressReport that = (LocationReport.AddressContainer.AddressReport) o;
        // Objects.equals treats two nulls as equal. For the Double coordinates it uses
        // Double.equals, so 0.0 and -0.0 differ while two NaN values match; the list is compared
        // element by element.
        return Objects.equals(url, that.getUrl())
                && Objects.equals(addressLines, that.getAddressLines())
                && Objects.equals(adminArea, that.getAdminArea())
                && Objects.equals(countryCode, that.getCountryCode())
                && Objects.equals(countryName, that.getCountryName())
                && Objects.equals(error, that.getError())
                && Objects.equals(featureName, that.getFeatureName())
                && Objects.equals(latitude, that.getLatitude())
                && Objects.equals(locale, that.getLocale())
                && Objects.equals(locality, that.getLocality())
                && Objects.equals(longitude, that.getLongitude())
                && Objects.equals(phone, that.getPhone())
                && Objects.equals(postalCode, that.getPostalCode())
                && Objects.equals(premises, that.getPremises())
                && Objects.equals(subAdminArea, that.getSubAdminArea())
                && Objects.equals(subLocality, that.getSubLocality())
                && Objects.equals(subThoroughfare, that.getSubThoroughfare())
                && Objects.equals(thoroughfare, that.getThoroughfare());
    }

    /**
     * Hashes the same eighteen fields that equals compares, so equal reports always get equal hash
     * codes; Objects.hash counts a null as zero.
     */
    @Override
    public int hashCode() {
        return Objects.hash(url, addressLines, adminArea, countryCode, countryName, error, featureName, latitude, locale, locality, longitude, phone, postalCode, premises, subAdminArea, subLocality, subThoroughfare, thoroughfare);
    }

    /**
     * Prints every field, with nulls shown as the text null and the list shown through its own
     * toString, for example addressLines=[a, b].
     */
    @Override
    public String toString() {
        return "Address{"
                + "url=" + url
                + ", addressLines=" + addressLines
                + ", adminArea=" + adminArea
                + ", countryCode=" + countryCode
                + ", countryName=" + countryName
                + ", error=" + error
                + ", featureName=" + featureName
                + ", latitude=" + latitude
                + ", locale=" + locale
                + ", locality=" + locality
                + ", longitude=" + longitude
                + ", phone=" + phone
                + ", postalCode=" + postalCode
                + ", premises=" + premises
                + ", subAdminArea=" + subAdminArea
                + ", subLocality=" + subLocality
                + ", subThoroughfare=" + subThoroughfare
                + ", thoroughfare=" + thoroughfare
                + "}";
    }

    /**
     * A mutable holder for each value until autoBuild runs. A setter that is never called leaves
     * its value null, and calling a setter twice keeps the last value.
     */
    static final class Builder extends LocationReport.AddressContainer.AddressReport.Builder {
        private String url;
        private List<String> addressLines;
        private String adminArea;
        private String countryCode;
        private String countryName;
        private DranenorErrorBase error;
        private String featureName;
        private Double latitude;
        private String locale;
        private String locality;
        private Double longitude;
        private String phone;
        private String postalCode;
        private String premises;
        private String subAdminArea;
        private String subLocality;
        private String subThoroughfare;
        private String thoroughfare;

        @Override
        public LocationReport.AddressContainer.AddressReport.Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        /**
         * Unlike the other setters this one is package-private, so only code in this package can
         * set the address lines.
         */
        @Override
        LocationReport.AddressContainer.AddressReport.Builder setAddressLines(List<String> addressLines) {
            this.addressLines = addressLines;
            return this;
        }

        @Override
        public LocationReport.AddressContainer.AddressReport.Builder setAdminArea(String adminArea) {
            this.adminArea = adminArea;
            return this;
        }

        @Override
        public LocationReport.AddressContainer.AddressReport.Builder setCountryCode(String countryCode) {
            this.countryCode = countryCode;
            return this;
        }

        @Override
        public LocationReport.AddressContainer.AddressReport.Builder setCountryName(String countryName) {
            this.countryName = countryName;
            return this;
        }

        @Override
        public LocationReport.AddressContainer.AddressReport.Builder setError(DranenorErrorBase error) {
            this.error = error;
            return this;
        }

        @Override
        public LocationReport.AddressContainer.AddressReport.Builder setFeatureName(String featureName) {
            this.featureName = featureName;
            return this;
        }

        @Override
        public LocationReport.AddressContainer.AddressReport.Builder setLatitude(Double latitude) {
            this.latitude = latitude;
            return this;
        }

        @Override
        public LocationReport.AddressContainer.AddressReport.Builder setLocale(String locale) {
            this.locale = locale;
            return this;
        }

        @Override
        public LocationReport.AddressContainer.AddressReport.Builder setLocality(String locality) {
            this.locality = locality;
            return this;
        }

        @Override
        public LocationReport.AddressContainer.AddressReport.Builder setLongitude(Double longitude) {
            this.longitude = longitude;
            return this;
        }

        @Override
        public LocationReport.AddressContainer.AddressReport.Builder setPhone(String phone) {
            this.phone = phone;
            return this;
        }

        @Override
        public LocationReport.AddressContainer.AddressReport.Builder setPostalCode(String postalCode) {
            this.postalCode = postalCode;
            return this;
        }

        @Override
        public LocationReport.AddressContainer.AddressReport.Builder setPremises(String premises) {
            this.premises = premises;
            return this;
        }

        @Override
        public LocationReport.AddressContainer.AddressReport.Builder setSubAdminArea(String subAdminArea) {
            this.subAdminArea = subAdminArea;
            return this;
        }

        @Override
        public LocationReport.AddressContainer.AddressReport.Builder setSubLocality(String subLocality) {
            this.subLocality = subLocality;
            return this;
        }

        @Override
        public LocationReport.AddressContainer.AddressReport.Builder setSubThoroughfare(String subThoroughfare) {
            this.subThoroughfare = subThoroughfare;
            return this;
        }

        @Override
        public LocationReport.AddressContainer.AddressReport.Builder setThoroughfare(String thoroughfare) {
            this.thoroughfare = thoroughfare;
            return this;
        }

        /**
         * Passes the current eighteen values in constructor order. The builder keeps its state
         * afterward, so a second call builds another report from the same values, and both reports
         * share the same list reference.
         */
        @Override
        LocationReport.AddressContainer.AddressReport autoBuild() {
            return new AutoValue_Status_Location_Address(url, addressLines, adminArea, countryCode, countryName, error, featureName, latitude, locale, locality, longitude, phone, postalCode, premises, subAdminArea, subLocality, subThoroughfare, thoroughfare);
        }
    }
}
