package com.amplifyframework.datastore.generated.model;

import com.amplifyframework.core.model.Model;
import com.amplifyframework.core.model.query.predicate.QueryField;

/**
 * A speed test result stored for the signed-in account (the account-sync schema's
 * UnivSpeedTestResult model), written by hand in the form Amplify's code generator gives.
 */
public final class UnivSpeedTestResult implements Model {
    public static final QueryField USER_ID = QueryField.field("UnivSpeedTestResult", "userId");

    private final String id;
    private final String userId;

    private UnivSpeedTestResult(String id, String userId) {
        this.id = id;
        this.userId = userId;
    }

    @Override
    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }
}
