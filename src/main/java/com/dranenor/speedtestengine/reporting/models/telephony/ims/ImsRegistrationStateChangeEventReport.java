package com.dranenor.speedtestengine.reporting.models.telephony.ims;

import java.util.Date;

/**
 * One registration change a monitor recorded: when it arrived (elapsed realtime and wall clock)
 * and the state it changed to.
 */
public abstract class ImsRegistrationStateChangeEventReport {

    public abstract static class Builder {
        public abstract Builder setSourceClass(String sourceClass);
        public abstract Builder setRealtimeMillis(Long realtimeMillis);
        public abstract Builder setTimestamp(Date timestamp);
        public abstract Builder setRegistrationState(ImsRegistrationInfo registrationState);
        public abstract ImsRegistrationStateChangeEventReport build();
    }

    public static Builder newBuilder() {
        return new ImsRegistrationStateChangeEventReportValue.Builder();
    }

    public abstract String sourceClass();
    public abstract Long realtimeMillis();
    public abstract Date timestamp();
    public abstract ImsRegistrationInfo registrationState();
}
