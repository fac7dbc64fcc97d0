package com.amplifyframework.datastore;

import com.amplifyframework.core.model.query.predicate.QueryPredicate;

/** Stands in for Amplify's DataStoreSyncExpression (aws-datastore): which records of a model sync. */
public interface DataStoreSyncExpression {
    QueryPredicate resolvePredicate();
}
