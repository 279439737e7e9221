/*
 * Shows the app's second screen: a three-second full-screen intro overlay, then start, rate and
 * share buttons, with native, banner and interstitial ads loading in the background. When the
 * remote config marks the app as suspended, only a non-cancelable dialog with the configured
 * update title, message and button appears, and none of the buttons are wired. Tapping start shows
 * a loading dialog, waits two seconds, then either shows the interstitial, whose listener opens
 * ThirdScreen through navigate, or reports no network. The interstitial object is built in
 * initialize for most providers, but in onResume, on every resume, when the provider is
 * "ironsource".
 */
package com.sysatra.tips2023;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.sysatra.tips2023.moneyMaker.BannerAdSSS;
import com.sysatra.tips2023.moneyMaker.InterAdSSS;
import com.sysatra.tips2023.moneyMaker.NaiveAdSSS2;
import com.sysatra.tips2023.tools.WIFI;

public class ScondeScreen extends AppCompatActivity {



    /**
     * Looked up in initialize only after setContentView, so they stay null on the suspended path.
     */
    private CardView startBtn,rateBtn,shareBtn;
    /**
     * Built once in initialize and shared: showInter shows it, and navigate or the no-network
     * branch dismisses it.
     */
    private Dialog loadingDialog;
    private BannerAdSSS bannerAdSSS;
    /**
     * Assigned in loadInter or onResume depending on the configured provider; showInter uses
     * whichever ran.
     */
    private InterAdSSS interAdSSS;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When this returns true, setup stops here, before any layout or ad work.
        if (Json.startOverWithoutFeed(this))
            return;

        setContentView(R.layout.seconde_screen);

