/*
 * Value class for the registered IMS state, extending ImsRegistrationInfoModel with a required
 * state string, a required transport type and nullable registration attributes. setState and
 * setImsTransportType reject null, build lists whichever of the two is still unset, and the
 * constructor checks both again. equals, hashCode and toString cover the same three values.
 */
package com.dranenor.speedtestengine.reporting.models.telephony.ims;

abstract class ImsRegistrationStateRegisteredReportValue extends ImsRegistrationInfoModel {

    /**
     * state and imsTransportType are checked in the order they are assigned, so when both are null
     * the NullPointerException names state.
     */
    ImsRegistrationStateRegisteredReportValue(
            String state,
            Integer imsTransportType,
            ImsRegistrationAttributesReport attributes) {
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

    /**
     * state() has package access, so only code in this package reads it, including equals when it
     * calls it on the other object.
     */
    @Override
    String state() {
        return state;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares against any ImsRegistrationInfoModel, not just this class, so two different
        // subclasses with the same state, transport type and attributes are equal.
        if (o instanceof ImsRegistrationInfoModel) {
            ImsRegistrationInfoModel that = (ImsRegistrationInfoModel) o;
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
        // Uses the same field order as equals. With state hash S, imsTransportType 1 (an Integer
        // hashes to its value) and no attributes, h = ((((1000003 ^ S) * 1000003) ^ 1) * 1000003)
        // ^ 0 in wrapped int arithmetic.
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
        // The label drops the Value suffix, for example
        // ImsRegistrationStateRegisteredReport{state=..., imsTransportType=1, attributes=null}
        // when attributes was never set.
        return "ImsRegistrationStateRegisteredReport{"
                + "state=" + state + ", "
                + "imsTransportType=" + imsTransportType + ", "
                + "attributes=" + attributes
                + "}";
    }

    static class Builder extends ImsRegistrationInfoModel.Builder {
        private String state;
        private Integer imsTransportType;
        private ImsRegistrationAttributesReport attributes;

        @Override
        public ImsRegistrationInfoModel.Builder setState(String state) {
            if (state == null) {
                throw new NullPointerException("Null state");
            }
            this.state = state;
            return this;
        }
        @Override
        public ImsRegistrationInfoModel.Builder setImsTransportType(Integer imsTransportType) {
            if (imsTransportType == null) {
                throw new NullPointerException("Null imsTransportType");
            }
            this.imsTransportType = imsTransportType;
            return this;
        }
        @Override
        public ImsRegistrationInfoModel.Builder setAttributes(ImsRegistrationAttributesReport attributes) {
            this.attributes = attributes;
            return this;
        }
        @Override
        public ImsRegistrationInfoModel build() {
            // If neither required setter ran, the message reads 'Missing required properties:
            // state imsTransportType', because each name brings its own leading space.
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
            return new AutoValue_ImsRegistrationStateRegisteredReport(
                    this.state,
                    this.imsTransportType,
                    this.attributes);
        }
    }
}
