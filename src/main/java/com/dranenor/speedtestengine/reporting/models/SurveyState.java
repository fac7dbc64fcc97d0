/*
 * An immutable value class for one survey response, created only through SurveyStateBuilder
 * because the constructor is private. Its field names differ from the Response2 accessors it
 * overrides: getAnswer returns questionType, getSequenceOrNull returns questionId, getIndexOrNull
 * returns response, getAttributeMap returns questionParameters and getQuestion returns
 * displayLocation. Only questionType is required; the other six fields may be null. equals and
 * hashCode cover all seven fields in the same order, and toString labels them by field name.
 */
package com.dranenor.speedtestengine.reporting.models;

import java.util.Map;

final class SurveyState extends SurveyReport2.Response2 {

    /**
     * The one field that is never null, enforced by setAnswer and build. equals and hashCode
     * dereference it without a null check.
     */
    private final String questionType;
    private final Integer questionId;
    private final Integer response;
    private final Integer questionLocaleId;
    private final String locale;
    private final Map<String, String> questionParameters;
    private final String displayLocation;

    @Override
    public String getQuestion() {
        return displayLocation;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any Response2 and compares through its accessors, so a different implementation
        // with equal accessor values is equal. Each nullable field is compared null-safely: two
        // nulls match, otherwise equals decides.
        if (o instanceof SurveyReport2.Response2) {
            SurveyReport2.Response2 that = (SurveyReport2.Response2) o;
            // Compares questionType with the other object's getAnswer() directly, relying on
            // questionType never being null here.
            return (this.questionType.equals(that.getAnswer()))
                    && (this.questionId == null ? that.getSequenceOrNull() == null : this.questionId.equals(that.getSequenceOrNull()))
                    && (this.response == null ? that.getIndexOrNull() == null : this.response.equals(that.getIndexOrNull()))
                    && (this.questionLocaleId == null ? that.getQuestionLocaleId() == null : this.questionLocaleId.equals(that.getQuestionLocaleId()))
                    && (this.locale == null ? that.getLocale() == null : this.locale.equals(that.getLocale()))
                    && (this.questionParameters == null ? that.getAttributeMap() == null : this.questionParameters.equals(that.getAttributeMap()))
                    && (this.displayLocation == null ? that.getQuestion() == null : this.displayLocation.equals(that.getQuestion()));
        }
        return false;
    }

    @Override
    public String getLocale() {
        return locale;
    }

    @Override
    Integer getSequenceOrNull() {
        return questionId;
    }

    @Override
    public Integer getQuestionLocaleId() {
        return questionLocaleId;
    }

    @Override
    public int hashCode() {
        // The seven fields are folded in the same order as equals, each step multiplying by
        // 1000003 and then XOR-ing in the field hash. The first step gives 1 * 1000003 = 1000003 ^
        // questionType.hashCode(). Null fields contribute 0, matching the null-equals-null rule in
        // equals. int overflow wraps silently.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= questionType.hashCode();
        h$ *= 1000003;
        h$ ^= (questionId == null) ? 0 : questionId.hashCode();
        h$ *= 1000003;
        h$ ^= (response == null) ? 0 : response.hashCode();
        h$ *= 1000003;
        h$ ^= (questionLocaleId == null) ? 0 : questionLocaleId.hashCode();
        h$ *= 1000003;
        h$ ^= (locale == null) ? 0 : locale.hashCode();
        h$ *= 1000003;
        h$ ^= (questionParameters == null) ? 0 : questionParameters.hashCode();
        h$ *= 1000003;
        h$ ^= (displayLocation == null) ? 0 : displayLocation.hashCode();
        return h$;
    }

    @Override
    Map<String, String> getAttributeMap() {
        return questionParameters;
    }

    @Override
    public String getAnswer() {
        return questionType;
    }

    @Override
    Integer getIndexOrNull() {
        return response;
    }

    @Override
    public String toString() {
        // The labels are field names, not accessor names, so the value that getAnswer returns
        // appears as questionType in log output.
        return "SurveyState{"
                + "questionType=" + questionType
                + ", questionId=" + questionId
                + ", response=" + response
                + ", questionLocaleId=" + questionLocaleId
                + ", locale=" + locale
                + ", questionParameters=" + questionParameters
                + ", displayLocation=" + displayLocation
                + "}";
    }

    /**
     * Stores each reference as passed. The map is not copied, so later changes to the caller's map
     * show through in this object and in its hash.
     */
    private SurveyState(
            final String questionType,
            final Integer questionId,
            final Integer response,
            final Integer questionLocaleId,
            final String locale,
            final Map<String, String> questionParameters,
            final String displayLocation) {
        this.questionType = questionType;
        this.questionId = questionId;
        this.response = response;
        this.questionLocaleId = questionLocaleId;
        this.locale = locale;
        this.questionParameters = questionParameters;
        this.displayLocation = displayLocation;
    }

    /**
     * Setter names differ from the fields they fill. setAnswer fills questionType, setSequence
     * fills questionId, setIndex fills response,
     * setAttributes fills questionParameters and setQuestion fills displayLocation.
     */
    static final class SurveyStateBuilder extends SurveyReport2.Response2.Builder {
        /**
         * These mirror the value fields and start as null, so any setter left uncalled leaves that
         * field null in the built object.
         */
        private String questionType;
        private Integer questionId;
        private Integer response;
        private Integer questionLocaleId;
        private String locale;
        private Map<String, String> questionParameters;
        private String displayLocation;

        @Override
        public SurveyReport2.Response2.Builder setIndex(Integer index) {
            this.response = index;
            return this;
        }

        @Override
        public SurveyReport2.Response2.Builder setSequence(Integer seqence) {
            this.questionId = seqence;
            return this;
        }

        @Override
        public SurveyReport2.Response2.Builder setAttributes(Map<String, String> attributes) {
            this.questionParameters = attributes;
            return this;
        }

        /**
         * The only setter that rejects null, so a null answer fails at this call rather than later
         * at build.
         */
        @Override
        public SurveyReport2.Response2.Builder setAnswer(String answer) {
            if (answer == null) {
                throw new NullPointerException("Null questionType");
            }
            this.questionType = answer;
            return this;
        }

        @Override
        public SurveyReport2.Response2.Builder setQuestionLocaleId(Integer localeId) {
            this.questionLocaleId = localeId;
            return this;
        }

        @Override
        public SurveyReport2.Response2.Builder setLocale(String locale) {
            this.locale = locale;
            return this;
        }

        @Override
        public SurveyReport2.Response2.Builder setQuestion(String question) {
            this.displayLocation = question;
            return this;
        }

        @Override
        public SurveyReport2.Response2 build() {
            // Only questionType is checked. A builder given just setAnswer builds, with the other
            // six fields null; with no answer set, the message reads "Missing required properties:
            // questionType".
            String missing = "";
            if (this.questionType == null) {
                missing += " questionType";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The arguments must follow the constructor's parameter order. questionId, response
            // and questionLocaleId are all Integer, so swapping them would still compile but would
            // mix up the values.
            return new SurveyState(
                    this.questionType,
                    this.questionId,
                    this.response,
                    this.questionLocaleId,
                    this.locale,
                    this.questionParameters,
                    this.displayLocation);
        }
    }
}
