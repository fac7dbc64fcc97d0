/*
 * Value implementation of SipDetailsReport holding a required source class and seven nullable SIP
 * fields: method, CSeq, response code, response phrase, Reason header cause and text, and call id.
 * Its Builder, returned by SipDetailsReport.newBuilder, accepts any of the seven, requires
 * setSourceClass before build, and passes the eight values on in constructor order. equals,
 * hashCode and toString all walk the same eight values in that same order.
 */
package com.dranenor.speedtestengine.reporting.models.telephony.ims;

import com.google.gson.annotations.SerializedName;

abstract class SipDetailsReportValue extends SipDetailsReport {

    /**
     * The argument order must match the order build passes them: sourceClass, method, cSeq,
     * responseCode, responsePhrase, reasonHeaderCause, reasonHeaderText, callId. Several
     * neighbours share a type, so a swap would still compile.
     */
    SipDetailsReportValue(
            String sourceClass,
            Integer method,
            Integer cSeq,
            Integer responseCode,
            String responsePhrase,
            Integer reasonHeaderCause,
            String reasonHeaderText,
            String callId) {

        // Only sourceClass is checked; the other seven are stored as given and may be null.
        if (sourceClass == null) {
            throw new NullPointerException("Null sourceClass");
        }
        this.sourceClass = sourceClass;
        this.method = method;
        this.cSeq = cSeq;
        this.responseCode = responseCode;
        this.responsePhrase = responsePhrase;
        this.reasonHeaderCause = reasonHeaderCause;
        this.reasonHeaderText = reasonHeaderText;
        this.callId = callId;
    }

    private final String sourceClass;
    private final Integer method;
    private final Integer cSeq;
    private final Integer responseCode;
    private final String responsePhrase;
    private final Integer reasonHeaderCause;
    private final String reasonHeaderText;
    private final String callId;

    /**
     * The source class is read through getSourceClass here, which equals also uses on the other
     * report.
     */
    @Override
    @SerializedName("class")
    public String getSourceClass() {
        return sourceClass;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares sourceClass with plain equals, since it is never null, and each of the seven
        // other fields null-safely, so null matches only null. Any SipDetailsReport with equal
        // values matches, whatever its class.
        if (o instanceof SipDetailsReport) {
            SipDetailsReport that = (SipDetailsReport) o;
            return (this.sourceClass.equals(that.getSourceClass()))
                    && (this.method == null ? that.method() == null : this.method.equals(that.method()))
                    && (this.cSeq == null ? that.cSeq() == null : this.cSeq.equals(that.cSeq()))
                    && (this.responseCode == null ? that.responseCode() == null : this.responseCode.equals(that.responseCode()))
                    && (this.responsePhrase == null ? that.responsePhrase() == null : this.responsePhrase.equals(that.responsePhrase()))
                    && (this.reasonHeaderCause == null ? that.reasonHeaderCause() == null : this.reasonHeaderCause.equals(that.reasonHeaderCause()))
                    && (this.reasonHeaderText == null ? that.reasonHeaderText() == null : this.reasonHeaderText.equals(that.reasonHeaderText()))
                    && (this.callId == null ? that.callId() == null : this.callId.equals(that.callId()));
        }
        return false;
    }

    @Override
    public Integer cSeq() {
        return cSeq;
    }

    @Override
    public String callId() {
        return callId;
    }

    @Override
    public Integer method() {
        return method;
    }

    @Override
    public Integer reasonHeaderCause() {
        return reasonHeaderCause;
    }

    @Override
    public String reasonHeaderText() {
        return reasonHeaderText;
    }

    @Override
    public Integer responseCode() {
        return responseCode;
    }

    @Override
    public String responsePhrase() {
        return responsePhrase;
    }

