/*
 * Dagger-style factory that builds the CompareResultsApi: get() pulls an HttpClientFactory from
 * its provider and hands it, with the CardsModule, to provideApiClient, which delegates to
 * CardsModule.provideCompareResultsApi. Nothing is cached, so every get() asks the provider again
 * and goes through the module again.
 */
package com.dranenor.mobile4.app;

import com.dranenor.commoncardsframework.compareResults.api.CompareResultsApi;
import com.dranenor.commoncardsframework.httpClient.HttpClientFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApiClientFactory3 implements Factory {
    private final CardsModule commonCardsComponent;
    /**
     * The provider is raw, so an object of the wrong type only fails at the cast in get() with
     * ClassCastException.
     */
    private final Provider httpClientProvider;

    private ApiClientFactory3(CardsModule commonCards, Provider httpClient) {
        this.commonCardsComponent = commonCards;
        this.httpClientProvider = httpClient;
    }

    @Override
    public CompareResultsApi get() {
        return provideApiClient(
                this.commonCardsComponent,
                (HttpClientFactory)this.httpClientProvider.get()
        );
    }

    public static ApiClientFactory3 create(CardsModule commonCards, Provider httpClient) {
        return new ApiClientFactory3(commonCards, httpClient);
    }

    public static CompareResultsApi provideApiClient(CardsModule commonCards, HttpClientFactory httpClient) {
        // checkNotNullFromProvides throws NullPointerException when the module returns null, so
        // get() never yields null.
        return Preconditions.checkNotNullFromProvides(commonCards.provideCompareResultsApi(httpClient));
    }
}
