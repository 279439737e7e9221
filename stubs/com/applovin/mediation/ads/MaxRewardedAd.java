/* Stand-in for the AppLovin SDK, which cannot be had here (see README): no network, no real ads. */
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import java.util.HashMap;
import java.util.Map;

/** One per ad unit id. */
public class MaxRewardedAd {
    private static final Map<String, MaxRewardedAd> instances = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private MaxRewardedAdListener listener;
    private MaxAd ad;

    private MaxRewardedAd() {
    }

    public static synchronized MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        return instances.computeIfAbsent(adUnitId, id -> new MaxRewardedAd());
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        MaxAd loaded = new MaxAd() {
        };
        ad = loaded;
        mainHandler.post(() -> listener.onAdLoaded(loaded));
    }

    public boolean isReady() {
        return ad != null;
    }

    /** Uses up the loaded ad: displayed, video started and completed, reward, hidden. */
    public void showAd() {
        MaxAd shown = ad;
        if (shown == null) {
            return;
        }
        ad = null;
        MaxRewardedAdListener shownListener = listener;
        mainHandler.post(() -> {
            shownListener.onAdDisplayed(shown);
            shownListener.onRewardedVideoStarted(shown);
            shownListener.onRewardedVideoCompleted(shown);
            shownListener.onUserRewarded(shown, new MaxReward() {
            });
            shownListener.onAdHidden(shown);
        });
    }
}
