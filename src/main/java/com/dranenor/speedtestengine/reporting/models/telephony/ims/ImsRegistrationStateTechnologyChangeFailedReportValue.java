/*
 * Value class for a failed IMS technology change, extending ImsRegistrationErrorModel with a state
 * string, a transport type and an ImsReasonInfoModel, all three required. Unlike the registered
 * and registering values nothing here may be null: the constructor, each setter and build all
 * reject a missing value. Because of that, equals and hashCode call methods on every field without
 * null checks.
 */
package com.dranenor.speedtestengine.reporting.models.telephony.ims;

abstract class ImsRegistrationStateTechnologyChangeFailedReportValue extends ImsRegistrationErrorModel {

    ImsRegistrationStateTechnologyChangeFailedReportValue(
            String state,
            Integer imsTransportType,
            ImsReasonInfoModel info) {

        // The three checks run in field order, so with several nulls the exception names the first
        // of state, imsTransportType and info.
        if (state == null) {
            throw new NullPointerException("Null state");
        }
        this.state = state;
        if (imsTransportType == null) {
            throw new NullPointerException("Null imsTransportType");
        }
        this.imsTransportType = imsTransportType;
        if (info == null) {
            throw new NullPointerException("Null info");
        }
        this.info = info;
    }

    private final String state;
    private final Integer imsTransportType;
    private final ImsReasonInfoModel info;

    @Override
    String state() {
        return state;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any ImsRegistrationErrorModel with equal state, transport type and info is equal. Plain
        // equals calls are enough because all three fields are known to be non-null.
        if (o instanceof ImsRegistrationErrorModel) {
            ImsRegistrationErrorModel that = (ImsRegistrationErrorModel) o;
            return (this.state.equals(that.state()))
                    && (this.imsTransportType.equals(that.imsTransportType()))
                    && (this.info.equals(that.info()));
        }
        return false;
    }

    @Override
    public Integer imsTransportType() {
        return imsTransportType;
    }

    @Override
    public ImsReasonInfoModel info() {
        return info;
    }

    @Override
    public int hashCode() {
        // No null branches are needed. With state hash S, transport hash T and info hash I, the
        // result is ((((1000003 ^ S) * 1000003) ^ T) * 1000003) ^ I, wrapped to int.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= state.hashCode();
        h$ *= 1000003;
        h$ ^= imsTransportType.hashCode();
        h$ *= 1000003;
        h$ ^= info.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        return "ImsRegistrationStateTechnologyChangeFailedReport{"
                + "state=" + state + ", "
                + "imsTransportType=" + imsTransportType + ", "
                + "info=" + info
                + "}";
    }

    static class Builder extends ImsRegistrationErrorModel.Builder {
        private String state;
        private Integer imsTransportType;
        private ImsReasonInfoModel info;

        @Override
        public ImsRegistrationErrorModel.Builder setState(String state) {
            if (state == null) {
                throw new NullPointerException("Null state");
            }
            this.state = state;
            return this;
        }
        @Override
        public ImsRegistrationErrorModel.Builder setImsTransportType(Integer imsTransportType) {
            if (imsTransportType == null) {
                throw new NullPointerException("Null imsTransportType");
            }
            this.imsTransportType = imsTransportType;
            return this;
        }
        @Override
        public ImsRegistrationErrorModel.Builder setInfo(ImsReasonInfoModel info) {
            if (info == null) {
                throw new NullPointerException("Null info");
            }
            this.info = info;
            return this;
        }
        @Override
        public ImsRegistrationErrorModel build() {
            // Checks all three and reports every missing one at once; a builder with only setInfo
            // called fails with 'Missing required properties: state imsTransportType'.
            String missing = "";
            if (this.state == null) {
                missing += " state";
            }
            if (this.imsTransportType == null) {
                missing += " imsTransportType";
            }
            if (this.info == null) {
                missing += " info";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_ImsRegistrationStateTechnologyChangeFailedReport(
                    this.state,
                    this.imsTransportType,
                    this.info);
        }
    }
}
