/*
 * Checks the home screen reached from the splash: the suspension dialog, the start overlay, the
 * interstitial before the guide list, and the rate, share and exit actions. Each test builds a
 * fresh home through AppHost.home with feed keys overridden. idle(3000) lets the start overlay
 * close before any button is pressed.
 */
package com.sysatra.tips2023;

import static com.sysatra.tips2023.AppHost.feed;
import static com.sysatra.tips2023.AppHost.home;
import static com.sysatra.tips2023.AppHost.idle;
import static com.sysatra.tips2023.AppHost.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void suspendedAppShowsOnlyTheUpdateDialog() throws Exception {
        ScondeScreen home = home(feed("is_app_suspended", true, "update_URL", "\"https://example.org/new\""));
        // After 3000 ms the latest dialog is expected to be the update dialog, and the content
        // view stays hidden.
        idle(3000);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // It cannot be cancelled, so back or an outside tap leaves the user on it.
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals("A new version is out", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        assertEquals(Json.allData.update_message, ((TextView) dialog.findViewById(R.id.msg)).getText().toString());
        assertEquals(View.INVISIBLE, home.findViewById(R.id.scv).getVisibility());

        // The update button opens update_URL in a view intent.
        dialog.findViewById(R.id.btn_update).performClick();
        Intent browser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://example.org/new", browser.getDataString());
    }

    @Test
    public void startOverlayThenStartGoesThroughTheInterstitialToTheList() throws Exception {
        ScondeScreen home = home(feed("Interstitial", "\"applovin\"", "max", true));
        Dialog overlay = ShadowDialog.getLatestDialog();
        assertTrue(overlay.isShowing());
        // The overlay keeps the content view invisible until 3000 ms have passed.
        assertEquals(View.INVISIBLE, home.findViewById(R.id.scv).getVisibility());
        idle(3000);
        assertFalse(overlay.isShowing());
        assertEquals(View.VISIBLE, home.findViewById(R.id.scv).getVisibility());

        home.findViewById(R.id.start).performClick();
        // The click shows a loading dialog while the interstitial runs.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // Nothing has started at 1900 ms and the list starts at 2000 ms, so the interstitial step
        // waits 2 s before leading on.
        idle(1900);
        assertNull(shadowOf(home).peekNextStartedActivity());
        idle(100);
        ThirdScreen list = next(home);
        assertTrue(list.findViewById(R.id.recyclerView).isShown());
        // The loading dialog is still up when the list opens and is gone a second later.
        idle(1000);
        assertFalse(loading.isShowing());
    }

    @Test
    public void unknownInterstitialNetworkCountsAsDismissedAtOnce() throws Exception {
        // An unknown network still leads to the list after the same 2 s, as if its ad had been
        // dismissed at once.
        ScondeScreen home = home(feed("Interstitial", "\"none\""));
        idle(3000);
        home.findViewById(R.id.start).performClick();
        idle(2000);
        assertEquals(ThirdScreen.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rateOpensTheStoreOrFallsBackToTheWeb() throws Exception {
        ScondeScreen home = home(feed());
        idle(3000);
        home.findViewById(R.id.rate).performClick();
        Intent store = shadowOf(home).getNextStartedActivity();
        // The store link is tried first, with NO_HISTORY so the store activity is not kept in the
        // back stack.
        assertEquals("market://details?id=com.sysatra.tips2023", store.getDataString());
        assertTrue((store.getFlags() & Intent.FLAG_ACTIVITY_NO_HISTORY) != 0);

        // No store app: only the web listing resolves.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.sysatra.tips2023"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(web, browser);
        // Back brings up the dialog with the rate button, whose click is expected to fall back to
        // the web listing and then close the dialog.
        home.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.rateBtn).performClick();
        assertEquals(web.getDataString(), shadowOf(home).getNextStartedActivity().getDataString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void shareSendsTheMessageAndStoreLink() throws Exception {
        ScondeScreen home = home(feed());
        idle(3000);
        home.findViewById(R.id.share).performClick();
        Intent share = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // The text is the share_msg string, a newline, then the web store link.
        assertEquals(home.getString(R.string.share_msg) + "\nhttps://play.google.com/store/apps/details?id=com.sysatra.tips2023",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void backAsksForARatingOnlyWhenTheFeedSaysSo() throws Exception {
        ScondeScreen home = home(feed("show_rating_exit_dialog", true));
        idle(3000);
        // With show_rating_exit_dialog true, back shows a dialog and keeps the screen open; cancel
        // hides it, and exit finishes the screen.
        home.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        assertFalse(home.isFinishing());
        exit.findViewById(R.id.cancelBtn).performClick();
        assertFalse(exit.isShowing());
        home.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.exitBtn).performClick();
        assertTrue(home.isFinishing());

        // A second home built with the flag false finishes on the first back.
        ScondeScreen plain = home(feed("show_rating_exit_dialog", false));
        idle(3000);
        plain.onBackPressed();
        assertTrue(plain.isFinishing());
    }
}
