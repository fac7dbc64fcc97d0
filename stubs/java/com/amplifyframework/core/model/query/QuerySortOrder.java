package com.amplifyframework.core.model.query;

/** Stands in for Amplify's QuerySortOrder (com.amplifyframework:core). */
public enum QuerySortOrder {
    ASCENDING,
    DESCENDING,
}
