/*
 * Builds two Retrofit service proxies, one per endpoint, both logging full requests and responses,
 * and exposes them through a holder-idiom singleton. The JVM initialises RestClientHolder, and so
 * runs the constructor, on the first getInstance call, and does it only once even when the first
 * calls are concurrent. The getters return the proxies that the constructor stored in the static
 * fields.
 */
package com.lemon.jjs.service;

import retrofit.RestAdapter;

public class RestClient {

    private static JjsService jjsService;
    private static SysService sysService;

    private RestClient() {
        RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint("https://shop-api.example")
                .setLogLevel(RestAdapter.LogLevel.FULL).build();
        jjsService = restAdapter.create(JjsService.class);

        RestAdapter sysAdapter = new RestAdapter.Builder()
                .setEndpoint(SysService.API_URL)
                .setLogLevel(RestAdapter.LogLevel.FULL)
                 .build();
        sysService = sysAdapter.create(SysService.class);
        
    }

    private static class RestClientHolder {
        private static RestClient restClient = new RestClient();
    }

    public static RestClient getInstance() {
        return RestClientHolder.restClient;
    }

    public JjsService getJjsService() {
        return jjsService;
    }
    public SysService getSysService() {
        return sysService;
    }
}
