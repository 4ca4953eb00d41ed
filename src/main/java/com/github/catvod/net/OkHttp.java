package com.github.catvod.net;

import java.io.IOException;

import okhttp3.Dns;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.dnsoverhttps.DnsOverHttps;

/** The shared HTTP client; its host lookups go through the chosen DoH server. */
public class OkHttp {
    private static OkHttpClient client = new OkHttpClient();

    public static void setDoh(Doh doh) {
        // The DoH lookups themselves resolve with the system DNS, so finding the DoH server's host
        // never depends on that server.
        OkHttpClient bootstrap = client.newBuilder().dns(Dns.SYSTEM).build();
        Dns dns = doh.url.isEmpty() ? Dns.SYSTEM : new DnsOverHttps.Builder().client(bootstrap).url(HttpUrl.get(doh.url)).build();
        // Replaces the shared client. Clients handed out earlier by client() keep their previous
        // lookup.
        client = client.newBuilder().dns(dns).build();
    }

    public static OkHttpClient client() {
        return client;
    }

    /** GETs url with the shared client and returns the body as text. */
    public static String string(String url) throws IOException {
        // The try-with-resources closes the response, which releases its connection.
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            return response.body().string();
        }
    }
}
