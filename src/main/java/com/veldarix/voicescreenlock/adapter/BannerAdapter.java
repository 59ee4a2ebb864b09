package com.veldarix.voicescreenlock.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.smarteist.autoimageslider.SliderViewAdapter;
import com.veldarix.voicescreenlock.model.HomeSliderData;

import java.util.List;

/**
 * The home screen's banner slider: each page shows a banner picture with its small label, and a
 * tap opens the advertised app's store page (by its package name).
 */
public class BannerAdapter extends SliderViewAdapter<BannerAdapter.BannerViewHolder> {
    private final Context context;
    private final List<HomeSliderData> banners;

    public BannerAdapter(Context context, List<HomeSliderData> banners) {
        this.context = context;
        this.banners = banners;
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    @Override
    public BannerViewHolder onCreateViewHolder(ViewGroup parent) {
        FrameLayout root = new FrameLayout(parent.getContext());
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageView image = new ImageView(parent.getContext());
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        root.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView label = new TextView(parent.getContext());
        label.setTextColor(Color.WHITE);
        label.setBackgroundColor(Color.argb(128, 0, 0, 0));
        label.setPadding(8, 2, 8, 2);
        root.addView(label, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        return new BannerViewHolder(root, image, label);
    }

    @Override
    public void onBindViewHolder(BannerViewHolder holder, int position) {
        HomeSliderData banner = banners.get(position);
        holder.image.setImageResource(banner.getSliderBanner());
        holder.label.setText(banner.getType());
        holder.itemView.setOnClickListener(v -> openStorePage(banner.getBannerClickUrl()));
    }

    private void openStorePage(String packageName) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    static class BannerViewHolder extends SliderViewAdapter.ViewHolder {
        final ImageView image;
        final TextView label;

        BannerViewHolder(View itemView, ImageView image, TextView label) {
            super(itemView);
            this.image = image;
            this.label = label;
        }
    }
}
