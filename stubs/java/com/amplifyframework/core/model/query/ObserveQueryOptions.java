package com.amplifyframework.core.model.query;

import com.amplifyframework.core.model.query.predicate.QueryPredicate;

import java.util.List;

/** Stands in for Amplify's ObserveQueryOptions (com.amplifyframework:core): filter and sorts of a live query. */
public final class ObserveQueryOptions {
    private final QueryPredicate queryPredicate;
    private final List<QuerySortBy> sortBy;

    public ObserveQueryOptions(QueryPredicate queryPredicate, List<QuerySortBy> sortBy) {
        this.queryPredicate = queryPredicate;
        this.sortBy = sortBy;
    }

    public QueryPredicate getQueryPredicate() {
        return queryPredicate;
    }

    public List<QuerySortBy> getSortBy() {
        return sortBy;
    }
}
