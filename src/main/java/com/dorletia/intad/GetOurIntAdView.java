/*
 * Builds a full-screen interstitial ad from locally listed ad data and reports each outcome
 * through an OurIntAdListner. The constructor starts loading at once: LoadOurIntAds takes the
 * "Int" ad list and picks the first entry whose package is not installed on the device. It then
 * fills either a text-and-image layout or an image-only layout held in adView, and records the
 * outcome in adLoaded. showOurIntAds is meant for after a successful load: it places adView in a
 * full-screen Dialog on the UI thread. The close and click handlers wired during loading dismiss
 * that same dialog field, so they rely on showOurIntAds having created it.
 */
package com.dorletia.intad;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.veldarix.voicescreenlock.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dorletia.AdModel;
import com.dorletia.GetOurAdDetails;
import com.dorletia.Log;

import java.util.ArrayList;

public class GetOurIntAdView {

    /**
     * Used for inflation, Glide requests, package lookups and starting activities; showOurIntAds
     * casts it to Activity, so that call needs an Activity here.
     */
    private Context context;
    private ArrayList<AdModel> adList;
    /**
     * Set true once an ad is ready (text layout wired, or image-only bitmap delivered) and false
     * on each failure path.
     */
    private boolean adLoaded = false;
    private View adView;
    private OurIntAdListner listener;
    /**
     * Created only in showOurIntAds; the close, install and image click handlers dismiss whatever
     * dialog this holds.
     */
    Dialog dialog;

    /**
     * Loading begins inside the constructor, so failure callbacks and the text-layout loaded
     * callback can fire before the constructor returns.
     */
    public GetOurIntAdView(Context context, OurIntAdListner listener) {
        this.context = context;
        this.listener = listener;
        LoadOurIntAds();
    }

