/*
 * Reads a whole stream as UTF-8 text, and writes text or bytes to a file, creating missing parent
 * folders.
 */
package com.github.catvod.utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** Small file and stream helpers. */
public class Io {

    public static String read(InputStream is) {
        // The try-with-resources closes the caller's stream too.
        try (InputStream in = is) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
            // Decoding only after all bytes are collected keeps a multibyte character intact even
            // when it spans two reads.
            return out.toString("UTF-8");
        } catch (IOException e) {
            // A read failure and an empty stream both give "".
            return "";
        }
    }

    public static boolean write(File file, String text) {
        return write(file, text.getBytes(StandardCharsets.UTF_8));
    }

    public static boolean write(File file, byte[] data) {
        File parent = file.getParentFile();
        if (parent != null) parent.mkdirs();
        // Overwrites any existing file; returns false instead of throwing when the folder or file
        // can't be made or written.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
