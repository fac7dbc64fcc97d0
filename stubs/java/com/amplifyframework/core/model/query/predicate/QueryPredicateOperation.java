package com.amplifyframework.core.model.query.predicate;

import com.amplifyframework.core.model.ModelFields;

import java.util.Objects;

/**
 * Stands in for Amplify's QueryPredicateOperation (com.amplifyframework:core): field equals value.
 */
public final class QueryPredicateOperation implements QueryPredicate {
    private final QueryField field;
    private final Object value;

    QueryPredicateOperation(QueryField field, Object value) {
        this.field = field;
        this.value = value;
    }

    public QueryField field() {
        return field;
    }

    public Object value() {
        return value;
    }

    @Override
    public boolean evaluate(Object object) {
        return Objects.equals(ModelFields.read(object, field.getFieldName()), value);
    }

    @Override
    public String toString() {
        return field.getModelName() + "." + field.getFieldName() + " == " + value;
    }
}
