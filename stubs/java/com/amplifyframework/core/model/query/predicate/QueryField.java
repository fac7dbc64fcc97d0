package com.amplifyframework.core.model.query.predicate;

import com.amplifyframework.core.model.query.QuerySortBy;
import com.amplifyframework.core.model.query.QuerySortOrder;

/**
 * Stands in for Amplify's QueryField (com.amplifyframework:core): a model field that predicates
 * compare and sorts order by; the value is read through the model's getter (userId -> getUserId()).
 */
public final class QueryField {
    private final String modelName;
    private final String fieldName;

    private QueryField(String modelName, String fieldName) {
        this.modelName = modelName;
        this.fieldName = fieldName;
    }

    public static QueryField field(String modelName, String fieldName) {
        return new QueryField(modelName, fieldName);
    }

    public String getModelName() {
        return modelName;
    }

    public String getFieldName() {
        return fieldName;
    }

    public QueryPredicateOperation eq(Object value) {
        return new QueryPredicateOperation(this, value);
    }

    public QuerySortBy ascending() {
        return new QuerySortBy(modelName, fieldName, QuerySortOrder.ASCENDING);
    }

    public QuerySortBy descending() {
        return new QuerySortBy(modelName, fieldName, QuerySortOrder.DESCENDING);
    }
}
