package com.amplifyframework.datastore.generated.model;

import com.amplifyframework.core.model.Model;
import com.amplifyframework.core.model.query.predicate.QueryField;
import com.amplifyframework.core.model.temporal.Temporal;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * A speed test result stored for the signed-in account (the account-sync schema's
 * UnivSpeedTestResult model), written by hand in the form Amplify's code generator gives: query
 * fields, getters, a builder and copyOfBuilder for changed copies.
 */
public final class UnivSpeedTestResult implements Model {
    public static final QueryField USER_ID = QueryField.field("UnivSpeedTestResult", "userId");
    public static final QueryField GUID = QueryField.field("UnivSpeedTestResult", "guid");
    public static final QueryField DATE = QueryField.field("UnivSpeedTestResult", "date");
    public static final QueryField DOWNLOAD_KBPS = QueryField.field("UnivSpeedTestResult", "downloadKbps");
    public static final QueryField UPLOAD_KBPS = QueryField.field("UnivSpeedTestResult", "uploadKbps");
    public static final QueryField CONNECTION_TYPE = QueryField.field("UnivSpeedTestResult", "connectionType");

    private final String id;
    private final String userId;
    private final String guid;
    private final String resultId;
    private final String notes;
    private final Temporal.Timestamp date;
    private final String downloadKbps;
    private final String uploadKbps;
    private final UniversalConnectionType connectionType;
    private final List<GraphSample> downloadGraphPoints;
    private final List<GraphSample> uploadGraphPoints;

    private UnivSpeedTestResult(Builder builder) {
        this.id = builder.id;
        this.userId = builder.userId;
        this.guid = builder.guid;
        this.resultId = builder.resultId;
        this.notes = builder.notes;
        this.date = builder.date;
        this.downloadKbps = builder.downloadKbps;
        this.uploadKbps = builder.uploadKbps;
        this.connectionType = builder.connectionType;
        this.downloadGraphPoints = builder.downloadGraphPoints;
        this.uploadGraphPoints = builder.uploadGraphPoints;
    }

    public static Builder builder() {
        return new Builder();
    }

    public Builder copyOfBuilder() {
        return new Builder()
                .id(id)
                .userId(userId)
                .guid(guid)
                .resultId(resultId)
                .notes(notes)
                .date(date)
                .downloadKbps(downloadKbps)
                .uploadKbps(uploadKbps)
                .connectionType(connectionType)
                .downloadGraphPoints(downloadGraphPoints)
                .uploadGraphPoints(uploadGraphPoints);
    }

    @Override
    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getGuid() {
        return guid;
    }

    public String getResultId() {
        return resultId;
    }

    public String getNotes() {
        return notes;
    }

    public Temporal.Timestamp getDate() {
        return date;
    }

    public String getDownloadKbps() {
        return downloadKbps;
    }

    public String getUploadKbps() {
        return uploadKbps;
    }

    public UniversalConnectionType getConnectionType() {
        return connectionType;
    }

    public List<GraphSample> getDownloadGraphPoints() {
        return downloadGraphPoints;
    }

    public List<GraphSample> getUploadGraphPoints() {
        return uploadGraphPoints;
    }

    @Override
    public String toString() {
        return "UnivSpeedTestResult{id=" + id + ", guid=" + guid + ", resultId=" + resultId + "}";
    }

    public static final class Builder {
        private String id = UUID.randomUUID().toString();
        private String userId;
        private String guid;
        private String resultId;
        private String notes;
        private Temporal.Timestamp date = Temporal.Timestamp.now();
        private String downloadKbps;
        private String uploadKbps;
        private UniversalConnectionType connectionType = UniversalConnectionType.Unknown;
        private List<GraphSample> downloadGraphPoints = Collections.emptyList();
        private List<GraphSample> uploadGraphPoints = Collections.emptyList();

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder userId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder guid(String guid) {
            this.guid = guid;
            return this;
        }

        public Builder resultId(String resultId) {
            this.resultId = resultId;
            return this;
        }

        public Builder notes(String notes) {
            this.notes = notes;
            return this;
        }

        public Builder date(Temporal.Timestamp date) {
            this.date = date;
            return this;
        }

        public Builder downloadKbps(String downloadKbps) {
            this.downloadKbps = downloadKbps;
            return this;
        }

        public Builder uploadKbps(String uploadKbps) {
            this.uploadKbps = uploadKbps;
            return this;
        }

        public Builder connectionType(UniversalConnectionType connectionType) {
            this.connectionType = connectionType;
            return this;
        }

        public Builder downloadGraphPoints(List<GraphSample> downloadGraphPoints) {
            this.downloadGraphPoints = downloadGraphPoints;
            return this;
        }

        public Builder uploadGraphPoints(List<GraphSample> uploadGraphPoints) {
            this.uploadGraphPoints = uploadGraphPoints;
            return this;
        }

        public UnivSpeedTestResult build() {
            return new UnivSpeedTestResult(this);
        }
    }
}
