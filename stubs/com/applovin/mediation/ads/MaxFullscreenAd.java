/* Stand-in for the AppLovin SDK, which cannot be had here (see README): no network, no real ads. */
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

/** What the interstitial and rewarded stand-ins share: one ad at a time, loaded and used up. */
abstract class MaxFullscreenAd<L extends MaxAdListener> {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private L listener;
    private MaxAd ad;

    public void setListener(L listener) {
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

    /** Uses up the loaded ad and reports its showing, in order, on the main looper. */
    public void showAd() {
        MaxAd shown = ad;
        if (shown == null) {
            return;
        }
        ad = null;
        L shownListener = listener;
        mainHandler.post(() -> reportShown(shownListener, shown));
    }

    abstract void reportShown(L listener, MaxAd shown);
}
