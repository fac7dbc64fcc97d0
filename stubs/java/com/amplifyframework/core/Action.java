package com.amplifyframework.core;

/** Stands in for Amplify's Action callback (com.amplifyframework:core): a result-less completion. */
public interface Action {
    void call();
}
