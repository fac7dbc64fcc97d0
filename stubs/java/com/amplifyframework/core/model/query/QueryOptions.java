package com.amplifyframework.core.model.query;

import com.amplifyframework.core.model.query.predicate.QueryPredicate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Stands in for Amplify's QueryOptions (com.amplifyframework:core): a filter and sort order. */
public final class QueryOptions {
    private final QueryPredicate queryPredicate;
    private final List<QuerySortBy> sortBy;

    QueryOptions(QueryPredicate queryPredicate, List<QuerySortBy> sortBy) {
        this.queryPredicate = queryPredicate;
        this.sortBy = sortBy == null ? Collections.emptyList() : Collections.unmodifiableList(new ArrayList<>(sortBy));
    }

    public QueryOptions matches(QueryPredicate queryPredicate) {
        return new QueryOptions(queryPredicate, sortBy);
    }

    public QueryPredicate getQueryPredicate() {
        return queryPredicate;
    }

    public List<QuerySortBy> getSortBy() {
        return sortBy;
    }
}
