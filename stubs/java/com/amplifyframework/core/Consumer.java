package com.amplifyframework.core;

/** Stands in for Amplify's Consumer callback (com.amplifyframework:core). */
public interface Consumer<T> {
    void accept(T value);
}
