package com.amplifyframework.datastore.generated.model;

import java.util.Objects;

/**
 * One point of a stored result's download or upload graph (the account-sync schema's embedded
 * GraphSample type): progress through the stage and the speed there, as the schema keeps it.
 */
public final class GraphSample {
    private final Double progress;
    private final String speed;

    public GraphSample(Double progress, String speed) {
        this.progress = progress;
        this.speed = speed;
    }

    public static Builder builder() {
        return new Builder();
    }

    public Double getProgress() {
        return progress;
    }

    public String getSpeed() {
        return speed;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof GraphSample
                && Objects.equals(progress, ((GraphSample) other).progress)
                && Objects.equals(speed, ((GraphSample) other).speed);
    }

    @Override
    public int hashCode() {
        return Objects.hash(progress, speed);
    }

    public static final class Builder {
        private Double progress;
        private String speed;

        public Builder progress(Double progress) {
            this.progress = progress;
            return this;
        }

        public Builder speed(String speed) {
            this.speed = speed;
            return this;
        }

        public GraphSample build() {
            return new GraphSample(progress, speed);
        }
    }
}
