/*
 * Keeps the auth providers but sends no requests, unlike Amplify's plugin, which calls the
 * configured API.
 */
package com.amplifyframework.api.aws;

import com.amplifyframework.core.Plugin;

/** Stands in for Amplify's AWSApiPlugin (aws-api): carries the API auth providers. */
public final class AWSApiPlugin implements Plugin {
    private final ApiAuthProviders apiAuthProviders;

    private AWSApiPlugin(ApiAuthProviders apiAuthProviders) {
        this.apiAuthProviders = apiAuthProviders;
    }

    public static Builder builder() {
        return new Builder();
    }

    public ApiAuthProviders getApiAuthProviders() {
        return apiAuthProviders;
    }

    @Override
    public String getPluginKey() {
        return "awsAPIPlugin";
    }

    public static final class Builder {
        private ApiAuthProviders apiAuthProviders = ApiAuthProviders.builder().build();

        public Builder apiAuthProviders(ApiAuthProviders apiAuthProviders) {
            this.apiAuthProviders = apiAuthProviders;
            return this;
        }

        public AWSApiPlugin build() {
            return new AWSApiPlugin(apiAuthProviders);
        }
    }
}
