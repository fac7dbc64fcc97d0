package com.amplifyframework.api.aws.sigv4;

/** Stands in for Amplify's OidcAuthProvider (aws-api): supplies the token API calls carry. */
public interface OidcAuthProvider {
    String getLatestAuthToken();
}
