package com.amplifyframework.core.model.query;

import java.util.Objects;

/**
 * Stands in for Amplify's QuerySortBy (com.amplifyframework:core): a field and a direction; two
 * sorts on the same field and direction are equal.
 */
public final class QuerySortBy {
    private final String model;
    private final String field;
    private final QuerySortOrder sortOrder;

    public QuerySortBy(String model, String field, QuerySortOrder sortOrder) {
        this.model = model;
        this.field = field;
        this.sortOrder = sortOrder;
    }

    public String getModelName() {
        return model;
    }

    public String getField() {
        return field;
    }

    public QuerySortOrder getSortOrder() {
        return sortOrder;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof QuerySortBy)) {
            return false;
        }
        QuerySortBy that = (QuerySortBy) other;
        return Objects.equals(model, that.model) && field.equals(that.field) && sortOrder == that.sortOrder;
    }

    @Override
    public int hashCode() {
        return Objects.hash(model, field, sortOrder);
    }

    @Override
    public String toString() {
        return "QuerySortBy{" + field + " " + sortOrder + "}";
    }
}
