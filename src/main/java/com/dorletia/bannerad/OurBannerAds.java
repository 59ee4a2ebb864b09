/*
 * Shows one in-house banner from the "Banner" list in a container supplied by the caller. The
 * constructor stores its arguments and at once runs createBannerAds. That method picks the first
 * entry whose app is not installed, inflates the banner layout, and fills it either as a text
 * banner with icon and button or as a single image. The view goes into the container only when
 * Glide delivers the image, and a click opens the entry's action link with ACTION_VIEW. Events are
 * recorded through MyApplication for load, click, click error, setup failure, and the case where
 * every entry was skipped.
 */
package com.dorletia.bannerad;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.veldarix.voicescreenlock.MyApplication;
import com.veldarix.voicescreenlock.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dorletia.AdModel;
import com.dorletia.AdSDKPref;
import com.dorletia.GetOurAdDetails;
import com.dorletia.Log;

import java.util.ArrayList;

public class OurBannerAds {
    private View bannerView;
    private Context context;
    private FrameLayout container;
    /**
     * List returned for "Banner" by GetOurAdDetails; only the first entry whose app is missing is
     * shown.
     */
    private ArrayList<AdModel> adModels;
    AdSDKPref prefs;
    public OurBannerAds(final  Context contextTemp, FrameLayout containerTemp) {
        this.context = contextTemp;
        prefs = AdSDKPref.getInstance(context);
        container = containerTemp;

        // Building starts here, so callers need no further call; the container fills later, once
        // the image arrives.
        createBannerAds();

    }
    public void createBannerAds()  {
        GetOurAdDetails getOurAdDetails = new GetOurAdDetails(context,false);
        adModels =getOurAdDetails.getListOfAdsForDisplay("Banner");
        // A null or empty list ends the method at once, leaving bannerView null and the container
        // untouched, with no event recorded.
        if (adModels != null && adModels.size() > 0) {
            AdModel model = null;
            PackageManager pm = context.getPackageManager();
            for (int i = 0; i < adModels.size(); i++) {
                boolean appInstalled = false;
                // An empty package name skips the install check, so that entry counts as not
                // installed and is chosen.
                if(!adModels.get(i).getPkg_name().equalsIgnoreCase("")){
                   Log.d("OurBanner", "Check is Install App : "+adModels.get(i).getPkg_name());
                   appInstalled = isPackageInstalled(adModels.get(i).getPkg_name(), pm);
                }
                // Example: with entries A (installed), B (not installed) and C, the loop stops at
                // B. If all are installed, model stays null.
                if (!appInstalled) {
                   Log.d("OurBanner", "Not Istall App : "+adModels.get(i).getName());
                    model = adModels.get(i);
                    break;
                }
            }

            LayoutInflater inflater = LayoutInflater.from(context);
            // Inflated with a null parent; it is added to the container only inside the Glide
            // callbacks below.
            bannerView = inflater.inflate(R.layout.ad_banner_ads_for_us, null);

            if(model   !=null){
                try{
                    // Exactly "no" (ignoring case) selects the text layout; any other value
                    // selects the image-only layout.
                    if (model.getIsOnlyImg().equalsIgnoreCase("no")) {
                        if (!model.getName().equalsIgnoreCase("")) {
                            TextView headline = (TextView) bannerView.findViewById(R.id.primary);
                            headline.setText(model.getName());
                        }
                        // The body uses DescTextOne when present, else DescTextTwo; if both are
                        // empty, the layout's own text stays.
                        if (!model.getDescTextOne().equalsIgnoreCase("")) {
                            TextView bodyView = (TextView) bannerView.findViewById(R.id.secondary);
                            bodyView.setText(model.getDescTextOne());
                        } else if (!model.getDescTextTwo().equalsIgnoreCase("")) {
                            TextView bodyView = (TextView) bannerView.findViewById(R.id.secondary);
                            bodyView.setText(model.getDescTextTwo());
                        }
                        Button button = (Button) bannerView.findViewById(R.id.cta);
                        final ImageView iconView = (ImageView) bannerView.findViewById(sg.bigo.ads.R.id.icon);
                        if (!model.getActionBtnText().equalsIgnoreCase("")) {
                            button.setText(model.getActionBtnText());
                        }
                        // The link travels in the button's tag and is read back in onClick, so the
                        // click handler needs no reference to model.
                        button.setTag(model.getActionBtnLink());

                        Log.d("OurBanner","Link : "+model.getActionBtnLink());
                        // The container is filled only when the bitmap is ready. If loading fails,
                        // onLoadFailed adds nothing and the container keeps whatever it held.
                        Glide.with(context).
                                asBitmap().load(model.getIconImgOne())
                                .into(new CustomTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(@NonNull Bitmap b, @Nullable Transition<? super Bitmap> transition) {
                                        try {
                                            Log.d("OurBanner", "Image Int onResourceReady");
                                            iconView.setImageBitmap(b);
                                            // Width fills the parent and height wraps the banner;
                                            // the params are LinearLayout.LayoutParams, matching a
                                            // LinearLayout parent.
                                            container.setLayoutParams(new LinearLayout.LayoutParams(
                                                    LinearLayout.LayoutParams.FILL_PARENT,
                                                    LinearLayout.LayoutParams.WRAP_CONTENT));
                                            // Clearing first replaces any earlier banner, so only
                                            // this view is left in the container.
                                            container.removeAllViews();
                                            container.addView(bannerView);
                                            MyApplication.getInstance().EventRegister("our_banner_load", new Bundle());
                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }
                                    }
                                    @Override
                                    public void onLoadCleared(@Nullable Drawable c) {
                                        Log.d("OurBanner", "onLoadCleared");
                                    }

                                    @Override
                                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                        super.onLoadFailed(errorDrawable);
                                    }
                                });

                        button.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View view) {
                                MyApplication.getInstance().EventRegister("our_banner_click", new Bundle());
                               Log.d("OurBanner","App Link : "+ view.getTag().toString());
                                Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse(view.getTag().toString()));
                                // NEW_TASK lets startActivity run from a context that is not an
                                // Activity; CLEAR_TASK clears the target's existing task before
                                // the activity starts.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                try {
                                    context.startActivity(intent);
                                } catch (ActivityNotFoundException e) {
                                    Bundle params = new Bundle();
                                    params.putString("banner_click_error", e.getMessage());
                                    MyApplication.getInstance().EventRegister("our_banner_click_error", params);
                                    Toast.makeText(context, "Something wrong", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }else{
                        // Image-only mode hides the text block and shows bannerSingleImg, loading
                        // the same icon URL as the text mode.
                        LinearLayout background = (LinearLayout) bannerView.findViewById(R.id.background);
                        background.setVisibility(View.GONE);
                        final ImageView iconView = (ImageView) bannerView.findViewById(R.id.bannerSingleImg);
                        // As in text mode, the link is kept in the tag and read back in the click
                        // handler.
                        iconView.setTag(model.getActionBtnLink());
                       Log.d("OurBanner","App Banner Url : "+ model.getIconImgOne());
                        iconView.setVisibility(View.VISIBLE);
                        Glide.with(context).
                                asBitmap().load(model.getIconImgOne())
                                .into(new CustomTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(@NonNull Bitmap b, @Nullable Transition<? super Bitmap> transition) {
                                        Log.d("OurBanner", "Image Int onResourceReady");
                                        try {
                                            iconView.setImageBitmap(b);
                                            container.setLayoutParams(new LinearLayout.LayoutParams(
                                                    LinearLayout.LayoutParams.FILL_PARENT,
                                                    LinearLayout.LayoutParams.WRAP_CONTENT));
                                            container.removeAllViews();
                                            container.addView(bannerView);
                                            MyApplication.getInstance().EventRegister("our_banner_load", new Bundle());
                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onLoadCleared(@Nullable Drawable c) {
                                        Log.d("OurBanner", "onLoadCleared");
                                    }

                                    @Override
                                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                        super.onLoadFailed(errorDrawable);
                                    }
                                });


                        iconView.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View view) {
                                MyApplication.getInstance().EventRegister("our_banner_click", new Bundle());
                               Log.d("OurBanner","App Link : "+view.getTag().toString());
                                Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse(view.getTag().toString()));
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                try {
                                    context.startActivity(intent);
                                } catch (ActivityNotFoundException e) {
                                    Bundle params = new Bundle();
                                    params.putString("banner_click_error", e.getMessage());
                                    MyApplication.getInstance().EventRegister("our_banner_click_error", params);
                                    Toast.makeText(context, "Something wrong", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                }catch (Exception e){
                    // Any exception while filling the layout is recorded with its message, for
                    // example a model getter returning null before equalsIgnoreCase. The container
                    // is then left unchanged.
                    Bundle params = new Bundle();
                    params.putString("banner_error",e.getMessage());
                    MyApplication.getInstance().EventRegister("our_banner_failed", params);
                    e.printStackTrace();
                }
            }else {
               Log.d("OurBanner", "No more app for Ads");
                // Reached only with a non-empty list in which every entry's app was installed.
                if (adModels.size() > 0) {
                    MyApplication.getInstance().EventRegister("our_banner_no_more_ads_for_place",new Bundle());
                }
            }
        }

    }
    /**
     * getPackageInfo throws NameNotFoundException for a package the PackageManager does not know,
     * which maps to false; any other exception reaches the caller.
     */
    private boolean isPackageInstalled(String packagename, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packagename, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
