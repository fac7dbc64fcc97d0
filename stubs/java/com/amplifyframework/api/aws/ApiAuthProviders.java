package com.amplifyframework.api.aws;

import com.amplifyframework.api.aws.sigv4.OidcAuthProvider;

/** Stands in for Amplify's ApiAuthProviders (aws-api): the auth providers of the API plugin. */
public final class ApiAuthProviders {
    /**
     * Only an OIDC provider is held; Amplify's class also takes API key, Cognito, IAM and function
     * providers.
     */
    private final OidcAuthProvider oidcAuthProvider;

    private ApiAuthProviders(OidcAuthProvider oidcAuthProvider) {
        this.oidcAuthProvider = oidcAuthProvider;
    }

    public static Builder builder() {
        return new Builder();
    }

    public OidcAuthProvider getOidcAuthProvider() {
        return oidcAuthProvider;
    }

    public static final class Builder {
        private OidcAuthProvider oidcAuthProvider;

        public Builder oidcAuthProvider(OidcAuthProvider oidcAuthProvider) {
            this.oidcAuthProvider = oidcAuthProvider;
            return this;
        }

        public ApiAuthProviders build() {
            return new ApiAuthProviders(oidcAuthProvider);
        }
    }
}
