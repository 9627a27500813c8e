package com.belrarix.newsApp.data.mas;

/**
 * Holds the MAS push service endpoints.
 */
public class MASAPIManager {

    private final MASAPIEndpoints masApi;

    public MASAPIManager(MASAPIEndpoints masApi) {
        this.masApi = masApi;
    }
}
