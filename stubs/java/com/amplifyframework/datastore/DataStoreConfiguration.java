package com.amplifyframework.datastore;

import com.amplifyframework.core.model.Model;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stands in for Amplify's DataStoreConfiguration (aws-datastore): per-model sync expressions, the
 * error handler and the sync page size.
 */
public final class DataStoreConfiguration {
    private final Map<String, DataStoreSyncExpression> syncExpressions;
    private final DataStoreErrorHandler errorHandler;
    private final int syncPageSize;

    private DataStoreConfiguration(Builder builder) {
        this.syncExpressions = Collections.unmodifiableMap(new LinkedHashMap<>(builder.syncExpressions));
        this.errorHandler = builder.errorHandler;
        this.syncPageSize = builder.syncPageSize;
    }

    public static Builder builder() {
        return new Builder();
    }

    public Map<String, DataStoreSyncExpression> getSyncExpressions() {
        return syncExpressions;
    }

    public DataStoreErrorHandler getErrorHandler() {
        return errorHandler;
    }

    public int getSyncPageSize() {
        return syncPageSize;
    }

    public static final class Builder {
        private final Map<String, DataStoreSyncExpression> syncExpressions = new LinkedHashMap<>();
        /**
         * The default handler drops each error, whereas Amplify's default handler logs it.
         */
        private DataStoreErrorHandler errorHandler = error -> { };
        private int syncPageSize = 1000;

        public Builder syncExpression(Class<? extends Model> modelClass, DataStoreSyncExpression expression) {
            syncExpressions.put(modelClass.getSimpleName(), expression);
            return this;
        }

        public Builder errorHandler(DataStoreErrorHandler errorHandler) {
            this.errorHandler = errorHandler;
            return this;
        }

        public Builder syncPageSize(int syncPageSize) {
            this.syncPageSize = syncPageSize;
            return this;
        }

        /** How many models sync at once; the local store syncs one at a time whatever is set. */
        public Builder syncMaxConcurrentModels(Integer syncMaxConcurrentModels) {
            return this;
        }

        public DataStoreConfiguration build() {
            return new DataStoreConfiguration(this);
        }
    }
}
