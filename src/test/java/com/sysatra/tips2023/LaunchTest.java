/*
 * Checks the splash screen: loading the feed, restoring saved unlocks and inserting native-ad
 * placeholders into the guide list. It also checks the retry path when offline or when the request
 * fails, the OneSignal log lines, and the return to the splash when a later screen is recreated
 * without a feed. Json.allData is the shared state each check reads after launch.
 */
package com.sysatra.tips2023;

import static com.sysatra.tips2023.AppHost.alertTitle;
import static com.sysatra.tips2023.AppHost.feed;
import static com.sysatra.tips2023.AppHost.idle;
import static com.sysatra.tips2023.AppHost.launch;
import static com.sysatra.tips2023.AppHost.serve;
import static com.sysatra.tips2023.AppHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sysatra.tips2023.tools.SharedStuff;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launchLoadsTheFeedKeepsUnlocksAndOpensHomeAfter700ms() throws Exception {
        // Key 3 is saved as unlocked before launch, and the asserts below expect it to clear the
        // lock of the guide at position 2.
        new SharedStuff(RuntimeEnvironment.getApplication()).setLocked(3, false);
        serve(feed());
        FistScreen splash = launch();

        // The stub's seven guides plus one placeholder, at position 3.
        assertEquals(7 + 1, Json.allData.guides.size());
        assertTrue(Json.allData.guides.get(3).isNative());
        assertEquals("Getting started", Json.allData.guides.get(0).getTitle());
        assertFalse("saved unlock", Json.allData.guides.get(2).isLocked());
        // Position 5 has no saved unlock and keeps the feed's lock.
        assertTrue("never unlocked", Json.allData.guides.get(5).isLocked());
        assertFalse(Json.allData.guides.get(1).isLocked());
        // Home starts at 700 ms and not before: nothing has started at 650 ms, it has at 700 ms,
        // and the splash is finishing.
        idle(650);
        assertNull(shadowOf(splash).peekNextStartedActivity());
        idle(50);
        assertEquals(ScondeScreen.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void offlineLaunchShowsRetryAndRetryLoadsAgain() throws Exception {
        serve(feed());
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The online info is kept so it can be restored for the retry.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // With no active network, the splash is expected to skip the request and show the retry
        // button and the error dialog.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        FistScreen splash = launch();
        View retry = splash.findViewById(R.id.try_again_button);
        assertEquals(View.VISIBLE, retry.getVisibility());
        assertEquals(View.GONE, splash.findViewById(R.id.animationView).getVisibility());
        assertEquals(splash.getString(R.string.error), alertTitle());
        assertNull(Json.allData);

        shadowOf(connectivity).setActiveNetworkInfo(online);
        retry.performClick();
        // Retry swaps the button for the animation again before the new request answers.
        assertEquals(View.GONE, retry.getVisibility());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.animationView).getVisibility());
        waitFor(() -> Json.allData != null);
        idle(700);
        assertEquals(ScondeScreen.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void failedRequestShowsRetryAndTheErrorDialog() throws Exception {
        // A 404 from the server is expected to give the same retry button and error dialog as
        // being offline, and no screen follows.
        serve(null);
        FistScreen splash = launch();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.try_again_button).getVisibility());
        assertEquals(View.GONE, splash.findViewById(R.id.animationView).getVisibility());
        assertEquals(splash.getString(R.string.error), alertTitle());
        idle(1000);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void launchSetsUpOneSignal() throws Exception {
        serve(feed());
        launch();
        List<String> logged = new ArrayList<>();
        ShadowLog.getLogsForTag("OneSignal").forEach(item -> logged.add(item.msg));
        // The log lines show the app id being set up and a push prompt being asked for that id.
        assertTrue(logged.toString(), logged.contains("app id YOUR_ONESIGNAL_APP_ID"));
        assertTrue(logged.toString(), logged.contains("push prompt for app id YOUR_ONESIGNAL_APP_ID"));
    }

    /** Where the native-ad placeholders go for 2, 3, 4 and 12 guides (native_rate 3), and none at native_rate 0. */
    @Test
    public void nativePlaceholdersByListLength() throws Exception {
        // Each row lists the placeholder positions for the matching length, and the last case
        // repeats 12 guides at native_rate 0. At rate 3 with 12 guides, three guides come before
        // each placeholder: guides 0 to 2, ad 3, guides 4 to 6, ad 7, guides 8 to 10, ad 11, then
        // the last guide, 15 rows in all.
        int[][] expected = {{2}, {3}, {2}, {3, 7, 11}, {}};
        int[] lengths = {2, 3, 4, 12, 12};
        for (int c = 0; c < lengths.length; c++) {
            JsonObject feed = feed("native_rate", c < 4 ? 3 : 0);
            JsonArray all = feed.getAsJsonArray("guides");
            JsonArray guides = new JsonArray();
            for (int i = 0; i < lengths[c]; i++) {
                // Guides are cycled from the stub's list and deep-copied, so giving each one a new
                // id does not change a shared object.
                JsonObject guide = all.get(i % all.size()).getAsJsonObject().deepCopy();
                // Ids run from 1, keeping them apart from the placeholders' -1.
                guide.addProperty("id", i + 1);
                guides.add(guide);
            }
            feed.add("guides", guides);
            serve(feed);
            launch();
            List<Integer> placeholders = new ArrayList<>();
            for (int i = 0; i < Json.allData.guides.size(); i++) {
                if (Json.allData.guides.get(i).isNative()) {
                    assertEquals(-1, Json.allData.guides.get(i).getId());
                    placeholders.add(i);
                }
            }
            assertEquals(lengths[c] + expected[c].length, Json.allData.guides.size());
            assertEquals("guides: " + lengths[c], Arrays.toString(expected[c]), placeholders.toString());
        }
    }

    /** A screen that Android brings back after ending the process has no feed: the splash screen starts over. */
    @Test
    public void restoredScreensWithoutTheFeedStartOverAtTheSplash() {
        // A null feed stands for a process that Android ended; create alone is enough for each
        // screen to notice.
        Json.allData = null;
        // The same intent, with position and result extras, serves all three screens.
        Intent guide = new Intent().putExtra("position", 1).putExtra("result", 1);
        for (Class<? extends Activity> screen : Arrays.asList(ScondeScreen.class, ThirdScreen.class, LastScreen.class)) {
            Activity restored = Robolectric.buildActivity(screen, guide).create().get();
            assertTrue(screen.getSimpleName(), restored.isFinishing());
            Intent next = shadowOf(restored).getNextStartedActivity();
            assertEquals(FistScreen.class.getName(), next.getComponent().getClassName());
            // CLEAR_TASK is expected, so the restored screens do not stay under the new splash.
            assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
    }
}
