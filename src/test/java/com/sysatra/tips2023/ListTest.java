/*
 * Checks the guide list and the guide screen. It covers how normal, locked and native-ad rows
 * look, how clicks pass through the interstitial count, and how a rewarded ad unlocks a guide so
 * the unlock survives a relaunch. It also checks the offline message, the menu, and the content
 * and result the guide returns. Each test reaches the list through AppHost.list and advances the
 * app's delays with idle.
 */
package com.sysatra.tips2023;

import static com.sysatra.tips2023.AppHost.alertTitle;
import static com.sysatra.tips2023.AppHost.clickRow;
import static com.sysatra.tips2023.AppHost.feed;
import static com.sysatra.tips2023.AppHost.home;
import static com.sysatra.tips2023.AppHost.idle;
import static com.sysatra.tips2023.AppHost.launch;
import static com.sysatra.tips2023.AppHost.list;
import static com.sysatra.tips2023.AppHost.next;
import static com.sysatra.tips2023.AppHost.row;
import static com.sysatra.tips2023.AppHost.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.sysatra.tips2023.moneyMaker.appLovinNN.AppLovinAdsSS;
import com.sysatra.tips2023.tools.SharedStuff;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ListTest {

    @Test
    public void listShowsNormalLockedAndNativeRows() throws Exception {
        ThirdScreen list = list(feed("Native", "\"applovin\""));
        View normal = row(list, 0);
        assertEquals("Getting started", ((TextView) normal.findViewById(R.id.mainText)).getText().toString());
        // The loading animation goes away once the image has loaded on another thread, so waitFor
        // polls until then.
        waitFor(() -> normal.findViewById(R.id.animationView).getVisibility() == View.GONE);
        assertTrue(((ImageView) normal.findViewById(R.id.mainImage)).getDrawable() != null);
        View locked = row(list, 2);
        assertEquals("Daily tips", ((TextView) locked.findViewById(R.id.mainText)).getText().toString());
        // A locked row uses a layout without the loading animation.
        assertNull(locked.findViewById(R.id.animationView));
        View ad = row(list, 3);
        // The ad row fills within 100 ms, with AppLovin putting a MaxNativeAdView in its layout.
        idle(100);
        assertEquals(View.GONE, ad.findViewById(R.id.native_ad_temp).getVisibility());
        assertEquals(View.VISIBLE, ad.findViewById(R.id.adBackground).getVisibility());
        assertTrue(((ViewGroup) ad.findViewById(R.id.applovin_native_layout)).getChildAt(0) instanceof MaxNativeAdView);

        // Under unity the placeholder row hides both the temporary view and the ad background.
        View otherAd = row(list(feed("Native", "\"unity\"")), 3);
        idle(100);
        assertEquals(View.GONE, otherAd.findViewById(R.id.native_ad_temp).getVisibility());
        assertEquals(View.GONE, otherAd.findViewById(R.id.adBackground).getVisibility());
    }

    @Test
    public void clickOpensTheGuideThroughTheInterstitial() throws Exception {
        ThirdScreen list = list(feed("Interstitial", "\"unity\"", "clicks_to_show_inter", 1));
        clickRow(list, 1);
        // The guide opens at 2000 ms, not at 1900 ms, with the row's position 1 as both the
        // position and result extras.
        idle(1900);
        assertNull(shadowOf(list).peekNextStartedActivity());
        idle(100);
        Intent guide = shadowOf(list).getNextStartedActivity();
        assertEquals(LastScreen.class.getName(), guide.getComponent().getClassName());
        assertEquals(1, guide.getIntExtra("position", -1));
        assertEquals(1, guide.getIntExtra("result", -1));
    }

    /** Which of six clicks show an interstitial: a shown one is reloaded, so the direct ad changes. */
    @Test
    public void interstitialEveryClicksToShowInterClicks() throws Exception {
        // Only the first entry of each case is read, as clicks_to_show_inter. With 3, clicks three
        // and six show an ad; with 1, every click does; with 0, none does.
        int[][] cases = {{0}, {1, 1, 1, 1, 1, 1}, {3, 0, 0, 1, 0, 0, 1}};
        boolean[][] expected = {
                {false, false, false, false, false, false},
                {true, true, true, true, true, true},
                {false, false, true, false, false, true}};
        for (int c = 0; c < cases.length; c++) {
            ThirdScreen list = list(feed("Interstitial", "\"applovin\"", "max", false, "clicks_to_show_inter", cases[c][0]));
            idle(100);
            boolean[] shown = new boolean[6];
            for (int click = 0; click < 6; click++) {
                // A shown ad is replaced by a reload, so a new object in applovinFullAd after the
                // click marks a shown interstitial.
                Object before = AppLovinAdsSS.applovinFullAd;
                clickRow(list, 0);
                idle(2000);
                idle(1000);
                // Each click opens the guide whether or not an ad showed, and reading the started
                // intent also clears it for the next click.
                assertEquals(LastScreen.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
                shown[click] = before != AppLovinAdsSS.applovinFullAd;
            }
            assertArrayEquals("clicks_to_show_inter " + cases[c][0], expected[c], shown);
        }
    }

    @Test
    public void rewardedAdUnlocksTheGuideForGood() throws Exception {
        ThirdScreen list = list(feed("Rewarded", "\"ironsource\""));
        clickRow(list, 2);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // The loading dialog gives way to the rewarded dialog after 1700 ms.
        idle(1700);
        Dialog rewarded = ShadowDialog.getLatestDialog();
        assertTrue(rewarded.isShowing());
        // Closing the dialog without watching leaves the guide locked, so the next click shows the
        // dialog again.
        rewarded.findViewById(R.id.closeRewarded).performClick();
        assertFalse(rewarded.isShowing());

        clickRow(list, 2);
        idle(1700);
        rewarded = ShadowDialog.getLatestDialog();
        rewarded.findViewById(R.id.watchAdButton).performClick();
        // Watching shows the loading view until the reward, and then the dialog closes.
        assertEquals(View.VISIBLE, rewarded.findViewById(R.id.loadingRewarded).getVisibility());
        idle(2000);
        idle(1000);
        assertFalse(rewarded.isShowing());
        assertFalse(Json.allData.guides.get(2).isLocked());
        // Once unlocked, row 2 is redrawn with the normal layout, which has the animation.
        assertTrue(row(list, 2).findViewById(R.id.animationView) != null);
        // The unlock is saved under key 3, which the relaunch below reads back for position 2,
        // while position 5 stays locked.
        assertFalse(new SharedStuff(list).getLocked(3));

        launch();
        assertFalse(Json.allData.guides.get(2).isLocked());
        assertTrue(Json.allData.guides.get(5).isLocked());
    }

    @Test
    public void withoutAnAdTheRewardedDialogSaysSo() throws Exception {
        // With no known network, the watch button brings up a not-available title, hides itself
        // and leaves the guide locked.
        ThirdScreen list = list(feed("Rewarded", "\"none\""));
        clickRow(list, 2);
        idle(1700);
        Dialog rewarded = ShadowDialog.getLatestDialog();
        rewarded.findViewById(R.id.watchAdButton).performClick();
        idle(2000);
        assertEquals(list.getString(R.string.ad_is_not_available),
                ((TextView) rewarded.findViewById(R.id.rewardedTitle)).getText().toString());
        assertEquals(View.GONE, rewarded.findViewById(R.id.watchAdButton).getVisibility());
        assertTrue(Json.allData.guides.get(2).isLocked());
    }

    @Test
    public void offlineStartAndGuideClickShowNoInternetAndOpenNothing() throws Exception {
        // The list and a second home are both built online, then the network is cut before either
        // is used.
        ThirdScreen list = list(feed());
        ScondeScreen home = home(feed());
        idle(3000);
        ConnectivityManager connectivity = (ConnectivityManager) list.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        clickRow(list, 0);
        idle(3000);
        assertEquals(list.getString(R.string.no_internet_connection), alertTitle());
        assertNull(shadowOf(list).getNextStartedActivity());

        // Clearing the recorded dialogs makes alertTitle read the dialog the start button shows,
        // not the one from the row click.
        ShadowDialog.reset();
        home.findViewById(R.id.start).performClick();
        idle(3000);
        assertEquals(list.getString(R.string.no_internet_connection), alertTitle());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void menuRatesAndShares() throws Exception {
        ThirdScreen list = list(feed());
        // Menu items go straight to onOptionsItemSelected, without inflating a menu.
        list.onOptionsItemSelected(new RoboMenuItem(R.id.rate));
        assertEquals("market://details?id=com.sysatra.tips2023", shadowOf(list).getNextStartedActivity().getDataString());
        list.onOptionsItemSelected(new RoboMenuItem(R.id.share));
        Intent share = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The menu's share text starts with share_msg; its tail is checked in HomeTest.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith(list.getString(R.string.share_msg)));
    }

    @Test
    public void guideShowsItsContentAndAdsAndReturnsTheResult() throws Exception {
        // clicks_to_show_inter 0 means no interstitial, but the guide still opens after the 2 s
        // wait.
        ThirdScreen list = list(feed("Native", "\"applovin\"", "clicks_to_show_inter", 0));
        clickRow(list, 1);
        idle(2000);
        LastScreen guide = next(list);
        assertEquals("Saving your progress", ((TextView) guide.findViewById(R.id.title)).getText().toString());
        // The body texts are trimmed before comparing, so padding around them is allowed.
        assertEquals("Unlocked guides stay unlocked the next time you start the app.",
                ((TextView) guide.findViewById(R.id.text)).getText().toString().trim());
        assertEquals("No account is needed.", ((TextView) guide.findViewById(R.id.textTwo)).getText().toString().trim());
        waitFor(() -> ((ImageView) guide.findViewById(R.id.image)).getDrawable() != null);
        // After 1400 ms more, the loading animation is gone, the banner shows and the native ad
        // replaces its temporary view.
        idle(1400);
        assertEquals(View.GONE, guide.findViewById(R.id.animationView).getVisibility());
        assertEquals(View.VISIBLE, guide.findViewById(R.id.bannerContainer).getVisibility());
        assertEquals(View.GONE, guide.findViewById(R.id.native_ad_temp).getVisibility());
        assertTrue(((ViewGroup) guide.findViewById(R.id.applovin_native_layout)).getChildAt(0) instanceof MaxNativeAdView);

        // Back finishes the guide with RESULT_OK and the opened position as the result extra.
        guide.onBackPressed();
        assertTrue(guide.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(guide).getResultCode());
        assertEquals(1, shadowOf(guide).getResultIntent().getIntExtra("result", -1));
    }
}
