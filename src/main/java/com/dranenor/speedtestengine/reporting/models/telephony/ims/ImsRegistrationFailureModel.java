/*
 * Models the Unregistered registration state, which holds only an ImsReasonInfoModel; newBuilder
 * presets the state name, so a caller sets the info and builds.
 */
package com.dranenor.speedtestengine.reporting.models.telephony.ims;

/**
 * The Unregistered state: only the platform's reason.
 */
public abstract class ImsRegistrationFailureModel extends ImsRegistrationInfo {

    public abstract static class Builder {
        public abstract Builder setState(String state);
        public abstract Builder setInfo(ImsReasonInfoModel info);
        public abstract ImsRegistrationFailureModel build();
    }

    public static Builder newBuilder() {
        return new ImsRegistrationStateUnregisteredReportValue.Builder().setState("Unregistered");
    }

    public abstract ImsReasonInfoModel info();
}
