/* Stand-in for the AppLovin SDK, which cannot be had here (see README): no network, no real ads. */
package com.applovin.adview;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;

import java.util.Collections;

public class AppLovinIncentivizedInterstitial {
    private AppLovinAd preloaded;

    public static AppLovinIncentivizedInterstitial create(Context context) {
        return new AppLovinIncentivizedInterstitial();
    }

    public void preload(AppLovinAdLoadListener listener) {
        AppLovinAd ad = new AppLovinAd() {
        };
        preloaded = ad;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.adReceived(ad));
        }
    }

    /** Shows the preloaded ad once and verifies its reward; without one nothing happens. */
    public void show(Activity activity, AppLovinAdRewardListener listener) {
        AppLovinAd ad = preloaded;
        if (ad == null) {
            return;
        }
        preloaded = null;
        new Handler(Looper.getMainLooper()).post(() -> listener.userRewardVerified(ad, Collections.emptyMap()));
    }
}
