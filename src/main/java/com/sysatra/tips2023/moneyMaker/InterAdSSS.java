/*
 * Loads and shows one interstitial from the network named by Json.allData.Interstitial, reporting
 * the end of each showing through a single OnInterListener. loadInter registers a close handler on
 * the chosen network wrapper before starting its load, and showInterstitial later shows the ad.
 * When a show attempt returns false, or no known network is configured, the listener is told at
 * once that the ad was dismissed, so a caller waiting on onInterDismissed can carry on.
 * setOnInterListener must be called before any show method runs or a close event fires, because
 * the listener is called directly.
 */
package com.sysatra.tips2023.moneyMaker;

import android.app.Activity;

import com.sysatra.tips2023.Json;
import com.sysatra.tips2023.moneyMaker.appLovinNN.AppLovinAdsSS;
import com.sysatra.tips2023.moneyMaker.ironSourceEEE.IronSourceAdsSS;
import com.sysatra.tips2023.moneyMaker.unityYYY.UnityAdsSS;

public class InterAdSSS {
    private final Activity activity;
    private final IronSourceAdsSS ironSourceAdsSS;
    private final AppLovinAdsSS appLovinAdsSS;
    public final UnityAdsSS unityAdsSS;
    private OnInterListener mOnInterListener;

    public InterAdSSS(Activity activity) {
        this.activity = activity;

        ironSourceAdsSS = new IronSourceAdsSS();
        appLovinAdsSS = new AppLovinAdsSS();
        unityAdsSS = new UnityAdsSS();
    }

    public void loadIronSourceInter() {

        // Only the close event is forwarded to the listener; failed and completed events are
        // ignored.
        ironSourceAdsSS.setOnAdListener(new IronSourceAdsSS.OnAdListener() {
            @Override
            public void onAdFailed() {

            }

            @Override
            public void onAdClosed() {
                mOnInterListener.onInterDismissed();
            }

            @Override
            public void onAdCompleted() {

            }
        });

        ironSourceAdsSS.loadInterstitial(activity);
    }

    public void loadApplovinInter() {

        appLovinAdsSS.setOnAdListener(new AppLovinAdsSS.OnAdListener() {
            @Override
            public void onAdComplete() {
            }

            @Override
            public void onAdFailed() {

            }

            @Override
            public void onAdClosed() {
                mOnInterListener.onInterDismissed();
            }
        });

        // Json.allData.max picks between two AppLovin paths, and showApplovinInter reads the same
        // flag, so load and show use the same path only while the flag stays unchanged.
        if (Json.allData.max)
            appLovinAdsSS.loadInterstitial(activity);
        else
            appLovinAdsSS.getDfull(activity);
    }

    public void loadUnityInter() {
        unityAdsSS.setOnAdListener(new UnityAdsSS.OnAdListener() {
            @Override
            public void onAdCompleted() {

            }

            @Override
            public void onAdFailed() {

            }

            @Override
            public void onAdClose() {
                mOnInterListener.onInterDismissed();
            }
        });

        unityAdsSS.loadInterstitial();
    }

    public interface OnInterListener {
        void onInterDismissed();
    }

    public void showIronSourceInter() {
        // A false return means nothing was shown, and the caller is then treated as if the ad had
        // closed.
        if (!ironSourceAdsSS.showInterstitial())
            mOnInterListener.onInterDismissed();
    }

    public void showApplovinInter() {
        if (Json.allData.max) {
            if (!appLovinAdsSS.showInterstitial())
                mOnInterListener.onInterDismissed();
        } else {
            if (!appLovinAdsSS.showDfull())
                mOnInterListener.onInterDismissed();
        }
    }

    public void showUnityInter() {
        if (!unityAdsSS.showInterstitial(activity))
            mOnInterListener.onInterDismissed();
    }

    public void setOnInterListener(final OnInterListener onInterListener) {
        this.mOnInterListener = onInterListener;
    }

    /**
     * An unknown network name loads nothing, yet showInterstitial's default still reports
     * dismissal; with Interstitial set to none, for example, showInterstitial calls
     * onInterDismissed immediately.
     */
    public void loadInter() {
        switch (Json.allData.Interstitial) {
            case "ironsource":
                loadIronSourceInter();
                break;

            case "applovin":
                loadApplovinInter();
                break;

            case "unity":
                loadUnityInter();
                break;
        }
    }

    public void showInterstitial() {
        switch (Json.allData.Interstitial) {
            case "ironsource":
                showIronSourceInter();
                break;

            case "applovin":
                showApplovinInter();
                break;

            case "unity":
                showUnityInter();
                break;

            default:
                mOnInterListener.onInterDismissed();
                break;
        }
    }
}
