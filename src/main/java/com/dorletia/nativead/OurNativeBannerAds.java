/*
 * Picks one of the SDK's own listed apps to advertise and shows it as a native banner inside a
 * caller-supplied FrameLayout. The constructor starts everything: createBannerAds fetches the
 * "Native" ad list, skips entries whose package is already on the device, inflates
 * our_native_ad_desing and fills it in either text-and-icon form or single-image form. The image
 * is then fetched with Glide. Only when that bitmap arrives is the inflated view attached to the
 * container and success reported. A failed load reports failure instead, and taps open the ad's
 * link through an ACTION_VIEW intent.
 */
package com.dorletia.nativead;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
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

import com.veldarix.voicescreenlock.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dorletia.AdModel;
import com.dorletia.AdSDKPref;
import com.dorletia.GetOurAdDetails;
import com.dorletia.Log;
import com.dorletia.view.CircleImageview;

import java.util.ArrayList;

/**
 * Each instance handles one load attempt; the constructor begins it and results reach the caller
 * only through the NativeAdLoadCallback.
 */
public class OurNativeBannerAds {

    /**
     * Held in a field so the asynchronous Glide callbacks can attach the same inflated view once
     * its image is ready.
     */
    private View adView;
    private Context context;
    private NativeAdLoadCallback callback;
    private FrameLayout container;
    private ArrayList<AdModel> adModels;
    AdSDKPref prefs;

    /**
     * Loading starts here, so the caller's callback may already be called during construction, for
     * example from the catch block or the no-app branch.
     */
    public OurNativeBannerAds(Context context,  FrameLayout container, NativeAdLoadCallback callback) {
        this.context = context;
        this.prefs = AdSDKPref.getInstance(context);
        this.container=container;
        this.callback=callback;
        createBannerAds();



    }

