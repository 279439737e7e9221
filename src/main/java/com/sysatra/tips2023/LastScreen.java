/*
 * Shows one guide from the shared feed, picked by the "position" extra, with its title, two HTML
 * text blocks and an image, plus a banner ad and a native ad. On Back, it sends the "result" extra
 * back to the caller unchanged, as an OK result. If the process was restarted and the feed is
 * gone, the screen hands over to the splash screen before it builds any views.
 */
package com.sysatra.tips2023;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.sysatra.tips2023.moneyMaker.BannerAdSSS;
import com.sysatra.tips2023.moneyMaker.NaiveAdSSS;

public class LastScreen extends AppCompatActivity {

    /**
     * This holds the caller's "result" extra so onBackPressed can return it. It is 0 when there
     * are no extras or the key is missing.
     */
    private int result;
    private BannerAdSSS bannerAdSSS;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Returning here, before setContentView, keeps every later line from reading a null feed.
        if (Json.startOverWithoutFeed(this))
            return;
        setContentView(R.layout.last_screen);


        TextView title = findViewById(R.id.title);
        ImageView image = findViewById(R.id.image);
        TextView text = findViewById(R.id.text);
        TextView text_two = findViewById(R.id.textTwo);
        LottieAnimationView animationView = findViewById(R.id.animationView);

        Bundle bundle = getIntent().getExtras();


        if (bundle != null) {
            // A missing "position" reads as 0 and shows the first guide. The index refers to the
            // guide list as it was after the splash screen added placeholders.
            int position = bundle.getInt("position");
            result = bundle.getInt("result");

            title.setText(Json.allData.guides.get(position).getTitle());

            // API 24 and later need the flag form of fromHtml; older versions only have the
            // one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                text.setText(Html.fromHtml(Json.allData.guides.get(position).getText(), Html.FROM_HTML_MODE_LEGACY));
                text_two.setText(Html.fromHtml(Json.allData.guides.get(position).getText_two(), Html.FROM_HTML_MODE_LEGACY));
            } else {
                text.setText(Html.fromHtml(Json.allData.guides.get(position).getText()));
                text_two.setText(Html.fromHtml(Json.allData.guides.get(position).getText_two()));
            }

            // The thumbnail loads the image at a quarter of its size first. The loading animation
            // stays until the full image is ready and goes away 1400 ms after that.
            Glide.with(this)
                    .load(Json.allData.guides.get(position).getImage())
                    .addListener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Returning false lets Glide handle the failure as usual. The
                            // animation is then never hidden.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            new Handler().postDelayed(() -> animationView.setVisibility(View.GONE), 1400);
                            return false;
                        }
                    })
                    .thumbnail(0.25f)
                    .into(image);
        }

        loadBanner();
        loadNative();

    }

    private void loadNative() {
        new NaiveAdSSS(this).loadNative();
    }


    private void loadBanner() {
        bannerAdSSS = new BannerAdSSS(this, this);
        bannerAdSSS.loadBanner();
    }

    private void destroyBanner() {
        // Only the ironSource banner is torn down by hand, and only when the feed names ironSource
        // as the banner network.
        if (Json.allData.Banner.equals(Json.ironSource))
            bannerAdSSS.ironSourceAdsSS.destroyIronSource();
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("result", result);
        setResult(Activity.RESULT_OK, intent);
        // The result is set before finish() so the caller receives it.
        destroyBanner();
        finish();
    }
}
