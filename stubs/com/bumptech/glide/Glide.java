// Stand-in for the Glide image library's entry point: only the members this app calls.
package com.bumptech.glide;

import android.content.Context;

import unnamed.ImageRequest;

/** Starts image requests for a context. */
public final class Glide {
    private final Context context;

    private Glide(Context context) {
        this.context = context;
    }

    /**
     * Returns Glide here; the library returns a RequestManager.
     */
    public static Glide with(Context context) {
        return new Glide(context);
    }

    public ImageRequest asDrawable() {
        return new ImageRequest(context);
    }
}