    public void createBannerAds() {
        adModels=new GetOurAdDetails(context,false).getListOfAdsForDisplay("Native");
        // When the list is null or empty the method returns without calling any callback, so the
        // caller gets neither success nor failure.
        if(adModels!=null)
        {
            if(adModels.size()>0)
            {
                PackageManager pm=context.getPackageManager();
                AdModel appToDisplay=null;
                boolean isAppInstalled=false;

                // Keeps the first entry whose app is absent: for packages [A installed, B absent,
                // C absent] the loop stops at B. If every entry is installed, appToDisplay stays
                // null.
                for(int i=0;i<adModels.size();i++)
                {

                    // An entry with an empty package name cannot be checked, so it counts as not
                    // installed and is always eligible.
                    if(!adModels.get(i).getPkg_name().equalsIgnoreCase(""))
                    {
                        Log.d("NativeAdTag","Check is Install App : "+adModels.get(i).getPkg_name());
                        isAppInstalled=isAppInstalled(adModels.get(i).getPkg_name(), pm);
                    }else
                    {
                        isAppInstalled=false;
                    }



                    if(!isAppInstalled)
                    {
                        Log.d("NativeAdTag","Not Istall App : "+adModels.get(i).getName());

                        appToDisplay=adModels.get(i);
                        break;
                    }
                }
                // Inflated with a null root, so the view has no parent yet and is added to the
                // container only after its image loads.
                adView=  LayoutInflater.from(context).inflate(R.layout.our_native_ad_desing, null);
                if(appToDisplay!=null)
                {
                    try
                    {

                        // Only the value "no" (any case) selects the text-and-icon form; every
                        // other value, including an empty string, takes the single-image branch.
                        if(appToDisplay.getIsOnlyImg().equalsIgnoreCase("no"))
                        {
                            if(!appToDisplay.getName().equalsIgnoreCase(""))
                            {
                                ((TextView) adView.findViewById(R.id.primary)).setText(appToDisplay.getName());
                            }

                            // The secondary line shows the first description text; the second one
                            // is used only when the first is empty, and neither is set when both
                            // are empty.
                            if(!appToDisplay.getDescTextOne().equalsIgnoreCase(""))
                            {
                                ((TextView) adView.findViewById(R.id.secondary)).setText(appToDisplay.getDescTextOne());
                            }else if(!appToDisplay.getDescTextTwo().equalsIgnoreCase(""))
                            {
                                ((TextView) adView.findViewById(R.id.secondary)).setText(appToDisplay.getDescTextTwo());
                            }


                            Button btn=(Button)adView.findViewById(R.id.cta);
                            // The icon is looked up by an id from the sg.bigo.ads R class, not
                            // this app's R, and cast to CircleImageview.
                            CircleImageview iconView=(CircleImageview)adView.findViewById(sg.bigo.ads.R.id.icon);


                            if(!appToDisplay.getActionBtnText().equalsIgnoreCase(""))
                            {
                                btn.setText(appToDisplay.getActionBtnText());
                            }


                            // The link is stored as the button's tag so the click listener can
                            // read it back through view.getTag().
                            btn.setTag(appToDisplay.getActionBtnLink());
                            Log.d("NativeAdTag","Link : "+appToDisplay.getActionBtnLink());

                            // The no-argument CustomTarget requests the bitmap at its original
                            // size. The container changes only in onResourceReady, so an ad whose
                            // icon fails never becomes visible.
                            Glide.with(context)
                                    .asBitmap()
                                    .load(appToDisplay.getIconImgOne())
                                    .into(new CustomTarget<Bitmap>() {
                                        @Override
                                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                            super.onLoadFailed(errorDrawable);
                                            callback.nativeAdFailedToLoad("our_native_ad_failed_to_load_for_song_list");
                                        }

                                        @Override
                                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                            try
                                            {
                                                Log.d("NativeAdTag","Image Int onResourceReady");
                                                iconView.setImageBitmap(resource);
                                                // The container's layout params are replaced with
                                                // LinearLayout ones: full width, height wrapping the
                                                // ad.
                                                container.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

                                                // Clearing first means a view already in the
                                                // container is replaced rather than stacked under
                                                // the new ad.
                                                container.removeAllViews();
                                                container.addView(adView);
                                                callback.nativeAdLoadedSuccessfully("our_native_ad_load_for_song_list");


                                            }catch (Exception ex)
                                            {
                                                ex.printStackTrace();
                                            }
                                        }

                                        @Override
                                        public void onLoadCleared(@Nullable Drawable placeholder) {
                                            Log.d("NativeAdTag", "onLoadCleared");
                                        }
                                    });



                            // Reports the click before launching, so nativeAdClick fires even when
                            // no activity can handle the link.
                            btn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    callback.nativeAdClick();
                                    Log.d("NativeAdTag","App Link : "+view.getTag().toString());
                                    Intent intent=new Intent(Intent.ACTION_VIEW, Uri.parse(view.getTag().toString()));
                                    // FLAG_ACTIVITY_NEW_TASK lets startActivity run from a
                                    // non-Activity context; CLEAR_TASK clears the task that the
                                    // target activity starts in.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    try {
                                        context.startActivity(intent);
                                    }catch (ActivityNotFoundException ex)
                                    {
                                        Toast.makeText(context,"Something wrong",Toast.LENGTH_SHORT).show();
                                        callback.nativeAdClickError(ex.getMessage());
                                    }
                                }
                            });




                        }else
                        {
                            ((LinearLayout)adView.findViewById(R.id.background)).setVisibility(View.GONE);
                            // This branch hides the text layout and shows only the banner image,
                            // which is loaded from the same getIconImgOne URL as the icon in the
                            // other branch.
                            ImageView bannerView= (ImageView)adView.findViewById(R.id.bannerSingleImg);
                            bannerView.setTag(appToDisplay.getActionBtnLink());
                            Log.d("NativeAdTag","App Banner Url : "+appToDisplay.getIconImgOne());
                            bannerView.setVisibility(View.VISIBLE);


                            // Same attach-on-success flow as the text form, with the bitmap set on
                            // the banner image instead of the icon.
                            Glide.with(context)
                                    .asBitmap()
                                    .load(appToDisplay.getIconImgOne())
                                    .into(new CustomTarget<Bitmap>() {
                                        @Override
                                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                            super.onLoadFailed(errorDrawable);
                                            callback.nativeAdFailedToLoad("our_native_ad_failed_to_load_for_song_list");
                                        }

                                        @Override
                                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                            Log.d("NativeAdTag","Image Int onResourceReady");
                                            try
                                            {
                                                bannerView.setImageBitmap(resource);
                                                container.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

                                                container.removeAllViews();
                                                container.addView(adView);
                                                callback.nativeAdLoadedSuccessfully("our_native_ad_load_for_song_list");


                                            }catch (Exception ex)
                                            {
                                                ex.printStackTrace();
                                            }
                                        }

                                        @Override
                                        public void onLoadCleared(@Nullable Drawable placeholder) {
                                            Log.d("NativeAdTag", "onLoadCleared");
                                        }
                                    });


                            // The banner image itself is the tap target and reads the link from
                            // its own tag.
                            bannerView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    callback.nativeAdClick();
                                    Log.d("NativeAdTag","App Link : "+view.getTag().toString());
                                    Intent intent=new Intent(Intent.ACTION_VIEW, Uri.parse(view.getTag().toString()));
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    try {
                                        context.startActivity(intent);
                                    }catch (ActivityNotFoundException ex)
                                    {
                                        Toast.makeText(context,"Something wrong",Toast.LENGTH_SHORT).show();
                                        callback.nativeAdClickError(ex.getMessage());
                                    }
                                }
                            });

                        }



                    }catch (Exception ex)
                    {
                        // Covers errors raised while filling the views synchronously; the
                        // exception message is appended to the failure reason.
                        callback.nativeAdFailedToLoad("our_native_error_"+ex.getMessage());
                        ex.printStackTrace();
                    }


                }else
                {
                    // Reached when every listed app is already installed, so there is nothing left
                    // to show.
                    Log.d("NativeAdTag","No more app for Ads");
                    if(adModels.size()>0)
                    {
                        callback.nativeAdFailedToLoad("our_native_error_No more app for Ads");
                    }else
                    {
                        callback.nativeAdFailedToLoad("our_native_error_App Avaiabe, but not display");
                    }


                }
            }
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException when the package is absent; flags 0 asks for no
     * extra details, because only the lookup's success matters.
     */
    private boolean isAppInstalled(String packageName, PackageManager pm) {
        boolean installed = false;
        try {
            pm.getPackageInfo(packageName, 0);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }



}
