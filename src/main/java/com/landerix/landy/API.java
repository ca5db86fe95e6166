/*
 * Encodes text as UTF-8 bytes, then as Base64 with NO_WRAP, so the result has no line breaks.
 */
package com.landerix.landy;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class API {

    public static String toBase64(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
