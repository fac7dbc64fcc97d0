/*
 * Report of one MMTEL manager. It holds Boolean flags for voice, video, SMS, UT and emergency
 * capability, a registered flag, the current ImsRegistrationInfo, the list of registration change
 * events, the subscription id and the slot index. Values are set on the builder from newBuilder
 * and read back through the matching accessors after build, and typeAdapter supplies the Gson
 * adapter used to serialize the report.
 */
package com.dranenor.speedtestengine.reporting.models.telephony.ims;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.dranenor.speedtestengine.reporting.models.CellIdentityModel;
import com.dranenor.speedtestengine.reporting.models.ReportBase;

import java.util.List;

public abstract class ImsMmTelManagerReport extends ReportBase
        implements CellIdentityModel {

    public static abstract class Builder extends CellIdentityModel.Builder<Builder> {

        /**
         * The capability flags are Boolean rather than boolean, so a setter can take null as well
         * as true or false.
         */
        public abstract Builder setVoiceCapable(Boolean voiceCapable);
        public abstract Builder setVideoCapable(Boolean videoCapable);
        public abstract Builder setSmsCapable(Boolean smsCapable);
        public abstract Builder setUtCapable(Boolean utCapable);
        public abstract Builder setEmergencyCapable(Boolean emergencyCapable);
        public abstract Builder setRegistered(Boolean registered);
        public abstract Builder setRegistrationState(ImsRegistrationInfo registrationState);
        /**
         * Each event in this list is an ImsRegistrationStateChangeEventReport carrying a source
         * class, realtime and timestamp values and a registration info, while setRegistrationState
         * holds the single current info.
         */
        public abstract Builder setRegistrationEvents(List<ImsRegistrationStateChangeEventReport> registrationEvents);
        public abstract Builder setSubscriptionId(Integer subscriptionId);
        public abstract Builder setSlotIndex(Integer slotIndex);

        public abstract ImsMmTelManagerReport build();

    }

    public static ImsMmTelManagerReport.Builder newBuilder() {
        return new AbstractImsMmTelManagerReport.Builder();
    }


    public abstract Boolean voiceCapable();
    public abstract Boolean videoCapable();
    public abstract Boolean smsCapable();
    public abstract Boolean utCapable();
    public abstract Boolean emergencyCapable();
    public abstract Boolean registered();
    public abstract ImsRegistrationInfo registrationState();
    public abstract List<ImsRegistrationStateChangeEventReport> registrationEvents();
    public abstract Integer subscriptionId();
    public abstract Integer slotIndex();

    public static TypeAdapter<ImsMmTelManagerReport> typeAdapter(Gson gson) {
        return new AutoValue_ImsMmTelManagerReport.GsonTypeAdapter(gson);
    }

}
