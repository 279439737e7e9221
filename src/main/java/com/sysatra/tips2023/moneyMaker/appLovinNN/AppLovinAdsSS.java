/*
 * Shows AppLovin ads in an Activity through two groups of calls. The legacy SDK group is
 * getDfull/showDfull, getDreward/showDreward and the non-MAX banner. The MAX mediation group is
 * loadInterstitial/showInterstitial, loadRewarded/showRewarded, the MAX banner and the native ad.
 * Each show method needs its load or get method to have run first, and it returns false when its
 * ad object is missing or not ready. Ad unit ids and the banner choice come from Json.allData, and
 * every close, reward or failure goes to the one OnAdListener given to setOnAdListener.
 */
package com.sysatra.tips2023.moneyMaker.appLovinNN;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkUtils;
import com.sysatra.tips2023.Json;
import com.sysatra.tips2023.R;

import java.util.Map;

public class AppLovinAdsSS {
    /**
     * Static, so every instance shares it; only getDfull assigns it, so showDfull works on any
     * instance once some instance has called getDfull.
     */
    private static AppLovinInterstitialAdDialog applovinFull;
    /**
     * Filled later by the load callback in getDfull; it stays null until the first ad arrives, and
     * each later ad overwrites the one before.
     */
    public static AppLovinAd applovinFullAd;
    /**
     * Static and replaced on every getDreward call, so showDreward always uses the object created
     * last.
     */
    public static AppLovinIncentivizedInterstitial applovinFullReward;
    /**
     * Each ad callback below calls this without a null check, so setOnAdListener must run before
     * any ad is closed, rewarded or fails.
     */
    private OnAdListener mOnAdListener;
    private MaxInterstitialAd maxInterstitialAd;
    private MaxRewardedAd maxRewardedAd;
    /**
     * Holds the native ad now on screen so the next loaded native ad can destroy it first.
     */
    private MaxAd nativeAdApplovin;

    /**
     * Returns false only when getDfull has never been called. True means a show was requested, not
     * that an ad was received, because applovinFullAd is filled in asynchronously.
     */
    public boolean showDfull() {
        if (applovinFull != null) {
            AppLovinAdDisplayListener appLovinAdDisplayListener = new AppLovinAdDisplayListener() {
                @Override
                public void adDisplayed(AppLovinAd appLovinAd) {
                }

                @Override
                public void adHidden(AppLovinAd appLovinAd) {
                    mOnAdListener.onAdClosed();
                }
            };
            // Replaces the listener set in getDfull so adHidden reaches this instance's listener;
            // the dialog is static and another instance may have created it.
            applovinFull.setAdDisplayListener(appLovinAdDisplayListener);
            // If no ad has been received yet, applovinFullAd is still null when it is passed here.
            applovinFull.showAndRender(applovinFullAd);
            return true;
        }
        return false;
    }

    /**
     * Starts an interstitial request and creates the dialog that will show it. A received ad is
     * kept in static applovinFullAd. A failed request leaves the previous value unchanged.
     */
    public void getDfull(Activity activity) {
        // The ad request and the dialog creation are independent: the dialog is built at once,
        // while the ad arrives later through adReceived.
        AppLovinSdk.getInstance(activity).getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd appLovinAd) {
                applovinFullAd = appLovinAd;
            }

