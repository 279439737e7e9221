/*
 * Shows IronSource interstitial, rewarded video and banner ads in an Activity, using the app key
 * and ids from Json.allData. Each load method initialises the SDK for its own ad unit and
 * registers a listener. That listener sends closes, rewards and show failures to the OnAdListener
 * given to setOnAdListener. The show methods ask the SDK's global state whether an ad is ready and
 * return false when none is. The banner layout is kept in a field so destroyIronSource can release
 * it after loadIronSourceBanner.
 */
package com.sysatra.tips2023.moneyMaker.ironSourceEEE;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import com.sysatra.tips2023.Json;
import com.sysatra.tips2023.R;

public class IronSourceAdsSS {
    private OnAdListener mOnAdListener;
    /**
     * Assigned only by loadIronSourceBanner and null before that.
     */
    private IronSourceBannerLayout ironSourceBannerLayout;

    public boolean showInterstitial() {
        // Readiness is global SDK state and is not tied to this instance.
        if (IronSource.isInterstitialReady()) {
            IronSource.showInterstitial(Json.allData.ironsource_interstitial_id);
            return true;
        }
        return false;
    }

    public void loadInterstitial(Activity activity) {
        // Initialises only the interstitial unit, and the listener is registered before
        // loadInterstitial so the load's callbacks reach it.
        IronSource.init(activity, Json.allData.ironsource_app_key, IronSource.AD_UNIT.INTERSTITIAL);
        IronSource.setInterstitialListener(new InterstitialListener() {
            @Override
            public void onInterstitialAdReady() {

            }

            @Override
            public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {

            }

            @Override
            public void onInterstitialAdOpened() {

            }

            @Override
            public void onInterstitialAdClosed() {
                mOnAdListener.onAdClosed();
            }

            @Override
            public void onInterstitialAdShowSucceeded() {

            }

            @Override
            public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
                // A show failure is reported as a close, the same way as the AppLovin MAX
                // interstitial.
                mOnAdListener.onAdClosed();
            }

            @Override
            public void onInterstitialAdClicked() {
            }
        });
        IronSource.loadInterstitial();
    }

    public boolean showRewarded() {
        // Availability is read from the SDK; loadRewarded only initialises the SDK and registers
        // the listener.
        if (IronSource.isRewardedVideoAvailable()) {
            IronSource.showRewardedVideo(Json.allData.ironsource_rewarded_id);
            return true;
        }
        return false;
    }

    public void loadRewarded(Activity activity) {
        IronSource.init(activity, Json.allData.ironsource_app_key, IronSource.AD_UNIT.REWARDED_VIDEO);
        IronSource.setRewardedVideoListener(new RewardedVideoListener() {
            @Override
            public void onRewardedVideoAdOpened() {
            }

            @Override
            public void onRewardedVideoAdClosed() {
                mOnAdListener.onAdClosed();
            }

            @Override
            public void onRewardedVideoAvailabilityChanged(boolean b) {
            }

            @Override
            public void onRewardedVideoAdStarted() {
            }

            // Only closed calls onAdClosed. The reward arrives separately through onAdCompleted.
            @Override
            public void onRewardedVideoAdEnded() {
            }

            @Override
            public void onRewardedVideoAdRewarded(Placement placement) {
                mOnAdListener.onAdCompleted();
            }

            @Override
            public void onRewardedVideoAdShowFailed(IronSourceError ironSourceError) {
                // A failed show calls onAdFailed instead of onAdClosed, so the caller can tell it
                // apart from a dismissal.
                mOnAdListener.onAdFailed();
            }

            @Override
            public void onRewardedVideoAdClicked(Placement placement) {
            }
        });
    }

    public void setOnAdListener(OnAdListener onAdListener) {
        mOnAdListener = onAdListener;
    }

    public interface OnAdListener {
        void onAdClosed();

        void onAdCompleted();

        void onAdFailed();
    }

    public void loadIronSourceBanner(Activity activity) {
        RelativeLayout bannerAd = activity.findViewById(R.id.bannerAd);
        // Initialises the banner unit, then creates a standard-size banner, shows the container
        // and adds the banner before loading the configured banner id.
        IronSource.init(activity, Json.allData.ironsource_app_key, IronSource.AD_UNIT.BANNER);
        ironSourceBannerLayout = IronSource.createBanner(activity, ISBannerSize.BANNER);
        activity.findViewById(R.id.bannerContainer).setVisibility(View.VISIBLE);
        bannerAd.addView(ironSourceBannerLayout);
        IronSource.loadBanner(ironSourceBannerLayout, Json.allData.ironsource_banner_id);
    }

    public void destroyIronSource(){
        // Needs loadIronSourceBanner to have run first, because the field is null before that.
        IronSource.destroyBanner(ironSourceBannerLayout);
    }
}
