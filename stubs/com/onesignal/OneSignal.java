/* Stand-in for the OneSignal SDK, which cannot be had here (see README): it keeps what it is given,
 * logs it at the chosen level and sends nothing. */
package com.onesignal;

import android.content.Context;
import android.util.Log;

public class OneSignal {
    private static LOG_LEVEL logLevel = LOG_LEVEL.WARN;
    private static Context appContext;
    private static String appId;

    public enum LOG_LEVEL {NONE, FATAL, ERROR, WARN, INFO, DEBUG, VERBOSE}

    /** The visual level is for on-screen alerts, which this stand-in never shows. */
    public static void setLogLevel(LOG_LEVEL logCatLevel, LOG_LEVEL visualLogLevel) {
        logLevel = logCatLevel;
    }

    public static void initWithContext(Context context) {
        appContext = context.getApplicationContext();
        log("initialized for " + appContext.getPackageName());
    }

    public static void setAppId(String newAppId) {
        appId = newAppId;
        log("app id " + appId);
    }

    public static void promptForPushNotifications() {
        log("push prompt for app id " + appId);
    }

    private static void log(String message) {
        if (logLevel.compareTo(LOG_LEVEL.DEBUG) >= 0) {
            Log.d("OneSignal", message);
        }
    }
}
