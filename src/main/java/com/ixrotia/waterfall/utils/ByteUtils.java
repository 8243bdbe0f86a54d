package com.ixrotia.waterfall.utils;

import android.util.Base64;

/**
 * Encodes image bytes for the upload requests.
 */
public class ByteUtils {

    /**
     * Standard Base64 on one line (no line breaks), as the backend decodes it.
     */
    public static String bytesToBase64(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
