package com.amplifyframework.datastore;

import com.amplifyframework.core.Action;
import com.amplifyframework.core.Consumer;

/** Stands in for Amplify's DataStoreCategoryBehavior (aws-datastore): the calls the app makes. */
public interface DataStoreCategoryBehavior {
    void start(Action onComplete, Consumer<DataStoreException> onError);

    void stop(Action onComplete, Consumer<DataStoreException> onError);

    void clear(Action onComplete, Consumer<DataStoreException> onError);
}
