package com.github.catvod.net;

/** A DNS-over-HTTPS server; one with an empty url stands for the system resolver. */
public class Doh {
    public final String name;
    public final String url;

    public Doh(String name, String url) {
        this.name = name;
        this.url = url;
    }

    @Override
    public String toString() {
        // Printing a Doh gives its url, not its name.
        return url;
    }
}
