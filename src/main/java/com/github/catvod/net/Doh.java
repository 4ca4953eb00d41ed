package com.github.catvod.net;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Dns;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** A DNS-over-HTTPS server (RFC 8484 GET); one with an empty url stands for the system resolver. */
public class Doh implements Dns {
    private static final OkHttpClient BOOTSTRAP = new OkHttpClient();
    public final String name;
    public final String url;

    public Doh(String name, String url) {
        this.name = name;
        this.url = url;
    }

    @Override
    public List<InetAddress> lookup(String host) throws UnknownHostException {
        if (url.isEmpty()) return Dns.SYSTEM.lookup(host);
        List<InetAddress> addresses = query(host, 1);
        addresses.addAll(query(host, 28));
        if (addresses.isEmpty()) throw new UnknownHostException(host);
        return addresses;
    }

    private List<InetAddress> query(String host, int type) throws UnknownHostException {
        ByteArrayOutputStream q = new ByteArrayOutputStream();
        q.write(new byte[]{0, 0, 1, 0, 0, 1, 0, 0, 0, 0, 0, 0}, 0, 12);
        for (String label : host.split("\\.")) {
            q.write(label.length());
            q.write(label.getBytes(), 0, label.length());
        }
        q.write(new byte[]{0, 0, (byte) type, 0, 1}, 0, 5);
        String dns = Base64.encodeToString(q.toByteArray(), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
        Request request = new Request.Builder().url(HttpUrl.get(url).newBuilder().addQueryParameter("dns", dns).build())
                .header("Accept", "application/dns-message").build();
        try (Response response = BOOTSTRAP.newCall(request).execute()) {
            ByteBuffer b = ByteBuffer.wrap(response.body().bytes());
            int answers = b.getShort(6) & 0xFFFF;
            b.position(12);
            skipName(b);
            b.position(b.position() + 4);
            List<InetAddress> addresses = new ArrayList<>();
            for (int i = 0; i < answers; i++) {
                skipName(b);
                int answerType = b.getShort();
                b.position(b.position() + 6);
                byte[] data = new byte[b.getShort() & 0xFFFF];
                b.get(data);
                if (answerType == type) addresses.add(InetAddress.getByAddress(host, data));
            }
            return addresses;
        } catch (IOException | RuntimeException e) {
            throw (UnknownHostException) new UnknownHostException(host).initCause(e);
        }
    }

    private static void skipName(ByteBuffer b) {
        for (int len; (len = b.get() & 0xFF) != 0; ) {
            if (len >= 0xC0) {
                b.get();
                return;
            }
            b.position(b.position() + len);
        }
    }

    @Override
    public String toString() {
        return url;
    }
}
