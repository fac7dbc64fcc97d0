package com.amplifyframework.datastore.generated.model;

/**
 * The kind of device a result was measured on (the account-sync schema's DeviceType enum, in the
 * form Amplify's code generator gives).
 */
public enum DeviceType {
    mobile,
    tablet,
    web
}