    @Override
    public int hashCode() {
        // Eight rounds of multiplying by 1000003 and then XORing, in equals' field order, with
        // null fields adding 0. With only sourceClass set (hash S), the result is (1000003 ^ S)
        // multiplied by 1000003 seven more times, wrapping in int arithmetic.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= sourceClass.hashCode();
        h$ *= 1000003;
        h$ ^= (method == null) ? 0 : this.method.hashCode();
        h$ *= 1000003;
        h$ ^= (cSeq == null) ? 0 : this.cSeq.hashCode();
        h$ *= 1000003;
        h$ ^= (responseCode == null) ? 0 : this.responseCode.hashCode();
        h$ *= 1000003;
        h$ ^= (responsePhrase == null) ? 0 : this.responsePhrase.hashCode();
        h$ *= 1000003;
        h$ ^= (reasonHeaderCause == null) ? 0 : this.reasonHeaderCause.hashCode();
        h$ *= 1000003;
        h$ ^= (reasonHeaderText == null) ? 0 : this.reasonHeaderText.hashCode();
        h$ *= 1000003;
        h$ ^= (callId == null) ? 0 : this.callId.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        // Null fields print as null, for example SipDetailsReport{sourceClass=..., method=null,
        // cSeq=null, ...} for a report with only sourceClass set.
        return "SipDetailsReport{"
                + "sourceClass=" + sourceClass + ", "
                + "method=" + method + ", "
                + "cSeq=" + cSeq + ", "
                + "responseCode=" + responseCode + ", "
                + "responsePhrase=" + responsePhrase + ", "
                + "reasonHeaderCause=" + reasonHeaderCause + ", "
                + "reasonHeaderText=" + reasonHeaderText + ", "
                + "callId=" + callId
                + "}";
    }

    /**
     * Mutable collector whose fields start null. The seven SIP setters accept null and simply
     * overwrite, so calling one twice keeps the last value.
     */
    static class Builder extends SipDetailsReport.Builder {
        private String sourceClass;
        private Integer method;
        private Integer cSeq;
        private Integer responseCode;
        private String responsePhrase;
        private Integer reasonHeaderCause;
        private String reasonHeaderText;
        private String callId;
        @Override
        public SipDetailsReport.Builder setMethod(Integer method) {
            this.method = method;
            return this;
        }
        @Override
        public SipDetailsReport.Builder setCSeq(Integer cSeq) {
            this.cSeq = cSeq;
            return this;
        }
        @Override
        public SipDetailsReport.Builder setResponseCode(Integer responseCode) {
            this.responseCode = responseCode;
            return this;
        }
        @Override
        public SipDetailsReport.Builder setResponsePhrase(String responsePhrase) {
            this.responsePhrase = responsePhrase;
            return this;
        }
        @Override
        public SipDetailsReport.Builder setReasonHeaderCause(Integer reasonHeaderCause) {
            this.reasonHeaderCause = reasonHeaderCause;
            return this;
        }
        @Override
        public SipDetailsReport.Builder setReasonHeaderText(String reasonHeaderText) {
            this.reasonHeaderText = reasonHeaderText;
            return this;
        }
        @Override
        public SipDetailsReport.Builder setCallId(String callId) {
            this.callId = callId;
            return this;
        }
        @Override
        public SipDetailsReport build() {
            // sourceClass is the only required property, so the message can only be 'Missing
            // required properties: sourceClass', raised when setSourceClass was never called.
            String missing = "";
            if (this.sourceClass == null) {
                missing += " sourceClass";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The builder keeps its values after this call, so a second build yields an equal but
            // separate report.
            return new AutoValue_SipDetailsReport(
                    this.sourceClass,
                    this.method,
                    this.cSeq,
                    this.responseCode,
                    this.responsePhrase,
                    this.reasonHeaderCause,
                    this.reasonHeaderText,
                    this.callId);
        }
        @Override
        public SipDetailsReport.Builder setSourceClass(String sourceClass) {
            // Null fails here at the call; build's own check covers the case where this setter
            // never ran.
            if (sourceClass == null) {
                throw new NullPointerException("Null sourceClass");
            }
            this.sourceClass = sourceClass;
            return this;
        }
    }
}
