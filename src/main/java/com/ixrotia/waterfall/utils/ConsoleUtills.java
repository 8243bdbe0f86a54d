package com.ixrotia.waterfall.utils;

import android.util.Log;

/**
 * Debug output for the app's own messages.
 */
public class ConsoleUtills {

    public static void print(String message) {
        Log.d("Waterfall", message);
    }
}
