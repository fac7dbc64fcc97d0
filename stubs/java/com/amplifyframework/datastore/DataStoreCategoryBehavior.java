package com.amplifyframework.datastore;

import com.amplifyframework.core.Action;
import com.amplifyframework.core.Consumer;
import com.amplifyframework.core.async.Cancelable;
import com.amplifyframework.core.model.Model;
import com.amplifyframework.core.model.query.ObserveQueryOptions;
import com.amplifyframework.core.model.query.QueryOptions;

import java.util.Iterator;

/** Stands in for Amplify's DataStoreCategoryBehavior (aws-datastore): the calls the app makes. */
public interface DataStoreCategoryBehavior {
    void start(Action onComplete, Consumer<DataStoreException> onError);

    void stop(Action onComplete, Consumer<DataStoreException> onError);

    void clear(Action onComplete, Consumer<DataStoreException> onError);

    <T extends Model> void save(T item, Consumer<DataStoreItemChange<T>> onSuccess,
            Consumer<DataStoreException> onError);

    <T extends Model> void delete(T item, Consumer<DataStoreItemChange<T>> onSuccess,
            Consumer<DataStoreException> onError);

    <T extends Model> void query(Class<T> itemClass, QueryOptions options, Consumer<Iterator<T>> onResult,
            Consumer<DataStoreException> onError);

    <T extends Model> void observe(Class<T> itemClass, Consumer<Cancelable> onStart,
            Consumer<DataStoreItemChange<T>> onChange, Consumer<DataStoreException> onError, Action onComplete);

    <T extends Model> void observeQuery(Class<T> itemClass, ObserveQueryOptions options,
            Consumer<Cancelable> onStart, Consumer<DataStoreQuerySnapshot<T>> onSnapshot,
            Consumer<DataStoreException> onError, Action onComplete);
}