        // The suspended flag replaces the whole normal screen, so ads, the intro overlay and the
        // buttons are all skipped.
        if (Json.allData.is_app_suspended) {
            suspendedDialog();
        }else{
            initialize();
        }
    }

    private void initialize() {

        // Ad loading starts first so the ads can fetch while the three-second intro overlay is on
        // screen.
        loadNative();

        loadInter();

        loadBanner();

        startViewDialog();

        // Must run before the buttons are wired, because showInter shows this dialog.
        loadingDialog();

        startBtn = findViewById(R.id.start);
        rateBtn = findViewById(R.id.rate);
        shareBtn = findViewById(R.id.share);
        initializeButtons();
    }

    private void loadingDialog() {

        loadingDialog = new Dialog(this);

        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Non-cancelable, so back press cannot close it during the interstitial delay; only code
        // dismisses it.
        loadingDialog.setCancelable(false);
        loadingDialog.setContentView(R.layout.loading_dialoggg);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();

        // Starts from the dialog window's own attributes so that only width, height and gravity
        // change.
        layoutParams.copyFrom(loadingDialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height= WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity= Gravity.CENTER;

        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialog.getWindow().setAttributes(layoutParams);
    }

    private void startViewDialog() {

        // Full-screen overlay that covers the activity during the intro.
        Dialog startView = new Dialog(this);

        startView.requestWindowFeature(Window.FEATURE_NO_TITLE);
        startView.setCancelable(false);
        startView.setContentView(R.layout.start_viewwww);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();

        layoutParams.copyFrom(startView.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height= WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity= Gravity.CENTER;

        startView.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        startView.getWindow().setAttributes(layoutParams);


        // After 3000 ms the activity's R.id.scv view is made visible, the overlay's animation is
        // hidden and the overlay is dismissed; being non-cancelable, it cannot be closed earlier
        // by back press.
        new Handler().postDelayed(() -> {

            findViewById(R.id.scv).setVisibility(View.VISIBLE);
            startView.findViewById(R.id.animationView).setVisibility(View.GONE);
            startView.dismiss();


        },3000);

        startView.show();
    }

    private void initializeButtons() {

        startBtn.setOnClickListener(v -> showInter());

        rateBtn.setOnClickListener(v -> rate());

        shareBtn.setOnClickListener(view -> {
            Intent sharingIntent = new Intent();
            sharingIntent.setAction(Intent.ACTION_SEND);
            // The share text is the share_msg string, a newline, and a store link built from the
            // running package name.
            String shareBody = getString(R.string.share_msg)+"\nhttps://play.google.com/store/apps/details?id=" +getPackageName();
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            sharingIntent.setType("text/plain");
            startActivity(sharingIntent);
        });

    }

    /**
     * Tries the market: scheme first; if no app handles it, the ActivityNotFoundException path
     * opens the https store page instead.
     */
    private void rate() {
        try {
            startActivity(rateIntentForUrl("market://details"));
        } catch (ActivityNotFoundException e) {
            startActivity(rateIntentForUrl("https://play.google.com/store/apps/details"));
        }
    }

    private Intent rateIntentForUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("%s?id=%s", url, getPackageName())));
        // NO_HISTORY keeps the store page out of the back stack; with MULTIPLE_TASK plus
        // NEW_DOCUMENT on API 21 and later it opens as its own task, while older versions use
        // CLEAR_WHEN_TASK_RESET instead.
        int flags = Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            flags |= Intent.FLAG_ACTIVITY_NEW_DOCUMENT;
        } else {
            flags |= Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET;
        }
        intent.addFlags(flags);
        return intent;
    }

    private void showInter() {

        // The loading dialog stays up through the 2000 ms wait and until navigate or the
        // no-network branch dismisses it.
        loadingDialog.show();

        new Handler().postDelayed(() -> {

            WIFI wifi = new WIFI(ScondeScreen.this);
            // Network is checked when the delay ends, not at tap time.
            if (wifi.isNetworkAvailable()) {
                interAdSSS.showInterstitial();
            }else{
                wifi.showNoInternetDialog();
                // Without network neither an ad nor navigation happens, so the dialog must be
                // closed here or it would stay over the screen.
                loadingDialog.dismiss();
            }

        },2000);

    }

    private void exitRatingDialog() {

        Dialog ratingDialog = new Dialog(this);

        ratingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Unlike the other dialogs, this one can be closed by back press or by tapping outside.
        ratingDialog.setCancelable(true);
        ratingDialog.setContentView(R.layout.rating_exitttt);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();

        layoutParams.copyFrom(ratingDialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height= WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity= Gravity.CENTER;

        ratingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ratingDialog.getWindow().setAttributes(layoutParams);

        ratingDialog.findViewById(R.id.cancelBtn).setOnClickListener(v -> ratingDialog.dismiss());
        // Calls the superclass back handling directly; calling this class's onBackPressed would
        // reopen this dialog instead of leaving.
        ratingDialog.findViewById(R.id.exitBtn).setOnClickListener(v -> ScondeScreen.super.onBackPressed());
        ratingDialog.findViewById(R.id.rateBtn).setOnClickListener(v -> {
            rate();
            ratingDialog.dismiss();
        });

        ratingDialog.show();

    }

        private void suspendedDialog() {

        Dialog suspendedDialog = new Dialog(this);

        suspendedDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Non-cancelable, so the update button is the only action; the screen beneath has no wired
        // buttons on this path.
        suspendedDialog.setCancelable(false);
        suspendedDialog.setContentView(R.layout.not_woringggg);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();

        layoutParams.copyFrom(suspendedDialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height= WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity= Gravity.CENTER;

        suspendedDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        suspendedDialog.getWindow().setAttributes(layoutParams);


        ((TextView) suspendedDialog.findViewById(R.id.title)).setText(Json.allData.update_title);
        ((TextView) suspendedDialog.findViewById(R.id.msg)).setText(Json.allData.update_message);

        suspendedDialog.findViewById(R.id.btn_update).setOnClickListener(v -> update());

        suspendedDialog.show();

    }

    private void update() {

        String url = Json.allData.update_URL;

        if(url.contains("https://")){

            startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(url)));

        }else {

            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+url)));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+url)));
            }
        }

    }

    private void navigate() {

        // The loading dialog from showInter is still showing; it closes 1000 ms after the next
        // screen starts, so there is no visible gap.
        startActivity(new Intent(this,ThirdScreen.class));
        // Only an ironsource banner gets explicit teardown before leaving.
        destroyBanner();
        new Handler().postDelayed(() -> loadingDialog.dismiss(),1000);

    }

    private void loadInter() {

        // For ironsource the interstitial is created in onResume instead, so it is rebuilt each
        // time this screen returns.
        if (!Json.allData.Interstitial.equals("ironsource")) {

            interAdSSS = new InterAdSSS(this);
            // navigate runs whenever the interstitial object invokes its listener.
            interAdSSS.setOnInterListener(this::navigate);
            interAdSSS.loadInter();
        }
    }

    private void loadNative() {

        // Kept only in a local variable; no reference stays on the activity.
        NaiveAdSSS2 naiveAdSSS2 = new NaiveAdSSS2(this);
        naiveAdSSS2.loadNative();

    }

    private void loadBanner() {

        bannerAdSSS = new BannerAdSSS(this,this);
        bannerAdSSS.loadBanner();

    }

    private void destroyBanner() {

        if (Json.allData.Banner.equals("ironsource")) {
            // Relies on bannerAdSSS having been built by loadBanner in initialize.
            bannerAdSSS.ironSourceAdsSS.destroyIronSource();
        }
    }

    @Override
    public void onBackPressed() {
        // The config decides whether back opens the rate-or-exit dialog or leaves right away.
        if(Json.allData.show_rating_exit_dialog) {
            exitRatingDialog();
        }else{
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs after onCreate and on every return, so an ironsource interstitial is rebuilt and
        // reloaded each time, replacing the previous instance.
        if (Json.allData.Interstitial.equals("ironsource")) {

            interAdSSS = new InterAdSSS(this);
            interAdSSS.setOnInterListener(this::navigate);
            interAdSSS.loadInter();
        }

    }
}
