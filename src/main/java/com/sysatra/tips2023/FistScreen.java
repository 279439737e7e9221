/*
 * Splash screen that checks the network, downloads the JSON feed into the shared Json.allData,
 * adjusts its guide list and then opens ScondeScreen. Without a connection, or when the request
 * fails, it shows the retry button in place of the loading animation, and each tap runs the same
 * check-and-load path again. After a successful parse, done() runs first and only schedules the
 * next screen. putLockedItems and putNativeItems then change the guides on the main thread before
 * that delayed start can fire, so the next screen sees the final list.
 */
package com.sysatra.tips2023;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.applovin.sdk.AppLovinMediationProvider;
import com.applovin.sdk.AppLovinSdk;
import com.google.gson.Gson;
import com.sysatra.tips2023.singleItem.Item;
import com.sysatra.tips2023.tools.AllData;
import com.sysatra.tips2023.tools.SharedStuff;
import com.sysatra.tips2023.tools.WIFI;
import com.onesignal.OneSignal;
import com.safedk.android.utils.Logger;
import com.unity3d.ads.UnityAds;

public class FistScreen extends AppCompatActivity {

    private static final String ONESIGNAL_APP_ID = "YOUR_ONESIGNAL_APP_ID";

    private Button tryAgainButton;
    private LottieAnimationView progressBar;
    private WIFI wifi;
    private RequestQueue queue;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.first_screen);

        // The first level applies to log output and the second to on-screen alerts, so only the
        // log output is verbose.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);
        // OneSignal Initialization
        OneSignal.initWithContext(this);
        OneSignal.setAppId(ONESIGNAL_APP_ID);

        // This asks the user for notification permission each time the splash screen is created.
        OneSignal.promptForPushNotifications();


        tryAgainButton = findViewById(R.id.try_again_button);
        progressBar = findViewById(R.id.animationView);

        wifi = new WIFI(this);

        // The first load is tried at once; without a network, the retry button shows and nothing
        // is requested.
        if (wifi.isNetworkAvailable()) {
            loadData();
        } else {
            visibilityHandler(true);
            wifi.showErrorDialog();


        }

        tryAgainButton.setOnClickListener(v -> {
            // Hiding the button first stops a second tap while a check or load is running; a
            // failed check shows the button again.
            visibilityHandler(false);

            if (wifi.isNetworkAvailable()) {
                loadData();
            } else {

                visibilityHandler(true);
                wifi.showErrorDialog();

            }
        });

    }

    private void loadData() {
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, Json.JSON_URL, null,
                response -> {
                    // Every later screen reads the feed from this static field, so it must be set
                    // before done() posts the navigation.
                    Json.allData = new Gson().fromJson(String.valueOf(response), AllData.class);
                    done();
                    putLockedItems();
                    putNativeItems();
                }, error -> {
                    // A server or parse error leads to the same retry state as having no network.
                    visibilityHandler(true);
                    wifi.showErrorDialog();
                });
        // One queue serves every load and retry of this screen, and stops with it.
        if (queue == null) queue = Volley.newRequestQueue(this);
        queue.add(request);
        queue.getCache().clear();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This stops the queue's dispatcher threads when the splash screen goes away; the queue is
        // null if no load ever ran.
        if (queue != null) queue.stop();
    }

    /**
     * true shows only the retry button and false shows only the loading animation; the two are
     * never visible together.
     */
    private void visibilityHandler(boolean isVisible) {
        if (isVisible) {
            tryAgainButton.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        } else {
            tryAgainButton.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    private void done() {
        // The ad SDKs start only when the feed does not mark the app as suspended, but the
        // navigation below runs in both cases.
        if (!Json.allData.is_app_suspended) {
            AppLovinSdk.getInstance(this).setMediationProvider(AppLovinMediationProvider.MAX);
            AppLovinSdk.initializeSdk(this, configuration -> {
            });

            UnityAds.initialize(getApplicationContext(), Json.allData.unity_app_id, Json.allData.is_unity_test_mode);
        }

        // finish() runs right after the next screen starts, so Back from there does not come back
        // to the splash screen.
        new Handler().postDelayed(() -> {
            safedk_FistScreen_startActivity(this, new Intent(this, ScondeScreen.class));
            finish();
        }, 700);
    }


    private void putLockedItems() {

        SharedStuff sharedStuff = new SharedStuff(this);

        // Only the guides already in the feed are checked, because this runs before putNativeItems
        // adds placeholders.
        for (int i = 0; i < Json.allData.guides.size(); i++) {
            Item item = Json.allData.guides.get(i);

            // A guide whose stored lock flag is set keeps the flag it had in the feed; every other
            // guide is unlocked.
            if (sharedStuff.getLocked(item.getId())) {
                item.setLocked(item.isLocked());
            } else {
                item.setLocked(false);
            }
        }
    }

    /**
     * Placeholder items carry id -1 and null fields. For longer lists with native_rate 3, i hits
     * 4, 8, … as the list grows, putting placeholders at indexes 3, 7, 11: one after every three
     * guides. A native_rate below 1 puts none in longer lists.
     */
    private void putNativeItems() {

        // With 2 guides, the placeholder is appended at index 2; with 3, it is appended at index
        // 3.
        if (Json.allData.guides.size() == 2) {
            Json.allData.guides.add(new Item(-1, null, null, null, null, false, true));
        } else if (Json.allData.guides.size() == 3) {
            Json.allData.guides.add(new Item(-1, null, null, null, null, false, true));
        } else if (Json.allData.guides.size() == 4) {
            // With 4 guides, the placeholder goes in at index 2, which moves guides 2 and 3 to
            // indexes 3 and 4.
            Json.allData.guides.add(2, new Item(-1, null, null, null, null, false, true));
        } else {
            int rate = Json.allData.native_rate;
            // The size is read again on each pass, so each insert extends the loop. With 5 guides
            // and a rate of 3, one placeholder goes in at index 3. With 0 or 1 guide, i never
            // passes 0, so nothing is added.
            for (int i = 0; rate > 0 && i < Json.allData.guides.size(); i++) {
                if (i % (rate + 1) == 0) {
                    if (i != 0)
                        Json.allData.guides.add(i - 1, new Item(-1, null, null, null,  null,false, true));
                }
            }
        }
    }

    public static void safedk_FistScreen_startActivity(FistScreen activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/sysatra/tips2023/FistScreen;->startActivity(Landroid/content/Intent;)V");
        // A null intent is ignored, so no screen starts.
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