    /**
     * Selects one ad, builds its view and reports exactly one load outcome on each synchronous
     * path; the image-only path reports later, from the Glide callback.
     */
    public void LoadOurIntAds() {
        AdModel obj = null;
        GetOurAdDetails getOurAdDetails = new GetOurAdDetails(context, false);
        adList = getOurAdDetails.getListOfAdsForDisplay("Int");
        // A null or empty list skips all view work and reports "Data not available"; adView then
        // stays unset.
        if (adList != null && adList.size() > 0) {
            PackageManager pm = context.getPackageManager();
            // First-match selection: with entries A (installed), B (not installed), C, the loop
            // stops at B and C is never checked.
            for (int j = 0; j < adList.size(); j++) {

                boolean isAppInstall = false;

                // An empty package name skips the install check, leaving isAppInstall false, so
                // such an entry is always eligible.
                if (!adList.get(j).getPkg_name().equalsIgnoreCase("")) {
                    Log.d("IntMediation", "Check is Install App : " + adList.get(j).getPkg_name());
                    isAppInstall = isAppInstalled(adList.get(j).getPkg_name(), pm);
                }
                if (!isAppInstall) {
                    Log.d("IntMediation", "Not Istall App : " + adList.get(j).getName());
                    obj = adList.get(j);
                    break;
                }
            }

            // Inflated with no parent; it gets one only when showOurIntAds adds it to the dialog
            // frame.
            adView = LayoutInflater.from(context).inflate(R.layout.ad_our_int_ad_design, null);

            // obj stays null when every entry names an installed package.
            if (obj != null) {
                try {
                    // Only "no" (any letter case) selects the text layout; any other value falls
                    // to the image-only branch.
                    if (obj.getIsOnlyImg().equalsIgnoreCase("no")) {
                        TextView tvPk;
                        TextView tvSubtext;
                        TextView tvPrimaryText;
                        Button btInstall;
                        Button imbtClose;

                        ImageView ivIcon;
                        ImageView ivImg;

                        // Empty fields leave the layout's own default text in place.
                        if (!obj.getName().equalsIgnoreCase("")) {
                            tvPk = adView.findViewById(R.id.tvPk);
                            tvPk.setText(obj.getName());
                        }

                        if (!obj.getDescTextOne().equalsIgnoreCase("")) {
                            tvSubtext = adView.findViewById(R.id.tvSubText);
                            tvSubtext.setText(obj.getDescTextOne());
                        }

                        if (!obj.getDescTextTwo().equalsIgnoreCase("")) {
                            tvPrimaryText = adView.findViewById(R.id.primary);
                            tvPrimaryText.setText(obj.getDescTextTwo());
                        }

                        btInstall = adView.findViewById(R.id.imbtInstall);
                        imbtClose = adView.findViewById(R.id.imbtClose);

                        // The link travels on the button's tag and is read back in the click
                        // handler.
                        btInstall.setTag(obj.getActionBtnLink());
                        if (!obj.getActionBtnText().equalsIgnoreCase("")) {
                            btInstall.setText(obj.getActionBtnText());
                            Log.d("IntMediation", "Link : " + obj.getActionBtnLink());
                        }

                        // Each image load has its own try, so a failure starting one does not stop
                        // the other; both images arrive asynchronously and their outcome never
                        // changes adLoaded.
                        try {

                            if (!obj.getIconImgOne().equalsIgnoreCase("")) {
                                ivIcon = adView.findViewById(R.id.logo);
                                ImageView finalLogoImage1 = ivIcon;
                                Glide.with(context) // pass context
                                        .asBitmap()
                                        .load(obj.getIconImgOne())
                                        .into(new CustomTarget<Bitmap>() {
                                            @Override
                                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                                Log.d("IntMediation", "Int First onResourceReady");
                                                finalLogoImage1.setImageBitmap(resource);
                                            }

                                            @Override
                                            public void onLoadCleared(@Nullable Drawable placeholder) {
                                                Log.d("IntMediation", "onLoadCleared");
                                            }

                                            @Override
                                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                                super.onLoadFailed(errorDrawable);
                                            }
                                        });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {

                            if (!obj.getBannerImgTwo().equalsIgnoreCase("")) {
                                ivImg = adView.findViewById(R.id.ivImg1);
                                ImageView finalIvImg1 = ivImg;
                                Glide.with(context) // pass context
                                        .asBitmap()
                                        .load(obj.getBannerImgTwo())
                                        .into(new CustomTarget<Bitmap>() {
                                            @Override
                                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                                Log.d("IntMediation", "Int Second onResourceReady");
                                                finalIvImg1.setImageBitmap(resource);
                                            }

                                            @Override
                                            public void onLoadCleared(@Nullable Drawable placeholder) {
                                                Log.d("IntMediation", "onLoadCleared");
                                            }

                                            @Override
                                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                                super.onLoadFailed(errorDrawable);
                                            }
                                        });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // The listener still receives ourIntAdClose if dismissing the dialog
                        // throws.
                        imbtClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    dialog.dismiss();
                                    listener.ourIntAdClose();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    listener.ourIntAdClose();
                                }
                            }
                        });

                        // The click is reported before the activity starts; the flags launch the
                        // link in a new task and clear any existing task for it.
                        btInstall.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {


                                Log.d("IntMediation", "App Link : " + v.getTag().toString());
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(v.getTag().toString()));
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                                try {

                                    listener.ourIntAdClick();
                                    context.startActivity(intent);
                                } catch (ActivityNotFoundException anfe) {
                                    dialog.dismiss();
                                    listener.ourIntAdClickError(anfe.getMessage());
                                    Toast.makeText(context, "Something wrong", Toast.LENGTH_SHORT).show();

                                }

                            }
                        });

                        // The text layout counts as loaded immediately, without waiting for the
                        // icon or banner images.
                        adLoaded = true;
                        listener.ourIntAdLoaded(adView);

                    } else {
                        // Image-only ads hide the text container and show the image container
                        // inside the same inflated view.
                        Log.d("IntMediation", "Image Int Ad Call");
                        RelativeLayout rlMainContainer = adView.findViewById(R.id.rlOne);
                        RelativeLayout rlImageContainer = adView.findViewById(R.id.rlImgIntContainer);

                        rlMainContainer.setVisibility(View.GONE);
                        rlImageContainer.setVisibility(View.VISIBLE);

                        try {
                            // Here the name field is read as a color string such as "#FF0000";
                            // Color.parseColor throws on unparseable text, which is caught and
                            // leaves the background unchanged.
                            if (!obj.getName().equalsIgnoreCase("")) {
                                rlImageContainer.setBackgroundColor(Color.parseColor(obj.getName()));
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }


                        ImageView ivClose = adView.findViewById(R.id.ivClose);
                        ivClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                try {
                                    dialog.dismiss();
                                    listener.ourIntAdClose();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    listener.ourIntAdClose();
                                }
                            }
                        });

                        // The tag carries the link for the image click handler below.
                        ImageView ivIcon = adView.findViewById(R.id.adImg);
                        ivIcon.setTag(obj.getActionBtnLink());



                        // Unlike the text layout, this branch reports its result only when Glide
                        // finishes: a delivered bitmap means loaded, a failed load means "Ad Image
                        // Not Loaded".
                        Glide.with(context) // pass context
                                .asBitmap()
                                .load(obj.getIconImgOne())
                                .into(new CustomTarget<Bitmap>() {
                                    @Override
                                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                        super.onLoadFailed(errorDrawable);
                                        adLoaded = false;
                                        listener.ourIntAdFailedToLoad("Ad Image Not Loaded");
                                        Log.d("IntMediation", "Image Int Not Load");
                                    }

                                    @Override
                                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                        Log.d("IntMediation", "Image Int onResourceReady");
                                        // An exception while setting the bitmap is only printed,
                                        // so neither loaded nor failed is reported in that case.
                                        try {
                                            ivIcon.setImageBitmap(resource);
                                            adLoaded = true;
                                            listener.ourIntAdLoaded(adView);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onLoadCleared(@Nullable Drawable placeholder) {
                                        Log.d("IntMediation", "onLoadCleared");
                                    }
                                });


                        // Clicking the image behaves like the install button: report the click,
                        // then open the tagged link, or dismiss and report an error if no activity
                        // handles it.
                        ivIcon.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {


                                Log.d("IntMediation", "App Link : " + v.getTag().toString());
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(v.getTag().toString()));
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                                try {

                                    listener.ourIntAdClick();
                                    context.startActivity(intent);
                                } catch (ActivityNotFoundException anfe) {
                                    dialog.dismiss();
                                    listener.ourIntAdClickError(anfe.getMessage());
                                    Toast.makeText(context, "Something wrong", Toast.LENGTH_SHORT).show();

                                }

                            }
                        });

                    }
                } catch (Exception e) {
                    // Any exception during view setup becomes a load failure carrying the
                    // exception's message.
                    listener.ourIntAdFailedToLoad(e.getMessage());
                    adLoaded = false;
                    e.printStackTrace();
                }

            } else {
                // Reached when every listed ad's app is already installed.
                adLoaded = false;
                listener.ourIntAdFailedToLoad("No more app for Ads");
                Log.d("IntMediation", "No more app for Ads");
                adList.size();
            }


        } else {
            listener.ourIntAdFailedToLoad("Data not available");
        }

    }

    /**
     * getPackageInfo throws NameNotFoundException for a package not on the device, which maps to
     * false; flags 0 request no extra package details.
     */
    private boolean isAppInstalled(String packagename, PackageManager pm) {
        try {
            pm.getPackageInfo(packagename, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Returns null if the ad list was null or empty, since adView is inflated only when there is a
     * list.
     */
    public View getOurIntAdView() {
        return adView;
    }

    /**
     * Reflects the latest load result, which for image-only ads may still be false until the
     * bitmap arrives.
     */
    public boolean isOurIntLoaded() {
        return adLoaded;
    }


    /**
     * Builds and shows the dialog on the UI thread; the Activity cast happens outside the try, so
     * a non-Activity context throws instead of reaching ourIntAdOpenError.
     */
    public void showOurIntAds() {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // A new dialog is made on each call and replaces the field that the close and
                    // click handlers dismiss.
                    dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                    dialog.setContentView(R.layout.ad_display_int_ad);
                    // Outside touches do nothing; cancelling, for example with the back key, goes
                    // through the cancel listener below.
                    dialog.setCanceledOnTouchOutside(false);
                    FrameLayout fl_ad = dialog.findViewById(R.id.fram_main);
                    // A view can have only one parent, so adding adView while it is still attached
                    // to an earlier dialog throws and ends in ourIntAdOpenError.
                    fl_ad.addView(adView);
                    // Cancelling dismisses the dialog itself; the listener is told the ad closed,
                    // and if that call throws it is dismissed again and told once more.
                    dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialogInterface) {
                            try {
                                listener.ourIntAdClose();
                            } catch (Exception e) {
                                e.printStackTrace();
                                dialog.dismiss();
                                listener.ourIntAdClose();
                            }
                        }
                    });

                    // Shows the dialog only when it is not already visible.
                    if (dialog != null) {
                        if (!dialog.isShowing()) {
                            dialog.show();
                        }
                    }
                } catch (Exception e) {
                    // Any failure building or showing the dialog is reported as an open error with
                    // the exception's message.
                    e.printStackTrace();
                    listener.ourIntAdOpenError(e.getMessage());
                }
            }
        });

    }

}
