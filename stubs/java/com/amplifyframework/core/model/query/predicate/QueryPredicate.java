package com.amplifyframework.core.model.query.predicate;

/** Stands in for Amplify's QueryPredicate (com.amplifyframework:core): a test over a stored model. */
public interface QueryPredicate {
    boolean evaluate(Object object);

    /** Both this test and the other must hold. */
    default QueryPredicate and(QueryPredicate other) {
        QueryPredicate self = this;
        return object -> self.evaluate(object) && other.evaluate(object);
    }
}
