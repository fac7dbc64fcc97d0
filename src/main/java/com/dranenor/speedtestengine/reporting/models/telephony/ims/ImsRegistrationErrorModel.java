/*
 * Models the TechnologyChangeFailed registration state: a transport type plus an
 * ImsReasonInfoModel. newBuilder presets the state name, so a caller sets the transport and info,
 * then builds.
 */
package com.dranenor.speedtestengine.reporting.models.telephony.ims;

/**
 * The TechnologyChangeFailed state: the transport the change failed on and the platform's reason.
 */
public abstract class ImsRegistrationErrorModel extends ImsRegistrationInfo {

    public abstract static class Builder {
        public abstract Builder setState(String state);
        public abstract Builder setImsTransportType(Integer imsTransportType);
        public abstract Builder setInfo(ImsReasonInfoModel info);
        public abstract ImsRegistrationErrorModel build();
    }

    public static Builder newBuilder() {
        // The preset name is what state() reports for this subtype.
        return new ImsRegistrationStateTechnologyChangeFailedReportValue.Builder()
                .setState("TechnologyChangeFailed");
    }

    public abstract Integer imsTransportType();
    public abstract ImsReasonInfoModel info();
}
