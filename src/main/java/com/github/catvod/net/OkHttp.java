package com.github.catvod.net;

import okhttp3.OkHttpClient;

/** The shared HTTP client; its host lookups go through the chosen DoH server. */
public class OkHttp {
    private static OkHttpClient client = new OkHttpClient();

    public static void setDoh(Doh doh) {
        client = client.newBuilder().dns(doh).build();
    }

    public static OkHttpClient client() {
        return client;
    }
}
