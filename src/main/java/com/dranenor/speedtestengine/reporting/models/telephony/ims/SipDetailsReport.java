/*
 * Report of SIP details: the method and CSeq numbers, the response code and phrase, the Reason
 * header cause and text, and the call id, each nullable. newBuilder returns
 * SipDetailsReportValue.Builder directly, whose build also needs a source class set through
 * setSourceClass. typeAdapter gives Gson the adapter for this type.
 */
package com.dranenor.speedtestengine.reporting.models.telephony.ims;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.dranenor.speedtestengine.reporting.models.CellIdentityModel;
import com.dranenor.speedtestengine.reporting.models.ReportBase;

public abstract class SipDetailsReport extends ReportBase
        implements CellIdentityModel {

    public static abstract class Builder extends CellIdentityModel.Builder<Builder> {

        public abstract Builder setMethod(Integer method);
        public abstract Builder setCSeq(Integer cSeq);
        public abstract Builder setResponseCode(Integer responseCode);
        public abstract Builder setResponsePhrase(String responsePhrase);
        public abstract Builder setReasonHeaderCause(Integer reasonHeaderCause);
        public abstract Builder setReasonHeaderText(String reasonHeaderText);
        public abstract Builder setCallId(String callId);

        public abstract SipDetailsReport build();

    }

    /**
     * That builder's build throws IllegalStateException unless setSourceClass was called first.
     */
    public static SipDetailsReport.Builder newBuilder() {
        return new SipDetailsReportValue.Builder();
    }

    public abstract Integer method();
    public abstract Integer cSeq();
    public abstract Integer responseCode();
    public abstract String responsePhrase();
    public abstract Integer reasonHeaderCause();
    public abstract String reasonHeaderText();
    public abstract String callId();

    public static TypeAdapter<SipDetailsReport> typeAdapter(Gson gson) {
        return new AutoValue_SipDetailsReport.GsonTypeAdapter(gson);
    }

}
