/*
 * Drives each ad network the feed can name through the real screens. For every network it unlocks
 * a locked guide with a rewarded ad, then opens a guide to check its banner. A separate test
 * checks the order of the rewarded callbacks. Feeds are served through AppHost, and idle advances
 * the main looper so the app's delays pass.
 */
package com.sysatra.tips2023;

import static com.sysatra.tips2023.AppHost.clickRow;
import static com.sysatra.tips2023.AppHost.feed;
import static com.sysatra.tips2023.AppHost.idle;
import static com.sysatra.tips2023.AppHost.launch;
import static com.sysatra.tips2023.AppHost.list;
import static com.sysatra.tips2023.AppHost.next;
import static com.sysatra.tips2023.AppHost.serve;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.applovin.adview.AppLovinAdView;
import com.applovin.mediation.ads.MaxAdView;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.sysatra.tips2023.moneyMaker.RewardedAdSSS;
import com.sysatra.tips2023.tools.SharedStuff;
import com.unity3d.services.banners.BannerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /** Each network the feed can name: the interstitial leads on, the reward unlocks, the banner shows. */
    @Test
    public void eachNetworkServesItsAds() throws Exception {
        // Each row holds the network name, the max flag and the view class expected as the banner
        // container's first child.
        Object[][] networks = {
                {"applovin", true, MaxAdView.class},
                {"applovin", false, AppLovinAdView.class},
                {"ironsource", true, IronSourceBannerLayout.class},
                {"unity", true, BannerView.class}};
        for (Object[] network : networks) {
            // AppHost.feed parses each value as JSON, so strings need their quotes while booleans
            // and numbers go in bare.
            String name = "\"" + network[0] + "\"";
            // The previous pass unlocked row 2, so its saved state is locked again here; the test
            // relies on saved key 3 governing the guide at position 2.
            new SharedStuff(RuntimeEnvironment.getApplication()).setLocked(3, true);
            // clicks_to_show_inter 1 puts an interstitial on every guide click.
            ThirdScreen list = list(feed("Banner", name, "Interstitial", name, "Rewarded", name, "Native", name,
                    "max", network[1], "clicks_to_show_inter", 1));
            String which = network[0] + " max " + network[1];

            // Row 2 is locked, so the click shows a loading dialog and, 1700 ms later, the
            // rewarded dialog whose watch button plays the ad.
            clickRow(list, 2);
            idle(1700);
            ShadowDialog.getLatestDialog().findViewById(R.id.watchAdButton).performClick();
            idle(3000);
            assertFalse(which, Json.allData.guides.get(2).isLocked());

            clickRow(list, 0);
            idle(4500); // ironSource's dismissal goes through another 2 s wait
            LastScreen guide = next(list);
            ViewGroup banner = guide.findViewById(R.id.bannerAd);
            assertEquals(which, View.VISIBLE, guide.findViewById(R.id.bannerContainer).getVisibility());
            assertTrue(which, ((Class<?>) network[2]).isInstance(banner.getChildAt(0)));
            guide.onBackPressed();
            // On back the ironSource banner is expected to leave the container, while the other
            // networks' banners stay.
            assertEquals(which, network[0].equals("ironsource") ? 0 : 1, banner.getChildCount());
        }
    }

    /** A rewarded ad watched to its end tells the list screen of the reward first and of the close once, on each network. */
    @Test
    public void rewardedAdReportsTheRewardThenOneClose() throws Exception {
        serve(feed());
        FistScreen screen = launch();
        Object[][] networks = {{"applovin", true}, {"applovin", false}, {"ironsource", true}};
        // The network and max are set straight on the loaded feed, so one launch serves all three
        // passes.
        for (Object[] network : networks) {
            Json.allData.Rewarded = (String) network[0];
            Json.allData.max = (Boolean) network[1];
            RewardedAdSSS rewarded = new RewardedAdSSS(screen, screen);
            rewarded.loadRewarded();
            idle(100);
            List<String> heard = new ArrayList<>();
            // The listener is attached after the load and before the show, so only the show's
            // callbacks are recorded.
            rewarded.setRewardedListener(new RewardedAdSSS.RewardedListener() {
                @Override
                public void onRewardedCompleted() {
                    heard.add("reward");
                }

                @Override
                public void onRewardedFailed() {
                    heard.add("failed");
                }

                @Override
                public void onAdClosed() {
                    heard.add("closed");
                }
            });
            rewarded.showRewarded();
            idle(100);
            // Exactly one reward followed by exactly one close is expected, with no failure.
            assertEquals(network[0] + " max " + network[1], Arrays.asList("reward", "closed"), heard);
        }
    }
}
