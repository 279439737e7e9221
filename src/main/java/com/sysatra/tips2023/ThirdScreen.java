/*
 * Lists the guides in a RecyclerView and gates opening each one behind ads: a locked guide asks
 * the user to watch a rewarded ad, while an unlocked one may show an interstitial every configured
 * number of taps before LastScreen opens. The tapped row index is kept in position, which the
 * reward callbacks and navigate both read. Unlocking updates the in-memory guide, the list row and
 * the stored lock state through SharedStuff. Interstitial and banner objects come from onCreate
 * for most providers and from onResume for "ironsource"; the toolbar menu offers rate and share.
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
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.sysatra.tips2023.listApp.ListAdapting;
import com.sysatra.tips2023.moneyMaker.BannerAdSSS;
import com.sysatra.tips2023.moneyMaker.InterAdSSS;
import com.sysatra.tips2023.moneyMaker.RewardedAdSSS;
import com.sysatra.tips2023.tools.SharedStuff;
import com.sysatra.tips2023.tools.WIFI;

public class ThirdScreen extends AppCompatActivity implements ListAdapting.ItemClickListener  {

    /**
     * Kept so the reward callback can redraw the row it unlocked.
     */
    private ListAdapting listAdapting;
    /**
     * Its rewardedState field is written by the callbacks in showRewarded and passed on to
     * LastScreen.
     */
    private RewardedAdSSS rewardedAdSSS;
    private InterAdSSS interAdSSS;
    private BannerAdSSS bannerAdSSS;
    /**
     * The loading dialog is reused across taps; rewardedDialog is rebuilt on each locked tap and
     * read by the reward callbacks.
     */
    private Dialog loadingDialog,rewardedDialog;
    private SharedStuff sharedStuff;
    /**
     * Row index of the last accepted tap; the reward callbacks and navigate read it after the
     * delays, not at tap time.
     */
    private int position;
    /**
     * Tap count at which the next interstitial shows; starts at the configured value and grows by
     * it after each ad.
     */
    private int clicksToShowInter;
    /**
     * Counts taps on unlocked rows since this activity was created; it is never reset, so
     * thresholds are compared against the running total.
     */
    private int clicks=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Json.startOverWithoutFeed(this))
            return;

        setContentView(R.layout.third_screen);

        // Hides the status bar for this screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setElevation(0);

        // Copied so checkToShowInter can advance its own threshold without touching the config
        // value.
        clicksToShowInter = Json.allData.clicks_to_show_inter;

        sharedStuff = new SharedStuff(this);

        // Ads start loading before the list exists, so an early tap finds them already requested.
        loadInter();
        loadBanner();
        loadRewarded();

        loadingDialog();

        recyclerView();

    }

    private void loadingDialog() {

        loadingDialog = new Dialog(this);

        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setCancelable(false);
        loadingDialog.setContentView(R.layout.loading_dialoggg);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();

        layoutParams.copyFrom(loadingDialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height= WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity= Gravity.CENTER;

        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialog.getWindow().setAttributes(layoutParams);

    }

    @Override
    public void onItemClick(View view, int position) {
        // A row tapped during a layout change has no position yet.
        if (position == RecyclerView.NO_POSITION) return;
        this.position = position;

        WIFI wifi = new WIFI(this);
        if(wifi.isNetworkAvailable()) {
            // Lock state is read from the shared guide list, which the reward callback updates
            // when the ad completes.
            if (Json.allData.guides.get(this.position).isLocked()) {

                loadingDialog.show();

                // A 1700 ms loading pause comes before the rewarded dialog opens.
                new Handler().postDelayed(() -> {
                    loadingDialog.dismiss();
                    rewardedDialog();
                }, 1700);

            } else {

                // Only taps on unlocked guides count toward the interstitial threshold.
                clicks+=1;
                checkToShowInter();
            }
        }else{
            wifi.showNoInternetDialog();
            // The loading dialog is not shown on this path, so this only makes sure none remains.
            loadingDialog.dismiss();
        }
    }

    private void rewardedDialog() {

        rewardedDialog = new Dialog(this);

        rewardedDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        rewardedDialog.setCancelable(true);
        rewardedDialog.setContentView(R.layout.rewardedddd);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();

        layoutParams.copyFrom(rewardedDialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height= WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity= Gravity.CENTER;

        rewardedDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rewardedDialog.getWindow().setAttributes(layoutParams);

        rewardedDialog.show();

        TextView rewardedTitle = rewardedDialog.findViewById(R.id.rewardedTitle);
        LottieAnimationView loadingRewarded = rewardedDialog.findViewById(R.id.loadingRewarded);
        CardView watchAdButton = rewardedDialog.findViewById(R.id.watchAdButton);
        // Close restores the watch button and dismisses; the dismiss listener below does the same
        // for back press or outside taps.
        rewardedDialog.findViewById(R.id.closeRewarded).setOnClickListener(view -> {
            watchAdButton.setVisibility(View.VISIBLE);
            rewardedDialog.dismiss();
        });

        rewardedDialog.setOnDismissListener(dialogInterface -> watchAdButton.setVisibility(View.VISIBLE));

        watchAdButton.setOnClickListener(view -> {

            // The button is hidden and the animation shown for 2000 ms, so the user cannot tap
            // twice while the ad is requested.
            watchAdButton.setVisibility(View.GONE);

            loadingRewarded.setVisibility(View.VISIBLE);

            new Handler().postDelayed(() -> {

                showRewarded(watchAdButton,rewardedTitle);
                loadingRewarded.setVisibility(View.GONE);

            },2000);

        });

        rewardedDialog.show();

    }

    private void showRewarded(CardView button, TextView textRewarded) {


        // The listener is set before showRewarded is called so this show's callbacks reach it;
        // each call replaces the previous listener.
        rewardedAdSSS.setRewardedListener(new RewardedAdSSS.RewardedListener() {
            @Override
            public void onRewardedCompleted() {

                // Preloads the next rewarded ad straight away so another locked guide can use it.
                rewardedAdSSS.loadRewarded();

                rewardedDialog.dismiss();
                // Unlocks the guide in memory, redraws only that row, then stores the unlock
                // through SharedStuff keyed by guide id.
                Json.allData.guides.get(position).setLocked(false);
                listAdapting.notifyItemChanged(position);
                rewardedAdSSS.rewardedState=0;

                sharedStuff.setLocked(Json.allData.guides.get(position).getId(),false);


            }

            @Override
            public void onRewardedFailed() {
                button.setVisibility(View.GONE);
                textRewarded.setText(getString(R.string.ad_is_not_available));
                // This value is also what navigate passes to LastScreen as "result".
                rewardedAdSSS.rewardedState=2;
            }
            @Override
            public void onAdClosed() {
                rewardedDialog.dismiss();
            }
        });

        // If rewardedState still equals 1 one second after the show request, the dialog switches
        // to the not-available message even without a failure callback.
        new Handler().postDelayed(() -> {
            if(rewardedAdSSS.rewardedState == 1){
                button.setVisibility(View.GONE);
                textRewarded.setText(getString(R.string.ad_is_not_available));
            }
        },1000);

        rewardedAdSSS.showRewarded();

    }

    private void checkToShowInter() {

        // Threshold 0 means never an interstitial, and 1 means one on every tap; otherwise an ad
        // shows only when the tap count reaches the threshold. With config 3: taps 1 and 2
        // navigate, tap 3 shows an ad and moves the threshold to 6, and tap 6 shows the next.
        if(clicksToShowInter==0)
            callNavigate();
        else if(clicksToShowInter==1)
            showInter();
        else if(clicksToShowInter == clicks){
            showInter();
            clicksToShowInter += Json.allData.clicks_to_show_inter;
        }else
            callNavigate();
    }

    private void callNavigate() {
        loadingDialog.show();
        // Uses the same 2000 ms loading pause as the ad path, so both paths look the same to the
        // user.
        new Handler().postDelayed(this::navigate,2000);
    }

    private void showInter() {

        loadingDialog.show();
        // navigate is reached through the interstitial listener set in loadInter or onResume, not
        // from here.
        new Handler().postDelayed(() -> interAdSSS.showInterstitial(),2000);

    }

    private void recyclerView() {

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        listAdapting = new ListAdapting(this,this);

        listAdapting.setClickListener(this);

        recyclerView.setAdapter(listAdapting);
    }

    private void navigate() {

        Intent intent = new Intent(this, LastScreen.class);
        // LastScreen receives the row index and the current rewardedState value.
        intent.putExtra("position",position);
        intent.putExtra("result",rewardedAdSSS.rewardedState);
        // Request code 2; the outcome is checked in onActivityResult.
        startActivityForResult(intent,2);
        destroyBanner();

        new Handler().postDelayed(() -> loadingDialog.dismiss(),1000);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Compares the result code, not the request code, with 2; a match reloads the rewarded ad.
        if(resultCode == 2)
            rewardedAdSSS.loadRewarded();
    }

    private void loadInter() {

        if (!Json.allData.Interstitial.equals("ironsource")) {

            interAdSSS = new InterAdSSS(this);
            interAdSSS.setOnInterListener(() -> {
                // Reloads the interstitial before leaving so one is ready at the next threshold.
                interAdSSS.loadInter();
                navigate();
            });

            interAdSSS.loadInter();
        }
    }

    private void loadBanner() {

        // ironsource banners are created in onResume instead, and torn down again in navigate.
        if (!Json.allData.Banner.equals("ironsource")) {

            bannerAdSSS = new BannerAdSSS(this,this);
            bannerAdSSS.loadBanner();
        }
    }

    private void loadRewarded() {

        rewardedAdSSS = new RewardedAdSSS(this,this);
        rewardedAdSSS.loadRewarded();
    }

    private void destroyBanner() {

        if (Json.allData.Banner.equals("ironsource")) {
            bannerAdSSS.ironSourceAdsSS.destroyIronSource();
        }
    }

    @Override
    public void onBackPressed() {
        // Resets the threshold to the configured value, then finishes without going through the
        // superclass back handling.
        clicksToShowInter = Json.allData.clicks_to_show_inter;
        finish();
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Rebuilt on every resume; unlike loadInter, this listener goes through callNavigate,
        // which adds the loading dialog and a 2000 ms wait.
        if (Json.allData.Interstitial.equals("ironsource")) {

            interAdSSS = new InterAdSSS(this);
            interAdSSS.setOnInterListener(() -> {
                interAdSSS.loadInter();
                callNavigate();
            });

            interAdSSS.loadInter();
        }

        if (Json.allData.Banner.equals("ironsource")) {

            bannerAdSSS = new BannerAdSSS(this,this);
            bannerAdSSS.loadBanner();
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Item ids come from main_menu; any other item goes to the superclass.
        switch (item.getItemId()){
            case R.id.rate:
                rate();
                return true;
            case R.id.share:
                share();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Tries the market: scheme first and falls back to the https store page when no app handles
     * it.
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
        // NO_HISTORY keeps the store page off the back stack; NEW_DOCUMENT with MULTIPLE_TASK
        // opens it as a separate task on API 21 and later.
        int flags = Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            flags |= Intent.FLAG_ACTIVITY_NEW_DOCUMENT;
        } else {
            flags |= Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET;
        }
        intent.addFlags(flags);
        return intent;
    }

    private void share() {

        Intent sharingIntent = new Intent();
        sharingIntent.setAction(Intent.ACTION_SEND);
        // The share text is the share_msg string, a newline, and a store link built from the
        // running package name.
        String shareBody = getString(R.string.share_msg) + "\nhttps://play.google.com/store/apps/details?id=" + getPackageName();
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        sharingIntent.setType("text/plain");
        startActivity(sharingIntent);
    }
}
