/* Stand-in for the AppLovin SDK, which cannot be had here (see README): no network, no real ads. */
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private MaxAdListener listener;
    private MaxAd ad;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
    }

    public void setListener(MaxAdListener listener) {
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

    /** Uses up the loaded ad: displayed, then hidden. */
    public void showAd() {
        MaxAd shown = ad;
        if (shown == null) {
            return;
        }
        ad = null;
        MaxAdListener shownListener = listener;
        mainHandler.post(() -> {
            shownListener.onAdDisplayed(shown);
            shownListener.onAdHidden(shown);
        });
    }
}
