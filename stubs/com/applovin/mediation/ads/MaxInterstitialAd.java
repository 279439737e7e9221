/* Stand-in for the AppLovin SDK, which cannot be had here (see README): no network, no real ads. */
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd extends MaxFullscreenAd<MaxAdListener> {

    public MaxInterstitialAd(String adUnitId, Activity activity) {
    }

    /** Displayed, then hidden. */
    @Override
    void reportShown(MaxAdListener listener, MaxAd shown) {
        listener.onAdDisplayed(shown);
        listener.onAdHidden(shown);
    }
}
