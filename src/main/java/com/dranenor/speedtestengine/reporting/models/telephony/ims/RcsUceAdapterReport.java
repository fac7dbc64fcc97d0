package com.dranenor.speedtestengine.reporting.models.telephony.ims;

import com.dranenor.speedtestengine.reporting.models.CellIdentityModel;

/**
 * The RCS UCE adapter of a subscription: whether the user's UCE setting is on.
 */
public abstract class RcsUceAdapterReport {

    public abstract static class Builder extends CellIdentityModel.Builder<Builder> {
        public abstract Builder setUceSettingEnabled(Boolean isUceSettingEnabled);
        public abstract RcsUceAdapterReport build();
    }

    public static Builder newBuilder() {
        return new RcsUceAdapterReportValue.Builder();
    }

    public abstract String sourceClass();
    public abstract Boolean isUceSettingEnabled();
}
