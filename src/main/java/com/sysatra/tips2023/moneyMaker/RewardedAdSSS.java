/*
 * Loads and shows a rewarded ad from the network named by Json.allData.Rewarded and reports the
 * outcome to a RewardedListener. The public rewardedState follows the cycle: loadRewarded sets it
 * to 1, a completed reward sets 0 and a failure event sets 2. Each show method first tries to
 * show, reporting failure at once if nothing could be shown, then registers a listener for the
 * ad's later events. showRewarded shows nothing without a network connection and opens the
 * no-internet dialog instead.
 */
package com.sysatra.tips2023.moneyMaker;

import android.app.Activity;
import android.content.Context;

import com.sysatra.tips2023.Json;
import com.sysatra.tips2023.moneyMaker.appLovinNN.AppLovinAdsSS;
import com.sysatra.tips2023.moneyMaker.ironSourceEEE.IronSourceAdsSS;
import com.sysatra.tips2023.moneyMaker.unityYYY.UnityAdsSS;
import com.sysatra.tips2023.tools.WIFI;

public class RewardedAdSSS {
    public int rewardedState;
    private final IronSourceAdsSS ironSourceAdsSS;
    private final AppLovinAdsSS appLovinAdsSS;
    public final UnityAdsSS unityAdsSS;
    private final Context context;
    private final Activity activity;
    private RewardedListener mRewardedListener;

    public RewardedAdSSS(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;

        ironSourceAdsSS = new IronSourceAdsSS();
        appLovinAdsSS = new AppLovinAdsSS();
        unityAdsSS = new UnityAdsSS();
    }

    public void loadIronSourceRewarded() {
        ironSourceAdsSS.loadRewarded(activity);
    }

    public void loadApplovinRewarded() {
        // Json.allData.max selects the AppLovin path here and in showApplovinRewarded.
        if (Json.allData.max)
            appLovinAdsSS.loadRewarded(activity);
        else appLovinAdsSS.getDreward(activity);
    }

    public void loadUnityRewarded() {
        unityAdsSS.loadRewarded();

    }

    public void showIronSourceRewarded() {
        // A false return reports failure, but the listener below is still registered.
        if (!ironSourceAdsSS.showRewarded())
            mRewardedListener.onRewardedFailed();

        ironSourceAdsSS.setOnAdListener(new IronSourceAdsSS.OnAdListener() {
            @Override
            public void onAdFailed() {
                rewardedState = 2;
                mRewardedListener.onRewardedFailed();
            }

            @Override
            public void onAdClosed() {
                // Reloads directly rather than through loadRewarded, so rewardedState is not set
                // back to 1; after a completed ad it stays 0.
                loadIronSourceRewarded();
                mRewardedListener.onAdClosed();
            }

            @Override
            public void onAdCompleted() {
                rewardedState = 0;
                mRewardedListener.onRewardedCompleted();
            }
        });
    }

    public void showApplovinRewarded() {
        if (Json.allData.max) {
            // With max true the showRewarded path is used, otherwise showDreward; a false return
            // from either reports failure at once.
            if (!appLovinAdsSS.showRewarded())
                mRewardedListener.onRewardedFailed();
        } else if (!appLovinAdsSS.showDreward(activity))
            mRewardedListener.onRewardedFailed();

        appLovinAdsSS.setOnAdListener(new AppLovinAdsSS.OnAdListener() {
            @Override
            public void onAdComplete() {
                rewardedState = 0;
                mRewardedListener.onRewardedCompleted();
            }

            @Override
            public void onAdFailed() {
                rewardedState = 2;
                mRewardedListener.onRewardedFailed();
            }

            @Override
            public void onAdClosed() {
                loadApplovinRewarded();
                mRewardedListener.onAdClosed();
            }
        });
    }

    public void showUnityRewarded() {
        if (!unityAdsSS.showRewarded(activity))
            mRewardedListener.onRewardedFailed();

        unityAdsSS.setOnAdListener(new UnityAdsSS.OnAdListener() {
            @Override
            public void onAdCompleted() {
                rewardedState = 0;
                mRewardedListener.onRewardedCompleted();
            }

            @Override
            public void onAdFailed() {
                rewardedState = 2;
                mRewardedListener.onRewardedFailed();
            }

            // Unlike the other two networks, Unity does not reload a rewarded ad on close.
            @Override
            public void onAdClose() {
                mRewardedListener.onAdClosed();
            }
        });
    }

    public interface RewardedListener {
        void onRewardedCompleted();

        void onRewardedFailed();

        void onAdClosed();
    }

    /**
     * Must be set before showRewarded, since every show path and event handler calls the listener
     * directly.
     */
    public void setRewardedListener(final RewardedListener onRewardedListener) {
        this.mRewardedListener = onRewardedListener;
    }

    public void loadRewarded() {
        // Set before the switch, so it reads 1 even when the network name matches no case and
        // nothing loads.
        rewardedState = 1;

        switch (Json.allData.Rewarded) {
            case "ironsource":
                loadIronSourceRewarded();
                break;

            case "applovin":
                loadApplovinRewarded();
                break;

            case "unity":
                loadUnityRewarded();
                break;
        }
    }

    public void showRewarded() {
        // Without a connection the dialog is shown and no listener method is called; an unknown
        // network name reports failure.
        WIFI wifi = new WIFI(context);

        if (wifi.isNetworkAvailable()) {
            switch (Json.allData.Rewarded) {
                case "ironsource":
                    showIronSourceRewarded();
                    break;

                case "applovin":
                    showApplovinRewarded();
                    break;

                case "unity":
                    showUnityRewarded();
                    break;

                default:
                    mRewardedListener.onRewardedFailed();
                    break;
            }
        } else {
            wifi.showNoInternetDialog();
        }
    }
}
