package com.dranenor.speedtestengine.reporting.models.telephony.ims;

/**
 * The Registered state: the transport it is registered over, with the registration attributes
 * when the platform gave them.
 */
public abstract class ImsRegistrationInfoModel extends ImsRegistrationInfo {

    public abstract static class Builder {
        public abstract Builder setState(String state);
        public abstract Builder setImsTransportType(Integer imsTransportType);
        public abstract Builder setAttributes(ImsRegistrationAttributesReport attributes);
        public abstract ImsRegistrationInfoModel build();
    }

    public static Builder newBuilder() {
        return new ImsRegistrationStateRegisteredReportValue.Builder().setState("Registered");
    }

    public abstract Integer imsTransportType();
    public abstract ImsRegistrationAttributesReport attributes();
}
