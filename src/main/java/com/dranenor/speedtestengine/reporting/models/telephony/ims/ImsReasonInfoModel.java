/*
 * Models a reason in a report as a code, an extra code and an extra message, each boxed and so
 * possibly null; instances come from the builder that newBuilder returns, set field by field and
 * finished with build().
 */
package com.dranenor.speedtestengine.reporting.models.telephony.ims;

import com.dranenor.speedtestengine.reporting.models.CellIdentityModel;

/**
 * An ImsReasonInfo in a report: its code, extra code and extra message.
 */
public abstract class ImsReasonInfoModel implements CellIdentityModel {

    public abstract static class Builder extends CellIdentityModel.Builder<Builder> {
        public abstract Builder setCode(Integer code);
        public abstract Builder setExtraCode(Integer extraCode);
        public abstract Builder setExtraMessage(String extraMessage);
        public abstract ImsReasonInfoModel build();
    }

    public static Builder newBuilder() {
        return new AbstractImsReasonInfoReport.Builder();
    }

    public abstract Integer getCode();
    public abstract Integer getExtraCode();
    public abstract String getExtraMessage();
}
