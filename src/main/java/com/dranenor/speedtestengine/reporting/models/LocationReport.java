/*
 * Converts Android Address values and reverse-geocoding results into immutable AddressReport
 * values. geocode asks a Geocoder for one result and converts the first one. It turns IOException
 * and IllegalArgumentException into an error-only report and returns null when no address comes
 * back. The abstract Builder gathers non-null address lines itself and hands them to
 * setAddressLines only at build time. LocationReport and AddressContainer serve only to nest
 * AddressReport.
 */
package com.dranenor.speedtestengine.reporting.models;

import android.location.Address;
import android.location.Geocoder;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.dranenor.framework.Provider;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public abstract class LocationReport {

    public static abstract class AddressContainer extends ReportBase {

        public static abstract class AddressReport extends ReportBase {

            private static final int VERSION = 1;

            public static TypeAdapter<AddressReport> typeAdapter(Gson gson) {
                return new AutoValue_Status_Location_Address.GsonTypeAdapter(gson);
            }

            public static Builder builder() {
                return new AddressReportValue.Builder();
            }

            /**
             * Converts an android {@link Address} instance into our internal model.
             */
            public static AddressReport fromAddress(Address address) {
                // A null address gives a null report, not an empty one.
                if (address == null) {
                    return null;
                }

                Builder builder = AddressReport.builder();
                for (int i = 0; i <= address.getMaxAddressLineIndex(); ++i) {
                    builder.addAddressLine(address.getAddressLine(i));
                }

                return builder
                    .setAdminArea(address.getAdminArea())
                    .setCountryCode(address.getCountryCode())
                    .setCountryName(address.getCountryName())
                    .setFeatureName(address.getFeatureName())
                    .setLatitude(address.hasLatitude() ? Double.valueOf(address.getLatitude()) : null)
                    .setLongitude(address.hasLongitude() ? Double.valueOf(address.getLongitude()) : null)
                    .setLocale(address.getLocale() == null ? null : String.valueOf(address.getLocale()))
                    .setLocality(address.getLocality())
                    .setSubLocality(address.getSubLocality())
                    .setPhone(address.getPhone())
                    .setPostalCode(address.getPostalCode())
                    .setPremises(address.getPremises())
                    .setSubAdminArea(address.getSubAdminArea())
                    .setThoroughfare(address.getThoroughfare())
                    .setSubThoroughfare(address.getSubThoroughfare())
                    .setUrl(address.getUrl())
                    .build();
            }

            /**
             * Creates an address report that carries only the given error.
             */
            public static AddressReport fromError(Throwable e) {
                // Uses autoBuild directly, skipping build, so setAddressLines is never called on
                // this path.
                return AddressReport.builder().setError(DranenorErrorBase.fromThrowable(e)).autoBuild();
            }

            /**
             * Reverse geocodes the coordinates and converts the first result, or returns an error
             * report when the geocoder fails.
             */
            static AddressReport geocode(Geocoder geocoder, double latitude, double longitude) {
                try {
                    // Asks for at most one result, and only index 0 is used.
                    List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
                    if (addresses != null && !addresses.isEmpty()) {
                        return fromAddress(addresses.get(0));
                    }
                } catch (IOException e) {
                    return fromError(e);
                } catch (IllegalArgumentException e) {
                    return fromError(e);
                }
                // Reached when the geocoder returns null or an empty list; the caller gets null,
                // not an error report.
                return null;
            }

            public static AddressReport geocodeWithProvider(
                Provider<Geocoder> geocoderProvider,
                double latitude,
                double longitude) {

                // A Geocoder is taken from the provider on every call.
                return geocode(geocoderProvider.get(), latitude, longitude);
            }

            public abstract String getUrl();

            public abstract List<String> getAddressLines();

            public abstract String getAdminArea();

            public abstract String getCountryCode();

            public abstract String getCountryName();

            public abstract DranenorErrorBase getError();

            public abstract String getFeatureName();

            public abstract Double getLatitude();

            public abstract String getLocale();

            public abstract String getLocality();

            public abstract Double getLongitude();

            public abstract String getPhone();

            public abstract String getPostalCode();

            public abstract String getPremises();

            public abstract String getSubAdminArea();

            public abstract String getSubLocality();

            public abstract String getSubThoroughfare();

            public abstract String getThoroughfare();

            public abstract static class Builder {

                /**
                 * Lines accumulate across addAddressLine calls; the capacity of 2 is only an
                 * initial size.
                 */
                private final List<String> addressLines = new ArrayList<>(2);

                public Builder addAddressLine(String addressLine) {
                    if (addressLine != null) {
                        addressLines.add(addressLine);
                    }
                    return this;
                }

                public AddressReport build() {
                    // An empty line list is passed as null, so a report without lines has a null
                    // getAddressLines, not an empty list.
                    return setAddressLines(addressLines.isEmpty() ? null : addressLines).autoBuild();
                }

                /**
                 * @param addressLines list of formatted address lines
                 */
                abstract Builder setAddressLines(List<String> addressLines);
                public abstract Builder setAdminArea(String adminArea);
                abstract AddressReport autoBuild();
                public abstract Builder setCountryCode(String countryCode);
                public abstract Builder setCountryName(String countryName);
                public abstract Builder setError(DranenorErrorBase error);
                public abstract Builder setFeatureName(String featureName);
                public abstract Builder setLatitude(Double latitude);
                public abstract Builder setLocale(String locale);
                public abstract Builder setLocality(String locality);
                public abstract Builder setLongitude(Double longitude);
                public abstract Builder setPhone(String phone);
                public abstract Builder setPostalCode(String postalCode);
                public abstract Builder setPremises(String premises);
                public abstract Builder setSubAdminArea(String subAdminArea);
                public abstract Builder setSubLocality(String subLocality);
                public abstract Builder setSubThoroughfare(String subThoroughfare);
                public abstract Builder setThoroughfare(String thoroughfare);
                public abstract Builder setUrl(String url);
            }
        }
    }
}
