/* Stand-in for SafeDK's Logger, which cannot be had here (see README). */
package com.safedk.android.utils;

import android.util.Log;

public class Logger {

    public static void d(String message) {
        Log.d("SafeDK", message);
    }
}
