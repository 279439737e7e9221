package com.sysatra.tips2023;

import android.app.Activity;
import android.content.Intent;

import com.sysatra.tips2023.tools.AllData;

public class Json {


    public static final String JSON_URL = System.getProperty("feed.url", "https://data-host.example/feed/data.json");
    /**
     * This is null until FistScreen parses the feed. Every later screen reads it from here.
     */
    public static AllData allData;

    public static final String applovin = "applovin";
    public static final String unity = "unity";
    public static final String ironSource = "ironsource";

    /**
     * Android may bring a later screen back after ending the process, without the feed. Then the
     * splash screen starts the app over in a fresh task and loads it again, the given screen
     * finishes, and this returns true.
     */
    public static boolean startOverWithoutFeed(Activity screen) {
        if (allData != null)
            return false;
        screen.startActivity(new Intent(screen, FistScreen.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        screen.finish();
        return true;
    }

}
