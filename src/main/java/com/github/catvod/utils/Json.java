/*
 * Holds one Gson instance that the whole app reuses; Gson can be shared across threads.
 */
package com.github.catvod.utils;

import com.google.gson.Gson;

/** The shared Gson instance. */
public class Json {

    private static final Gson GSON = new Gson();

    public static Gson gson() {
        return GSON;
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
