/*
 * Abstract error value whose builder always produces the AutoSpeedTestError implementation. NONE
 * is a shared instance of type None in the STANDBY stage.
 */
package com.dranenor.error;

public abstract class SpeedTestError {
    public static final SpeedTestError NONE = builder()
            .setType(ErrorType.None)
            .setStage(Stage.STANDBY)
            .build();

    public static Builder builder() {
        return new AutoSpeedTestError.ValueBuilder();
    }

    /**
     * A null argument is treated as no error, so it matches only when this error's type is None.
     * Otherwise the two types are compared by identity.
     */
    public boolean matchesType(SpeedTestError other) {
        if (other == null) {
            return getType() == ErrorType.None;
        }
        return getType() == other.getType();
    }

    public boolean hasType(ErrorType type) {
        return getType() == type;
    }

    public abstract Exception getException();

    @Deprecated
    public abstract String getHttpResponse();

    public abstract Stage getStage();

    public abstract Builder toBuilder();

    public abstract ErrorType getType();

    public abstract static class Builder {
        public abstract SpeedTestError build();

        public abstract Builder setException(Exception exception);

        @Deprecated
        public abstract Builder setHttpResponse(String httpResponse);

        public abstract Builder setStage(Stage stage);

        public abstract Builder setType(ErrorType type);
    }
}
