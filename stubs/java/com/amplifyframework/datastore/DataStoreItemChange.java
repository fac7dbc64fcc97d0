package com.amplifyframework.datastore;

import com.amplifyframework.core.model.Model;

import java.util.UUID;

/** Stands in for Amplify's DataStoreItemChange (aws-datastore): one record created, updated or deleted. */
public final class DataStoreItemChange<T extends Model> {
    public enum Type {
        CREATE,
        UPDATE,
        DELETE,
    }

    private final String uuid = UUID.randomUUID().toString();
    private final Type type;
    private final T item;
    private final Class<T> itemClass;

    public DataStoreItemChange(Type type, T item, Class<T> itemClass) {
        this.type = type;
        this.item = item;
        this.itemClass = itemClass;
    }

    public String uuid() {
        return uuid;
    }

    public Type type() {
        return type;
    }

    public T item() {
        return item;
    }

    public Class<T> itemClass() {
        return itemClass;
    }

    @Override
    public String toString() {
        return "DataStoreItemChange{" + type + " " + itemClass.getSimpleName() + " " + item.getId() + "}";
    }
}
