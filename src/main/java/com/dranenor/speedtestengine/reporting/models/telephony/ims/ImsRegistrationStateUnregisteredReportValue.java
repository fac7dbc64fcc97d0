/*
 * Value class for the unregistered IMS state, extending ImsRegistrationFailureModel with a
 * required state string and a required ImsReasonInfoModel and no transport type. The constructor,
 * both setters and build each reject a missing value, so equals, hashCode and toString read both
 * fields without null checks.
 */
package com.dranenor.speedtestengine.reporting.models.telephony.ims;

abstract class ImsRegistrationStateUnregisteredReportValue extends ImsRegistrationFailureModel {

    ImsRegistrationStateUnregisteredReportValue(
            String state,
            ImsReasonInfoModel info) {

        // state is checked first, so a call with both arguments null reports state.
        if (state == null) {
            throw new NullPointerException("Null state");
        }
        this.state = state;
        if (info == null) {
            throw new NullPointerException("Null info");
        }
        this.info = info;
    }

    private final String state;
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
        // Any ImsRegistrationFailureModel with the same state and info is equal, regardless of
        // concrete class.
        if (o instanceof ImsRegistrationFailureModel) {
            ImsRegistrationFailureModel that = (ImsRegistrationFailureModel) o;
            return (this.state.equals(that.state()))
                    && (this.info.equals(that.info()));
        }
        return false;
    }

    @Override
    public ImsReasonInfoModel info() {
        return info;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= state.hashCode();
        h$ *= 1000003;
        h$ ^= info.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        // Prints, for example, ImsRegistrationStateUnregisteredReport{state=..., info=...}, with
        // info rendered by its own toString.
        return "ImsRegistrationStateUnregisteredReport{"
                + "state=" + state + ", "
                + "info=" + info
                + "}";
    }

    static class Builder extends ImsRegistrationFailureModel.Builder {
        private String state;
        private ImsReasonInfoModel info;

        @Override
        public ImsRegistrationFailureModel.Builder setState(String state) {
            if (state == null) {
                throw new NullPointerException("Null state");
            }
            this.state = state;
            return this;
        }
        @Override
        public ImsRegistrationFailureModel.Builder setInfo(ImsReasonInfoModel info) {
            if (info == null) {
                throw new NullPointerException("Null info");
            }
            this.info = info;
            return this;
        }
        @Override
        public ImsRegistrationFailureModel build() {
            // A builder with neither setter called fails with 'Missing required properties: state
            // info'.
            String missing = "";
            if (this.state == null) {
                missing += " state";
            }
            if (this.info == null) {
                missing += " info";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_ImsRegistrationStateUnregisteredReport(
                    this.state,
                    this.info);
        }
    }
}
