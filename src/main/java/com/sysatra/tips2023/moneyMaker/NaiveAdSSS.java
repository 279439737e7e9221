/*
 * Loads the AppLovin native ad into the given activity when Json.allData.Native is applovin, and
 * otherwise hides that activity's native_ad_temp placeholder view.
 */
package com.sysatra.tips2023.moneyMaker;

import android.app.Activity;
import android.view.View;

import com.sysatra.tips2023.Json;
import com.sysatra.tips2023.R;
import com.sysatra.tips2023.moneyMaker.appLovinNN.AppLovinAdsSS;

public class NaiveAdSSS {
    private final AppLovinAdsSS appLovinAdsSS;
    private final Activity activity;

    public NaiveAdSSS(Activity activity) {
        this.activity = activity;

        appLovinAdsSS = new AppLovinAdsSS();
    }


    public void loadNative() {

        // The constant comes first, so a null setting counts as not applovin.
        if ("applovin".equals(Json.allData.Native)) {
            appLovinAdsSS.loadApplovinNative(activity);
        }
        else {
            activity.findViewById(R.id.native_ad_temp).setVisibility(View.GONE);
        }
    }
}
