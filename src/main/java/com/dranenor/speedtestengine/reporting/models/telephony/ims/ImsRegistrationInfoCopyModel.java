package com.dranenor.speedtestengine.reporting.models.telephony.ims;

/**
 * The Registering state: the same fields as Registered (transport and optional attributes) under
 * its own state name.
 */
public abstract class ImsRegistrationInfoCopyModel extends ImsRegistrationInfo {

    public abstract static class Builder {
        public abstract Builder setState(String state);
        public abstract Builder setImsTransportType(Integer imsTransportType);
        public abstract Builder setAttributes(ImsRegistrationAttributesReport attributes);
        public abstract ImsRegistrationInfoCopyModel build();
    }

    public static Builder newBuilder() {
        return new ImsRegistrationStateRegisteringReportValue.Builder().setState("Registering");
    }

    public abstract Integer imsTransportType();
    public abstract ImsRegistrationAttributesReport attributes();
}
