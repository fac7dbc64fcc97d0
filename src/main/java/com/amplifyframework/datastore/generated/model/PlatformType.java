package com.amplifyframework.datastore.generated.model;

/**
 * The platform a result was measured on (the account-sync schema's PlatformType enum, in the form
 * Amplify's code generator gives).
 */
public enum PlatformType {
    android,
    ios,
    web
}
