package com.amplifyframework.core.model.query.predicate;

import java.lang.reflect.Method;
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
        String name = field.getFieldName();
        String getter = "get" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
        try {
            Method method = object.getClass().getMethod(getter);
            return Objects.equals(method.invoke(object), value);
        } catch (ReflectiveOperationException e) {
            return false;
        }
    }

    @Override
    public String toString() {
        return field.getModelName() + "." + field.getFieldName() + " == " + value;
    }
}
