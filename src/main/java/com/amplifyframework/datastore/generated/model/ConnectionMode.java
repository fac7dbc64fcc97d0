package com.amplifyframework.datastore.generated.model;

/**
 * How many connections the test used (the account-sync schema's ConnectionMode enum, in the form
 * Amplify's code generator gives).
 */
public enum ConnectionMode {
    single,
    multi
}
