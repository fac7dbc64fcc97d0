package com.amplifyframework.datastore.generated.model;

import com.amplifyframework.core.model.Model;
import com.amplifyframework.core.model.query.predicate.QueryField;
import com.amplifyframework.core.model.temporal.Temporal;

import java.util.UUID;

/**
 * An outage-site favourite stored for the signed-in account (the account-sync schema's
 * DowndetectorFavorite model), written by hand in the form Amplify's code generator gives: fields,
 * getters and a builder. The local store keeps no server timestamps, so createdAt is the time the
 * favourite was built.
 */
public final class DowndetectorFavorite implements Model {
    public static final QueryField USER_ID = QueryField.field("DowndetectorFavorite", "userId");
    public static final QueryField SITE_ID = QueryField.field("DowndetectorFavorite", "siteId");

    private final String id;
    private final String userId;
    private final String siteId;
    private final Temporal.Timestamp createdAt;

    private DowndetectorFavorite(String id, String userId, String siteId, Temporal.Timestamp createdAt) {
        this.id = id;
        this.userId = userId;
        this.siteId = siteId;
        this.createdAt = createdAt;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getSiteId() {
        return siteId;
    }

    public Temporal.Timestamp getCreatedAt() {
        return createdAt;
    }

    @Override
    public String toString() {
        return "DowndetectorFavorite{id=" + id + ", userId=" + userId + ", siteId=" + siteId + "}";
    }

    public static final class Builder {
        private String userId;
        private String siteId;

        public Builder userId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder siteId(String siteId) {
            this.siteId = siteId;
            return this;
        }

        public DowndetectorFavorite build() {
            return new DowndetectorFavorite(UUID.randomUUID().toString(), userId, siteId, Temporal.Timestamp.now());
        }
    }
}
