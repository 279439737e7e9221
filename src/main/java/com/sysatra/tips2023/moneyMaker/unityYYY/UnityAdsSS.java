/*
 * Wraps the Unity Ads SDK for interstitial, rewarded and banner ads, taking every placement id
 * from Json.allData. The load methods request an ad, and the show methods only start playback when
 * UnityAds.isReady reports that placement ready. Show results arrive later through the single
 * OnAdListener given to setOnAdListener. That listener is called from the show callbacks, so it
 * must be set before a show begins. The banner method builds a BannerView and puts it into the
 * calling activity's own layout.
 */
package com.sysatra.tips2023.moneyMaker.unityYYY;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.sysatra.tips2023.Json;
import com.sysatra.tips2023.R;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

public class UnityAdsSS {


    /**
     * Returns true as soon as the show is requested, not when the ad ends. Both a failed show and
     * a completed show call onAdClose, so the caller resumes the same way in either case.
     */
    public boolean showInterstitial(Activity activity) {
        boolean shown = false;
        if (UnityAds.isReady(Json.allData.unity_interstitial_id)) {
            UnityAds.show(activity, Json.allData.unity_interstitial_id, new IUnityAdsShowListener() {
                @Override
                public void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError unityAdsShowError, String s1) {
                    mOnAdListener.onAdClose();
                }

                @Override
                public void onUnityAdsShowStart(String s) {

                }

                @Override
                public void onUnityAdsShowClick(String s) {

                }

                @Override
                public void onUnityAdsShowComplete(String s, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
                    mOnAdListener.onAdClose();
                }
            });
            // Only the start of the show is recorded here; the outcome comes through the callbacks
            // above.
            shown = true;
        }
        return shown;
    }

    public void loadInterstitial() {
        // Both load outcomes are ignored; whether the ad arrived is only checked later, through
        // isReady in showInterstitial.
        UnityAds.load(Json.allData.unity_interstitial_id, new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String s) {

            }

            @Override
            public void onUnityAdsFailedToLoad(String s, UnityAds.UnityAdsLoadError unityAdsLoadError, String s1) {

            }
        });
    }


    public void loadRewarded() {
        UnityAds.load(Json.allData.unity_rewarded_id, new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String s) {

            }

            @Override
            public void onUnityAdsFailedToLoad(String s, UnityAds.UnityAdsLoadError unityAdsLoadError, String s1) {
                Log.d("tagg", "failed to load");
            }
        });
    }


    /**
     * Unlike the interstitial path, a failed show goes to onAdFailed and any completion goes to
     * onAdCompleted. The completion state is not read, so a skipped ad is reported the same way as
     * a watched one.
     */
    public boolean showRewarded(Activity activity) {

        boolean shown = false;
        if (UnityAds.isReady(Json.allData.unity_rewarded_id)) {
            UnityAds.show(activity, Json.allData.unity_rewarded_id,new IUnityAdsShowListener() {
                @Override
                public void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError unityAdsShowError, String s1) {
                    Log.d("tagg", "failed to show");
                    mOnAdListener.onAdFailed();
                }

                @Override
                public void onUnityAdsShowStart(String s) {

                }

                @Override
                public void onUnityAdsShowClick(String s) {

                }

                @Override
                public void onUnityAdsShowComplete(String s, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
                    Log.d("tagg", "onUnityAdsShowComplete");
                    mOnAdListener.onAdCompleted();
                }
            });
            shown = true;
        }

        return shown;
    }

    /**
     * One listener serves both show paths, and each call to setOnAdListener replaces the previous
     * one.
     */
    private OnAdListener mOnAdListener;
    public void setOnAdListener(OnAdListener onAdListener) {
        mOnAdListener = onAdListener;
    }
    public interface OnAdListener{

        void onAdCompleted();
        void onAdFailed();
        void onAdClose();
    }

    /**
     * The activity's layout must contain a bannerAd RelativeLayout and a bannerContainer view. The
     * container is made visible before the load starts. Each call adds one more 320x50 BannerView
     * to the parent.
     */
    public void loadUnityBanner(Activity activity)
    {
        RelativeLayout bannerParent = activity.findViewById(R.id.bannerAd);
        BannerView banner = new BannerView(activity, Json.allData.unity_banner_id, new UnityBannerSize(320, 50));
        activity.findViewById(R.id.bannerContainer).setVisibility(View.VISIBLE);
        bannerParent.addView(banner);
        banner.load();
    }
}
