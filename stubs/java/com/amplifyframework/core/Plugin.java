package com.amplifyframework.core;

/** Stands in for Amplify's category plugin type (com.amplifyframework:core): what addPlugin takes. */
public interface Plugin {
    String getPluginKey();
}
