package com.amplifyframework.hub;

/** Stands in for Amplify's HubEvent (com.amplifyframework:core): a named event with optional data. */
public final class HubEvent<T> {
    /**
     * Amplify's HubEvent also gives each event a UUID id; this stub has none.
     */
    private final String name;
    private final T data;

    private HubEvent(String name, T data) {
        this.name = name;
        this.data = data;
    }

    public static HubEvent<?> create(String name) {
        return new HubEvent<>(name, null);
    }

    public static <T> HubEvent<T> create(String name, T data) {
        return new HubEvent<>(name, data);
    }

    public String getName() {
        return name;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        return "HubEvent{name=" + name + ", data=" + data + "}";
    }
}
