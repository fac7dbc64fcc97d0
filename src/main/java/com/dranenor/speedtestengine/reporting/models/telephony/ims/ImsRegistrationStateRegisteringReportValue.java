/*
 * Value class for the registering IMS state, built the same way as the registered one but
 * extending ImsRegistrationInfoCopyModel, so its Builder, equals and build work against that base
 * type. It holds a required state string, a required transport type and nullable attributes. The
 * setters reject null for the two required values, and build lists any that were left unset.
 */
package com.dranenor.speedtestengine.reporting.models.telephony.ims;

abstract class ImsRegistrationStateRegisteringReportValue extends ImsRegistrationInfoCopyModel {

    ImsRegistrationStateRegisteringReportValue(
            String state,
            Integer imsTransportType,
            ImsRegistrationAttributesReport attributes) {

        // Null state is checked before imsTransportType is looked at, so a call with both null
        // reports state first.
        if (state == null) {
            throw new NullPointerException("Null state");
        }
        this.state = state;
        if (imsTransportType == null) {
            throw new NullPointerException("Null imsTransportType");
        }
        this.imsTransportType = imsTransportType;
        this.attributes = attributes;
    }

    private final String state;
    private final Integer imsTransportType;
    private final ImsRegistrationAttributesReport attributes;

    @Override
    String state() {
        return state;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matches any ImsRegistrationInfoCopyModel whose state and transport type are equal and
        // whose attributes are equal or both null; the concrete class is not compared.
        if (o instanceof ImsRegistrationInfoCopyModel) {
            ImsRegistrationInfoCopyModel that = (ImsRegistrationInfoCopyModel) o;
            return (this.state.equals(that.state()))
                    && (this.imsTransportType.equals(that.imsTransportType()))
                    && (this.attributes == null ? that.attributes() == null : this.attributes.equals(that.attributes()));
        }
        return false;
    }

    @Override
    public ImsRegistrationAttributesReport attributes() {
        return attributes;
    }

    @Override
    public Integer imsTransportType() {
        return imsTransportType;
    }

    @Override
    public int hashCode() {
        // Hashes the fields in the order equals reads them, so equal reports hash alike. With
        // state hash S, transport hash T and null attributes, h = (((1000003 ^ S) * 1000003) ^ T)
        // * 1000003, since the null adds 0 after the last multiply.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= state.hashCode();
        h$ *= 1000003;
        h$ ^= imsTransportType.hashCode();
        h$ *= 1000003;
        h$ ^= (attributes == null) ? 0 : this.attributes.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        return "ImsRegistrationStateRegisteringReport{"
                + "state=" + state + ", "
                + "imsTransportType=" + imsTransportType + ", "
                + "attributes=" + attributes
                + "}";
    }

    static class Builder extends ImsRegistrationInfoCopyModel.Builder {
        private String state;
        private Integer imsTransportType;
        private ImsRegistrationAttributesReport attributes;

        /**
         * Fails at the call on null, so state can only be unset at build time if this method was
         * never called.
         */
        @Override
        public ImsRegistrationInfoCopyModel.Builder setState(String state) {
            if (state == null) {
                throw new NullPointerException("Null state");
            }
            this.state = state;
            return this;
        }
        @Override
        public ImsRegistrationInfoCopyModel.Builder setImsTransportType(Integer imsTransportType) {
            if (imsTransportType == null) {
                throw new NullPointerException("Null imsTransportType");
            }
            this.imsTransportType = imsTransportType;
            return this;
        }
        @Override
        public ImsRegistrationInfoCopyModel.Builder setAttributes(ImsRegistrationAttributesReport attributes) {
            this.attributes = attributes;
            return this;
        }
        @Override
        public ImsRegistrationInfoCopyModel build() {
            // With only setState called, build throws IllegalStateException with 'Missing required
            // properties: imsTransportType'.
            String missing = "";
            if (this.state == null) {
                missing += " state";
            }
            if (this.imsTransportType == null) {
                missing += " imsTransportType";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_ImsRegistrationStateRegisteringReport(
                    this.state,
                    this.imsTransportType,
                    this.attributes);
        }
    }
}
