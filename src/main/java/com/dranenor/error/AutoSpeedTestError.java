/*
 * Immutable value implementation of SpeedTestError holding a required type and stage plus an
 * optional HTTP response text and exception. Instances are made only through the nested
 * ValueBuilder. Callers get a builder from SpeedTestError.builder() or toBuilder(), call its
 * setters, then call build(), which checks the required fields before calling the private
 * constructor. Equality and hashing cover all four fields, so two errors built with the same
 * values compare equal and hash alike.
 */
package com.dranenor.error;

final class AutoSpeedTestError extends SpeedTestError {
    private final ErrorType type;
    private final Stage stage;
    private final String httpResponse;
    private final Exception exception;

    @Override
    public Exception getException() {
        return exception;
    }

    @Override
    @Deprecated
    public String getHttpResponse() {
        return httpResponse;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares against any SpeedTestError through its getters, not only this class, so another
        // subclass holding the same four values counts as equal. Optional fields match when both
        // are null.
        if (o instanceof SpeedTestError) {
            SpeedTestError that = (SpeedTestError) o;
            return (this.type.equals(that.getType()))
                    && (this.stage.equals(that.getStage()))
                    && (this.httpResponse == null ? that.getHttpResponse() == null : this.httpResponse.equals(that.getHttpResponse()))
                    && (this.exception == null ? that.getException() == null : this.exception.equals(that.getException()));
        }
        return false;
    }

    @Override
    public Stage getStage() {
        return stage;
    }

    @Override
    public Builder toBuilder() {
        return new ValueBuilder(this);
    }

    @Override
    public ErrorType getType() {
        return type;
    }

    @Override
    public int hashCode() {
        // Folds in each field by multiplying by 1000003 and XOR-ing its hash, and null optional
        // fields add 0. Starting from 1, the first step gives 1000003 ^ type.hashCode(). It uses
        // the same fields as equals, so equal values always get equal hashes.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= type.hashCode();
        h$ *= 1000003;
        h$ ^= stage.hashCode();
        h$ *= 1000003;
        h$ ^= (httpResponse == null) ? 0 : httpResponse.hashCode();
        h$ *= 1000003;
        h$ ^= (exception == null) ? 0 : exception.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        return "SpeedTestError{"
                + "type=" + type
                + ", stage=" + stage
                + ", httpResponse=" + httpResponse
                + ", exception=" + exception
                + "}";
    }

    private AutoSpeedTestError(
            ErrorType type,
            Stage stage,
            String httpResponse,
            Exception exception) {
        this.type = type;
        this.stage = stage;
        this.httpResponse = httpResponse;
        this.exception = exception;
    }

    static final class ValueBuilder extends SpeedTestError.Builder {
        private ErrorType type;
        private Stage stage;
        private String httpResponse;
        private Exception exception;
        @Override
        public SpeedTestError build() {
            // The setters already reject null type and stage, so this catches fields that were
            // never set. With neither set, the message reads "Missing required properties: type
            // stage".
            if (type == null || stage == null) {
                StringBuilder missing = new StringBuilder();
                if (type == null) {
                    missing.append(" type");
                }
                if (stage == null) {
                    missing.append(" stage");
                }
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoSpeedTestError(
                    this.type,
                    this.stage,
                    this.httpResponse,
                    this.exception);
        }
        @Override
        public Builder setException(Exception exception) {
            this.exception = exception;
            return this;
        }
        @Override
        public Builder setHttpResponse(String httpResponse) {
            this.httpResponse = httpResponse;
            return this;
        }
        @Override
        public Builder setStage(Stage stage) {
            if (stage == null) {
                throw new NullPointerException("Null stage");
            }
            this.stage = stage;
            return this;
        }
        @Override
        public Builder setType(ErrorType type) {
            if (type == null) {
                throw new NullPointerException("Null type");
            }
            this.type = type;
            return this;
        }
        ValueBuilder() {
        }
        /**
         * Copies all four fields from an existing error, so calling toBuilder() and then build()
         * with no changes yields an equal value.
         */
        private ValueBuilder(SpeedTestError source) {
            this.type = source.getType();
            this.stage = source.getStage();
            this.httpResponse = source.getHttpResponse();
            this.exception = source.getException();
        }
    }

}
