/*
 * Drives a RecyclerView whose rows come straight from the shared list Json.allData.guides, so its
 * size and order are read afresh on every count, type and bind call. Each item becomes one of
 * three row kinds: a native ad slot, a locked item or a plain item. onCreateViewHolder inflates
 * the matching layout and onBindViewHolder fills it. Plain and locked rows load their image with
 * Glide and pass taps to the listener given through setClickListener. Ad rows are filled by
 * loadApplovinNative when the configured native network is applovin.
 */
package com.sysatra.tips2023.listApp;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.sysatra.tips2023.Json;
import com.sysatra.tips2023.R;
import com.sysatra.tips2023.singleItem.Item;

public class ListAdapting extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final LayoutInflater inflater;
    private final Context context;
    /**
     * Null until setClickListener is called; the row holders check it, so taps before then are
     * ignored.
     */
    private ItemClickListener clickListener;

    /**
     * Passed to the AppLovin ad view and loader in loadApplovinNative, which take an Activity
     * rather than the Context used by the inflater and Glide.
     */
    private final Activity activity;

    public ListAdapting(Context context, Activity activity) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;

        this.activity = activity;
    }

    /**
     * The native flag is tested before the locked flag, so an item with both set gets type 3. Type
     * 2 marks a locked item and 1 everything else, and onCreateViewHolder relies on these same
     * three numbers.
     */
    @Override
    public int getItemViewType(int position) {
        if (Json.allData.guides.get(position).isNative())
            return 3;

        else if (Json.allData.guides.get(position).isLocked())
            return 2;

        return 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 3) {
            View nativeRowView = inflater.inflate(R.layout.native_rowwww, parent, false);
            return new NativeAdViewHolder(nativeRowView);
        } else if (viewType == 2) {
            View lockedItemRowView = inflater.inflate(R.layout.locked_item_rowwww, parent, false);
            return new LockedItemViewHolder(lockedItemRowView);
        }

        View view = inflater.inflate(R.layout.item_rowww, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The item is read again by position, and its flags decide which holder class the casts
        // below expect, so the holder must have been created for this position's view type.
        Item item = Json.allData.guides.get(position);

        if (!item.isNative() && !item.isLocked()) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;

            itemViewHolder.itemTitle.setText(item.getTitle());

            // thumbnail(0.25f) first shows a copy loaded at a quarter of the target size while the
            // full image loads.
            Glide.with(context)
                    .load(item.getImage())
                    .thumbnail(0.25f)
                    .addListener(new RequestListener<Drawable>() {
                        // Returning false lets Glide go on with its own failure handling; the
                        // loading animation is left visible.
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model,
                                                       Target<Drawable> target,
                                                       DataSource dataSource,
                                                       boolean isFirstResource) {

                            // Hides the Lottie loading animation once an image is ready; returning
                            // false still lets Glide put the drawable into itemImage.
                            itemViewHolder.animationView.setVisibility(View.GONE);
                            return false;
                        }
                    }).into(itemViewHolder.itemImage);

            return;
        }

        if (item.isLocked()) {
            LockedItemViewHolder itemViewHolder = (LockedItemViewHolder) holder;

            itemViewHolder.itemTitle.setText(item.getTitle());

            // Locked rows show the same title and image but have no loading animation to hide.
            Glide.with(context)
                    .load(item.getImage())
                    .thumbnail(0.25f)
                    .into(itemViewHolder.itemImage);

            return;
        }

        NativeAdViewHolder nativeAdViewHolder = (NativeAdViewHolder) holder;

        // Any network other than applovin leaves the ad row empty by hiding its placeholder view.
        if (Json.allData.Native.equals("applovin"))
            loadApplovinNative(nativeAdViewHolder);
        else
            nativeAdViewHolder.nativeTempView.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return Json.allData.guides.size();
    }

    /**
     * Holds one ad row's views: nativeTempView is hidden once an ad loads, and nativeAdLayout then
     * receives the ad view while adBackground is shown.
     */
    public class NativeAdViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout nativeTempView, adBackground;
        FrameLayout nativeAdLayout;
        MaxAd nativeAdApplovin;

        NativeAdViewHolder(View itemView) {
            super(itemView);

            nativeTempView = itemView.findViewById(R.id.native_ad_temp);
            adBackground = itemView.findViewById(R.id.adBackground);
            nativeAdLayout = itemView.findViewById(R.id.applovin_native_layout);
        }
    }

    public class LockedItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView itemImage;
        TextView itemTitle;

        LockedItemViewHolder(View itemView) {
            super(itemView);

            itemImage = itemView.findViewById(R.id.mainImage);
            itemTitle = itemView.findViewById(R.id.mainText);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition can return RecyclerView.NO_POSITION while the list is being laid
            // out; the value is passed on as is.
            if (clickListener != null) clickListener.onItemClick(view, getAdapterPosition());
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView itemImage;
        TextView itemTitle;

        /**
         * Loading animation over the image, hidden once Glide reports the image ready.
         */
        LottieAnimationView animationView;

        ItemViewHolder(View itemView) {
            super(itemView);

            itemImage = itemView.findViewById(R.id.mainImage);
            itemTitle = itemView.findViewById(R.id.mainText);

            animationView = itemView.findViewById(R.id.animationView);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (clickListener != null) clickListener.onItemClick(view, getAdapterPosition());
        }
    }

    /**
     * Receives the tapped row view and its adapter position from plain and locked rows; ad rows
     * register no tap handler.
     */
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setClickListener(ItemClickListener itemClickListener) {
        this.clickListener = itemClickListener;
    }

    /**
     * Every bind of an ad row builds a new ad view and loader. The loaded ad is kept in the row's
     * own nativeAdApplovin.
     */
    private void loadApplovinNative(NativeAdViewHolder nativeAdViewHolder) {
        final FrameLayout nativeAdLayout = nativeAdViewHolder.nativeAdLayout;

        // The binder ties the applovin_native layout's views to the ad's title, body, advertiser,
        // icon, media and call-to-action fields.
        MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(R.layout.applovin_native)
                .setTitleTextViewId(R.id.title_text_view)
                .setBodyTextViewId(R.id.body_text_view)
                .setAdvertiserTextViewId(R.id.advertiser_textView)
                .setIconImageViewId(R.id.icon_image_view)
                .setMediaContentViewGroupId(R.id.media_view_container)
                .setCallToActionButtonId(R.id.cta_button)
                .build();

        final MaxNativeAdView nativeAdView = new MaxNativeAdView(binder, activity);

        // The ad unit id is read from Json.allData.applovin_native_id.
        final MaxNativeAdLoader nativeAdLoader = new MaxNativeAdLoader(Json.allData.applovin_native_id, activity);

        // The ad is rendered into nativeAdView; only the listener below moves that view into the
        // row, once loading succeeds.
        nativeAdLoader.loadAd(nativeAdView);

        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(MaxNativeAdView view, MaxAd ad) {
                super.onNativeAdLoaded(view, ad);

                // Each row holds one ad. The ad this row showed before is destroyed through the
                // current loader before the new one replaces it.
                if (nativeAdViewHolder.nativeAdApplovin != null) {
                    nativeAdLoader.destroy(nativeAdViewHolder.nativeAdApplovin);
                }

                nativeAdViewHolder.nativeAdApplovin = ad;

                // Clearing first keeps only one ad view in the layout when the row is bound again.
                nativeAdLayout.removeAllViews();
                nativeAdLayout.addView(nativeAdView);
                nativeAdLayout.setVisibility(View.VISIBLE);

                nativeAdViewHolder.adBackground.setVisibility(View.VISIBLE);
                // Swaps the placeholder for the loaded ad.
                nativeAdViewHolder.nativeTempView.setVisibility(View.GONE);
            }

            // On failure nothing changes, so the row keeps whatever placeholder it showed.
            @Override
            public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
            }

            @Override
            public void onNativeAdClicked(MaxAd ad) {
            }
        });
    }
}
