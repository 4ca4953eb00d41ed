/*
 * Gives the app's "zimu" folder inside its private files directory, made on demand.
 */
package com.github.catvod.utils;

import com.github.catvod.Init;

import java.io.File;

/** The app's folders. */
public class Path {

    public static File zimu() {
        File dir = new File(Init.context().getFilesDir(), "zimu");
        // Creates the folder on every call if it is missing; needs Init.set first.
        dir.mkdirs();
        return dir;
    }
}