            @Override
            public void failedToReceiveAd(int i) {
            }
        });
        applovinFull = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(activity), activity);
        // showDfull sets its own display listener before each show, replacing this one.
        applovinFull.setAdDisplayListener(new AppLovinAdDisplayListener() {
            @Override
            public void adDisplayed(AppLovinAd appLovinAd) {
            }

            @Override
            public void adHidden(AppLovinAd appLovinAd) {
                mOnAdListener.onAdClosed();
            }
        });
    }

    public boolean showInterstitial() {
        // Needs loadInterstitial to have run first, because the field is null before that.
        if (maxInterstitialAd.isReady()) {
            maxInterstitialAd.showAd();
            return true;
        }
        return false;
    }

    public void loadInterstitial(Activity activity) {
        // Builds a new MAX interstitial on every call, which drops the previous one and its
        // listener.
        maxInterstitialAd = new MaxInterstitialAd(Json.allData.applovin_interstitial_id, activity);
        MaxAdListener maxAdListener = new MaxAdListener() {
            @Override
            public void onAdLoaded(final MaxAd ad) {
            }

            @Override
            public void onAdDisplayed(final MaxAd ad) {
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                mOnAdListener.onAdClosed();
            }

            @Override
            public void onAdClicked(final MaxAd ad) {
            }

            @Override
            public void onAdLoadFailed(final String adUnitId, final MaxError error) {
            }

            @Override
            public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
                // A display failure is reported as a close, so the caller carries on as after a
                // normal dismissal; the MAX rewarded path calls onAdFailed instead.
                mOnAdListener.onAdClosed();
            }
        };
        maxInterstitialAd.setListener(maxAdListener);
        // Load failures are ignored, so showInterstitial returns false until a later load
        // succeeds.
        maxInterstitialAd.loadAd();
    }

    /**
     * Only a verified reward calls onAdComplete. Rejection, over-quota and validation failure send
     * nothing to the listener. Hiding the ad calls onAdClosed.
     */
    public boolean showDreward(Activity activity) {
        // True only means a rewarded object exists; whether its preload succeeded is not checked.
        if (applovinFullReward != null) {
            applovinFullReward.show(activity, new AppLovinAdRewardListener() {
                @Override
                public void userRewardVerified(AppLovinAd appLovinAd, Map<String, String> map) {
                    mOnAdListener.onAdComplete();
                }

                @Override
                public void userOverQuota(AppLovinAd appLovinAd, Map<String, String> map) {
                }

                @Override
                public void userRewardRejected(AppLovinAd appLovinAd, Map<String, String> map) {
                }

                @Override
                public void validationRequestFailed(AppLovinAd appLovinAd, int i) {
                }
            }, null, new AppLovinAdDisplayListener() {
                @Override
                public void adDisplayed(AppLovinAd appLovinAd) {
                }

                @Override
                public void adHidden(AppLovinAd appLovinAd) {
                    mOnAdListener.onAdClosed();
                }
            });
            return true;
        }
        return false;
    }

    public void getDreward(Activity activity) {
        // Each call replaces the static object, so an earlier preloaded ad is discarded.
        applovinFullReward = AppLovinIncentivizedInterstitial.create(activity);
        applovinFullReward.preload(new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd appLovinAd) {
            }

            @Override
            public void failedToReceiveAd(int i) {
                // Retry once without a listener
                applovinFullReward.preload(null);
            }
        });
    }

    public boolean showRewarded() {
        // Needs loadRewarded to have run first, because the field is null before that.
        if (maxRewardedAd.isReady()) {
            maxRewardedAd.showAd();
            return true;
        }
        return false;
    }

    public void loadRewarded(Activity activity) {
        // The instance is obtained with getInstance for the configured ad unit id rather than
        // built with a constructor.
        maxRewardedAd = MaxRewardedAd.getInstance(Json.allData.applovin_rewarded_id, activity);
        MaxRewardedAdListener maxAdListener = new MaxRewardedAdListener() {
            @Override
            public void onUserRewarded(MaxAd ad, MaxReward reward) {
                // The reward is reported here, apart from the close, which comes through
                // onAdHidden.
                mOnAdListener.onAdComplete();
            }

            @Override
            public void onRewardedVideoStarted(MaxAd ad) {}

            // Only onAdHidden reports the close, after the reward.
            @Override
            public void onRewardedVideoCompleted(MaxAd ad) {
            }

            @Override
            public void onAdLoaded(final MaxAd ad) {}

            @Override
            public void onAdDisplayed(final MaxAd ad) {}

            @Override
            public void onAdHidden(MaxAd ad) {
                mOnAdListener.onAdClosed();
            }

            @Override
            public void onAdClicked(final MaxAd ad) {}

            @Override
            public void onAdLoadFailed(final String adUnitId, final MaxError error) {}

            @Override
            public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
                // Unlike the MAX interstitial, a display failure here calls onAdFailed rather than
                // onAdClosed, so the caller can tell a failed show from a dismissal.
                mOnAdListener.onAdFailed();
            }
        };
        maxRewardedAd.setListener(maxAdListener);
        maxRewardedAd.loadAd();
    }

    public void setOnAdListener(OnAdListener onAdListener) {
        mOnAdListener = onAdListener;
    }

    public interface OnAdListener {
        void onAdClosed();

        void onAdComplete();

        void onAdFailed();
    }

    public void loadApplovinBanner(Activity activity) {
        // Both branches add the banner to this RelativeLayout and show bannerContainer, so the
        // Activity's layout must contain both ids.
        RelativeLayout bannerAd = activity.findViewById(R.id.bannerAd);
        // When the max flag is set, a MAX banner with the configured ad unit id is used; otherwise
        // a legacy AppLovin banner is used, which takes no id.
        if (Json.allData.max) {
            MaxAdView adView = new MaxAdView(Json.allData.applovin_banner_id, activity);

            // The height is the banner_height dimension in pixels, and the width fills the parent.
            int height = activity.getResources().getDimensionPixelSize(R.dimen.banner_height);

            adView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height));
            activity.findViewById(R.id.bannerContainer).setVisibility(View.VISIBLE);
            bannerAd.addView(adView);
            adView.loadAd();
        } else {
            // Tablets get the wider LEADER size and other devices the standard BANNER size.
            AppLovinAdSize adSize = AppLovinSdkUtils.isTablet(activity) ? AppLovinAdSize.LEADER : AppLovinAdSize.BANNER;
            AppLovinAdView adView = new AppLovinAdView(adSize, activity);
            activity.findViewById(R.id.bannerContainer).setVisibility(View.VISIBLE);
            bannerAd.addView(adView);
            adView.loadNextAd();
        }
    }

    public void loadApplovinNative(Activity activity) {
        FrameLayout nativeAdLayout = activity.findViewById(R.id.applovin_native_layout);

        // Binds the views in the applovin_native layout to the ad's title, body, advertiser, icon,
        // media and call-to-action slots.
        MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(R.layout.applovin_native)
                .setTitleTextViewId(R.id.title_text_view)
                .setBodyTextViewId(R.id.body_text_view)
                .setAdvertiserTextViewId(R.id.advertiser_textView)
                .setIconImageViewId(R.id.icon_image_view)
                .setMediaContentViewGroupId(R.id.media_view_container)
                .setCallToActionButtonId(R.id.cta_button)
                .build();
        // One view is built per call, and the loader renders the loaded ad into it.
        MaxNativeAdView nativeAdView = new MaxNativeAdView(binder, activity);
        MaxNativeAdLoader nativeAdLoader = new MaxNativeAdLoader(Json.allData.applovin_native_id, activity);
        nativeAdLoader.loadAd(nativeAdView);
        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(MaxNativeAdView view, MaxAd ad) {
                super.onNativeAdLoaded(view, ad);
                // The previous ad is destroyed before the new one is stored, so only one native ad
                // is held at a time.
                if (nativeAdApplovin != null) {
                    nativeAdLoader.destroy(nativeAdApplovin);
                }
                nativeAdApplovin = ad;
                // Clearing first leaves a single ad view in the container; the placeholder
                // native_ad_temp is hidden only on success, so it stays visible when a load fails.
                nativeAdLayout.removeAllViews();
                nativeAdLayout.addView(nativeAdView);
                nativeAdLayout.setVisibility(View.VISIBLE);
                activity.findViewById(R.id.native_ad_temp).setVisibility(View.GONE);
            }

            @Override
            public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
            }

            @Override
            public void onNativeAdClicked(MaxAd ad) {
            }
        });
    }
}
