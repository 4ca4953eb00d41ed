package com.github.catvod;

import android.content.Context;

/** Holds the application context for the library's helpers. */
public class Init {

    private static Context context;

    public static void set(Context context) {
        // The application context, not the caller's, so no activity is kept alive by this static
        // field.
        Init.context = context.getApplicationContext();
    }

    public static Context context() {
        return context;
    }
}
