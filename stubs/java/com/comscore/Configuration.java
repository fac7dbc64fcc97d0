package com.comscore;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for comScore's SDK configuration (not served): the publisher clients added to it and the
 * application name.
 */
public final class Configuration {
    private final List<PublisherConfiguration> clients = new ArrayList<>();
    private String applicationName;

    Configuration() {
    }

    public void addClient(PublisherConfiguration client) {
        clients.add(client);
    }

    public void setApplicationName(String name) {
        applicationName = name;
    }

    public String getApplicationName() {
        return applicationName;
    }

    /** The client added with this publisher id, or null. */
    public PublisherConfiguration getPublisherConfiguration(String publisherId) {
        for (PublisherConfiguration client : clients) {
            if (client.getPublisherId().equals(publisherId)) {
                return client;
            }
        }
        return null;
    }
}
