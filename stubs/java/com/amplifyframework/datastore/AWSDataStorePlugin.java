package com.amplifyframework.datastore;

import com.amplifyframework.core.Plugin;

/** Stands in for Amplify's AWSDataStorePlugin (aws-datastore): carries the DataStore configuration. */
public final class AWSDataStorePlugin implements Plugin {
    private final DataStoreConfiguration dataStoreConfiguration;

    private AWSDataStorePlugin(DataStoreConfiguration dataStoreConfiguration) {
        this.dataStoreConfiguration = dataStoreConfiguration;
    }

    public static Builder builder() {
        return new Builder();
    }

    public DataStoreConfiguration getDataStoreConfiguration() {
        return dataStoreConfiguration;
    }

    @Override
    public String getPluginKey() {
        return "awsDataStorePlugin";
    }

    public static final class Builder {
        private DataStoreConfiguration dataStoreConfiguration = DataStoreConfiguration.builder().build();

        public Builder dataStoreConfiguration(DataStoreConfiguration dataStoreConfiguration) {
            this.dataStoreConfiguration = dataStoreConfiguration;
            return this;
        }

        public AWSDataStorePlugin build() {
            return new AWSDataStorePlugin(dataStoreConfiguration);
        }
    }
}
