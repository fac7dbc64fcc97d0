package com.comscore;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for comScore's publisher configuration (not served): its id, transport flag and
 * persistent labels, built through Builder as the SDK's is.
 */
public final class PublisherConfiguration {
    private final String publisherId;
    private final boolean secureTransmission;
    private final Map<String, String> persistentLabels;

    private PublisherConfiguration(Builder builder) {
        publisherId = builder.publisherId;
        secureTransmission = builder.secureTransmission;
        persistentLabels = new HashMap<>(builder.persistentLabels);
    }

    public String getPublisherId() {
        return publisherId;
    }

    public boolean isSecureTransmission() {
        return secureTransmission;
    }

    public String getPersistentLabel(String name) {
        return persistentLabels.get(name);
    }

    /**
     * The comScore SDK adds persistent labels to the measurements it sends; this stub only stores
     * the value and sends nothing.
     */
    public void setPersistentLabel(String name, String value) {
        persistentLabels.put(name, value);
    }

    public static final class Builder {
        private String publisherId;
        private boolean secureTransmission;
        private final Map<String, String> persistentLabels = new HashMap<>();

        public Builder publisherId(String id) {
            publisherId = id;
            return this;
        }

        public Builder secureTransmission(boolean secure) {
            secureTransmission = secure;
            return this;
        }

        public Builder persistentLabels(Map<String, String> labels) {
            persistentLabels.putAll(labels);
            return this;
        }

        public PublisherConfiguration build() {
            return new PublisherConfiguration(this);
        }
    }
}
