/*
 * Loads a banner from whichever ad network Json.allData.Banner names. The three network wrappers
 * are created up front, and the banner calls receive the stored activity.
 */
package com.sysatra.tips2023.moneyMaker;

import android.app.Activity;
import android.content.Context;

import com.sysatra.tips2023.Json;
import com.sysatra.tips2023.moneyMaker.appLovinNN.AppLovinAdsSS;
import com.sysatra.tips2023.moneyMaker.ironSourceEEE.IronSourceAdsSS;
import com.sysatra.tips2023.moneyMaker.unityYYY.UnityAdsSS;

public class BannerAdSSS {
    /**
     * The ironSource and Unity wrappers are public so callers can reach them directly.
     */
    public final IronSourceAdsSS ironSourceAdsSS;
    private final AppLovinAdsSS appLovinAdsSS;
    public final UnityAdsSS unityAdsSS;
    private final Activity activity;
    private final Context context;

    public BannerAdSSS(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;

        ironSourceAdsSS = new IronSourceAdsSS();
        appLovinAdsSS = new AppLovinAdsSS();
        unityAdsSS = new UnityAdsSS();
    }

    public void loadBanner() {
        // Only ironsource, applovin and unity load anything; any other value leaves the switch
        // without a banner.
        switch (Json.allData.Banner) {
            case "ironsource":
                ironSourceAdsSS.loadIronSourceBanner(activity);
                break;

            case "applovin":
                appLovinAdsSS.loadApplovinBanner(activity);
                break;

            case "unity":
                unityAdsSS.loadUnityBanner(activity);
                break;
        }
    }
}
