package com.amplifyframework.core.model.query;

import com.amplifyframework.core.model.query.predicate.QueryPredicate;

import java.util.Arrays;

/** Stands in for Amplify's Where (com.amplifyframework:core): builds QueryOptions. */
public final class Where {
    private Where() {
    }

    public static QueryOptions matches(QueryPredicate queryPredicate) {
        return new QueryOptions(queryPredicate, null);
    }

    public static QueryOptions sorted(QuerySortBy... sortBy) {
        return new QueryOptions(null, Arrays.asList(sortBy));
    }
}
