/*
 * Lazily creates one process-wide holder of an OkHttpClient. The client gets the static timeout in
 * seconds for connect, write and read, a dispatcher allowing 20 requests per host, and redirect
 * following. The timeout is read only in the constructor, so setTimeout must run before the first
 * getsInstance call to have any effect. setClient replaces the held client outright.
 */
package com.pridatro.mapsdk.module.http;

import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

/**
 * OkHttpClient singleton
 */
public class SharedOKHttpClient {
    /**
     * Volatile so the double-checked locking in getsInstance publishes a fully built instance.
     */
    private static volatile SharedOKHttpClient sInstance;
    private OkHttpClient client;
    /**
     * Seconds; defaults to 60.
     */
    private static long timeout = 60;


    private SharedOKHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(timeout, TimeUnit.SECONDS)
                .writeTimeout(timeout, TimeUnit.SECONDS)
                .readTimeout(timeout, TimeUnit.SECONDS)
                .dispatcher(getDispatcher())
                .followRedirects(true)
                .followSslRedirects(true);

        enableTls12OnPreLollipop(builder);
        client = builder.build();
    }

    public static SharedOKHttpClient getsInstance() {
        // Checked again inside the lock so two racing threads cannot both construct a client.
        if (sInstance == null) {
            synchronized (SharedOKHttpClient.class) {
                if (sInstance == null) {
                    sInstance = new SharedOKHttpClient();
                }
            }
        }
        return sInstance;
    }

    public void setClient(OkHttpClient client) {
        this.client = client;
    }

    public OkHttpClient getClient() {
        return client;
    }

    /**
     * Does not rebuild an already created client.
     */
    public static void setTimeout(long timeout) {
        SharedOKHttpClient.timeout = timeout;
    }

    public static long getTimeout() {
        return timeout;
    }

    private static Dispatcher getDispatcher() {
        Dispatcher dispatcher = new Dispatcher();
        dispatcher.setMaxRequestsPerHost(20);
        return dispatcher;
    }

    private static OkHttpClient.Builder enableTls12OnPreLollipop(OkHttpClient.Builder client) {
        return client;
    }
}
