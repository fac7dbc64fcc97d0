package com.amplifyframework.datastore;

import com.amplifyframework.core.Action;
import com.amplifyframework.core.Consumer;
import com.amplifyframework.core.async.Cancelable;
import com.amplifyframework.core.model.Model;
import com.amplifyframework.core.model.ModelFields;
import com.amplifyframework.core.model.query.ObserveQueryOptions;
import com.amplifyframework.core.model.query.QueryOptions;
import com.amplifyframework.core.model.query.QuerySortBy;
import com.amplifyframework.core.model.query.QuerySortOrder;
import com.amplifyframework.core.model.query.predicate.QueryPredicate;
import com.amplifyframework.hub.HubCategoryBehavior;
import com.amplifyframework.hub.HubChannel;
import com.amplifyframework.hub.HubEvent;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stands in for Amplify's DataStore category (aws-datastore) as a local store: records live in
 * this process, keyed by model class and id; nothing goes to a cloud. start needs configure first
 * and, with nothing to sync, announces READY on the Hub at once; clear drops every record and stops
 * the store. Saves and deletes are told to the observers of the model, and live queries get a new
 * snapshot after each, before the caller's success callback. Callbacks run on the calling thread.
 */
public final class DataStoreCategory implements DataStoreCategoryBehavior {
    private final HubCategoryBehavior hub;
    private final Map<Class<?>, Map<String, Model>> records = new LinkedHashMap<>();
    private final List<Observer<?>> observers = new CopyOnWriteArrayList<>();
    private DataStoreConfiguration configuration;
    private boolean started;

    public DataStoreCategory(HubCategoryBehavior hub) {
        this.hub = hub;
    }

    public synchronized void configure(DataStoreConfiguration configuration) {
        this.configuration = configuration;
    }

    @Override
    public void start(Action onComplete, Consumer<DataStoreException> onError) {
        synchronized (this) {
            if (configuration == null) {
                onError.accept(new DataStoreException("DataStore is not configured.",
                        "Add the DataStore plugin and configure Amplify before starting it."));
                return;
            }
            if (started) {
                onComplete.call();
                return;
            }
            started = true;
        }
        onComplete.call();
        hub.publish(HubChannel.DATASTORE, HubEvent.create(DataStoreChannelEventName.READY.toString()));
    }

    /**
     * Amplify's stop halts cloud sync, but here there is no sync, so this only clears the flag and
     * never calls onError.
     */
    @Override
    public void stop(Action onComplete, Consumer<DataStoreException> onError) {
        synchronized (this) {
            started = false;
        }
        onComplete.call();
    }

