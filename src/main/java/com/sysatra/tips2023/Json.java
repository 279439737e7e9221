package com.sysatra.tips2023;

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

}
