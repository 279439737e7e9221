/*
 * Loads the AppLovin native ad into the given activity when Json.allData.Native is applovin; for
 * any other value, null included, it does nothing and touches no views.
 */
package com.sysatra.tips2023.moneyMaker;

import android.app.Activity;

import com.sysatra.tips2023.Json;
import com.sysatra.tips2023.moneyMaker.appLovinNN.AppLovinAdsSS;

public class NaiveAdSSS2 {
    private final AppLovinAdsSS appLovinAdsSS;
    private final Activity activity;

    public NaiveAdSSS2(Activity activity) {
        this.activity = activity;

        appLovinAdsSS = new AppLovinAdsSS();
    }


    public void loadNative() {
        if ("applovin".equals(Json.allData.Native)) {
            appLovinAdsSS.loadApplovinNative(activity);
        }
    }
}