    @Override
    public void clear(Action onComplete, Consumer<DataStoreException> onError) {
        synchronized (this) {
            records.clear();
            started = false;
        }
        for (Observer<?> observer : observers) {
            observer.snapshot();
        }
        onComplete.call();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Model> void save(T item, Consumer<DataStoreItemChange<T>> onSuccess,
            Consumer<DataStoreException> onError) {
        // The stored entry is the caller's own object rather than a persisted row as in Amplify,
        // so later changes to that object show up in queries; callbacks also run on this thread
        // instead of Amplify's worker threads.
        Class<T> itemClass = (Class<T>) item.getClass();
        Model previous;
        synchronized (this) {
            previous = table(itemClass).put(item.getId(), item);
        }
        DataStoreItemChange<T> change = new DataStoreItemChange<>(
                previous == null ? DataStoreItemChange.Type.CREATE : DataStoreItemChange.Type.UPDATE, item, itemClass);
        publish(change);
        onSuccess.accept(change);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Model> void delete(T item, Consumer<DataStoreItemChange<T>> onSuccess,
            Consumer<DataStoreException> onError) {
        Class<T> itemClass = (Class<T>) item.getClass();
        Model removed;
        synchronized (this) {
            removed = table(itemClass).remove(item.getId());
        }
        if (removed == null) {
            onError.accept(new DataStoreException("No " + itemClass.getSimpleName() + " with id " + item.getId(),
                    "Delete only records the store holds."));
            return;
        }
        DataStoreItemChange<T> change = new DataStoreItemChange<>(DataStoreItemChange.Type.DELETE, item, itemClass);
        publish(change);
        onSuccess.accept(change);
    }

    @Override
    public <T extends Model> void query(Class<T> itemClass, QueryOptions options, Consumer<Iterator<T>> onResult,
            Consumer<DataStoreException> onError) {
        onResult.accept(select(itemClass, options.getQueryPredicate(), options.getSortBy()).iterator());
    }

    @Override
    public <T extends Model> void observe(Class<T> itemClass, Consumer<Cancelable> onStart,
            Consumer<DataStoreItemChange<T>> onChange, Consumer<DataStoreException> onError, Action onComplete) {
        Observer<T> observer = new Observer<>(itemClass, onChange, null, null, null);
        observers.add(observer);
        onStart.accept(() -> {
            observers.remove(observer);
            onComplete.call();
        });
    }

    @Override
    public <T extends Model> void observeQuery(Class<T> itemClass, ObserveQueryOptions options,
            Consumer<Cancelable> onStart, Consumer<DataStoreQuerySnapshot<T>> onSnapshot,
            Consumer<DataStoreException> onError, Action onComplete) {
        Observer<T> observer = new Observer<>(itemClass, null, onSnapshot, options.getQueryPredicate(),
                options.getSortBy());
        observers.add(observer);
        onStart.accept(() -> {
            observers.remove(observer);
            onComplete.call();
        });
        observer.snapshot();
    }

    public synchronized boolean isStarted() {
        return started;
    }

    private Map<String, Model> table(Class<?> itemClass) {
        Map<String, Model> table = records.get(itemClass);
        if (table == null) {
            table = new LinkedHashMap<>();
            records.put(itemClass, table);
        }
        return table;
    }

    @SuppressWarnings("unchecked")
    private <T extends Model> List<T> select(Class<T> itemClass, QueryPredicate predicate, List<QuerySortBy> sortBy) {
        List<T> result = new ArrayList<>();
        synchronized (this) {
            for (Model model : table(itemClass).values()) {
                if (predicate == null || predicate.evaluate(model)) {
                    result.add((T) model);
                }
            }
        }
        if (sortBy != null && !sortBy.isEmpty()) {
            Comparator<T> comparator = null;
            for (QuerySortBy sort : sortBy) {
                Comparator<T> next = byField(sort);
                comparator = comparator == null ? next : comparator.thenComparing(next);
            }
            result.sort(comparator);
        }
        return result;
    }

    /** Orders by the field's value; a record without a value comes first in ascending order. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <T> Comparator<T> byField(QuerySortBy sort) {
        Comparator<T> ascending = (a, b) -> {
            Comparable left = (Comparable) ModelFields.read(a, sort.getField());
            Comparable right = (Comparable) ModelFields.read(b, sort.getField());
            if (left == null || right == null) {
                return left == right ? 0 : (left == null ? -1 : 1);
            }
            return left.compareTo(right);
        };
        return sort.getSortOrder() == QuerySortOrder.DESCENDING ? ascending.reversed() : ascending;
    }

    private <T extends Model> void publish(DataStoreItemChange<T> change) {
        for (Observer<?> observer : observers) {
            if (observer.itemClass == change.itemClass()) {
                observer.changed(change);
            }
        }
    }

    private final class Observer<T extends Model> {
        final Class<T> itemClass;
        final Consumer<DataStoreItemChange<T>> onChange;
        final Consumer<DataStoreQuerySnapshot<T>> onSnapshot;
        final QueryPredicate predicate;
        final List<QuerySortBy> sortBy;

        Observer(Class<T> itemClass, Consumer<DataStoreItemChange<T>> onChange,
                Consumer<DataStoreQuerySnapshot<T>> onSnapshot, QueryPredicate predicate, List<QuerySortBy> sortBy) {
            this.itemClass = itemClass;
            this.onChange = onChange;
            this.onSnapshot = onSnapshot;
            this.predicate = predicate;
            this.sortBy = sortBy;
        }

        @SuppressWarnings("unchecked")
        void changed(DataStoreItemChange<?> change) {
            if (onChange != null) {
                onChange.accept((DataStoreItemChange<T>) change);
            }
            snapshot();
        }

        void snapshot() {
            if (onSnapshot != null) {
                // isSynced is always true here, unlike Amplify, where it becomes true only once
                // the model has synced with the cloud, and each change gives its own snapshot
                // instead of Amplify's batched ones.
                onSnapshot.accept(new DataStoreQuerySnapshot<>(select(itemClass, predicate, sortBy), true));
            }
        }
    }
}
