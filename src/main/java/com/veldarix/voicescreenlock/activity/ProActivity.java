/*
 * Shows a paywall offering a monthly subscription, a yearly subscription and a one-time lifetime
 * product, and runs the purchase through the billing library. onCreate binds views, builds the
 * terms and privacy links, wires plan selection and the continue button, then connects the billing
 * client. The client's setup callback queries product details, fills the price labels and stores
 * the two product lists. The continue button launches a billing flow for the selected plan, and
 * onPurchasesUpdated saves the first completed purchase in AdSDKPref, acknowledges it and leaves
 * the screen. The saved "voice_lock_sub_active" flag is read again in onResume to switch app-open
 * ads off or on, and in mMangerSubScripation.
 */
package com.veldarix.voicescreenlock.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.ads.qtonz.admob.AppOpenManager;
import com.ads.qtonz.billing.AppPurchase;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryProductDetailsResult;
import com.veldarix.voicescreenlock.MyApplication;
import com.veldarix.voicescreenlock.R;
import com.veldarix.voicescreenlock.utils.ActivityTracker;
import com.dorletia.AdSDKPref;
import com.veldarix.voicescreenlock.utils.EPreferences;
import com.veldarix.voicescreenlock.utils.InAppErrorCodes;
import com.veldarix.voicescreenlock.utils.ScreenInfoUtil;
import com.google.common.collect.ImmutableList;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Registered as the billing client's purchase listener in initBillingClient, so the results of
 * launched flows arrive in onPurchasesUpdated.
 */
public class ProActivity extends AppCompatActivity implements PurchasesUpdatedListener {

    /**
     * Created in initBillingClient; every launch, acknowledge and consume call goes through this
     * instance, so none of them may run before onCreate has built it.
     */
    private BillingClient billingClient;
    /**
     * Set true only when the subscription query returns at least one product; the in-app query
     * never touches it. While it is false the continue button launches no flow, lifetime included.
     */
    private boolean billingReady;
    /**
     * Plan containers: the selected state of exactly one of them is how the continue button learns
     * which plan to buy.
     */
    ConstraintLayout yearlyContainer, monthlyContainer ,lifetimeContainer;
    ImageView yearlySelector, monthlySelector, closeButton , lifetimeSelector;
    TextView cancelButton, yearlyPrice, monthlyPrice , lifetimePrice, yearlyTitle, monthlyTitle , lifetimeTitle;
    RelativeLayout continueButton;
    /**
     * Raw list of ProductDetails for the month and year subscriptions, in the order the query
     * returned them; it stays null until that query succeeds with a non-empty result.
     */
    List subscriptionDetails;
    /**
     * ProductDetails from the one-time product query; the lifetime purchase reads index 0, so the
     * list must hold at least one entry by the time continue is tapped.
     */
    List inAppDetails;

    /**
     * Value of the "isFrome" extra; onBackPressed compares it with "theme", "setting" and "main"
     * to choose the next screen.
     */
    String sourceScreen;
    int[] backgroundDrawables = new int[]{R.drawable.ic_launcher_background};
    /**
     * Store product IDs; the queries, the continue button and the renewal-date choice in
     * onPurchasesUpdated all match products against these strings.
     */
    final String yearProductId = "voicelock.year";
    final String monthProductId = "voicelock.month";

    final String lifetimeProductId = "voicelock.lifetime";

    List placeholderList = new ArrayList<>();
    /**
     * Set by autoScrollAnother to half of Integer.MAX_VALUE, the middle of the int range.
     */
    int autoScrollPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before init and addListener, which read the fields. The billing client
        // starts after the listeners are in place, so a tap on continue before its queries finish
        // only shows the not-connected toast.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pro);

        billingReady = false;

        bindViews();
        // Set here and cleared in onDestroy, so the flag follows this screen's lifetime.
        MyApplication.getInstance().setAppRunning(true);
        init();
        addListener();
        initBillingClient();
        gotoFullScreenView();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();


        MyApplication.getInstance().setAppRunning(false);
    }


    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases) {
        Log.e("InAppPur", "Payment - onPurchasesUpdated(): " + purchases + ", responseCode " + billingResult.getResponseCode() + ", checkActivePurchaseOnGoogle");

        // Handle different response codes and purchases
        try {
            Log.d("InAppPur",InAppErrorCodes.forValue(billingResult.getResponseCode())+ "");
            switch (InAppErrorCodes.forValue(billingResult.getResponseCode())) {
                case BILLING_RESPONSE_RESULT_OK:
                    Log.e("InAppPur", "PayAct - BILLING_RESPONSE_RESULT_OK -checkActivePurchaseOnGoogle");
                    // A pending purchase, or an OK with no purchases, stops here with nothing
                    // saved; the acknowledge step below still runs, but it only acts on PURCHASED
                    // items.
                    if (purchases == null || purchases.isEmpty() || purchases.get(0).getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                        Log.e("InAppPur", "Purchase not completed yet");
                        break;
                    }
                   try {
                       // Analytics event named after the SKU list's string form; a failure here is
                       // swallowed so it cannot stop the saving below.
                       MyApplication.getInstance().EventRegister("Subscripation_"+purchases.get(0).getSkus(), new Bundle());
                   }catch (Exception e){
                       e.printStackTrace();
                   }

                    AdSDKPref.getInstance(ProActivity.this).setString("tag_social_sub_active_pur_token", purchases.get(0).getPurchaseToken());
                    // This "1" flag is what onResume and mMangerSubScripation check to treat the
                    // user as subscribed.
                    AdSDKPref.getInstance(ProActivity.this).setString("voice_lock_sub_active","1");
                    AppOpenManager.getInstance().setAppResumeAdId("");
                    AppPurchase.getInstance().setPurchase(true);
                    Log.e("SUB_ProActivity", AdSDKPref.getInstance(this).getString("voice_lock_sub_active","0"));
                    AdSDKPref.getInstance(ProActivity.this).setString("tag_social_sub_active_name", purchases.get(0).getSkus().toString());
                    AdSDKPref.getInstance(ProActivity.this).setString("tag_social_sub_order_id", purchases.get(0).getOrderId());
                    AdSDKPref.getInstance(ProActivity.this).setString("tag_social_sub_parchase_date", purchases.get(0).getPurchaseTime()+"");

                    // Renewal date by product: the yearly ID adds one year and the monthly ID one
                    // month. The lifetime ID adds three months through getExpireWeeklySubDate, and
                    // any other SKU stores null. The list's contains compares exactly, so IDs must
                    // match in case.
                    AdSDKPref.getInstance(ProActivity.this).setString("tag_social_sub_auto_renew_date",purchases.get(0).getSkus().contains(yearProductId) ?getExpireYearlySubDate(purchases.get(0).getPurchaseTime(),1):purchases.get(0).getSkus().contains(monthProductId) ?getExpireMonthlySubDate(purchases.get(0).getPurchaseTime(),1) :purchases.get(0).getSkus().contains(lifetimeProductId) ?getExpireWeeklySubDate(purchases.get(0).getPurchaseTime(),3) :null);
                    // Leaves the paywall right after saving, routed by sourceScreen.
                    onBackPressed();


                    break;
                case BILLING_RESPONSE_RESULT_USER_CANCELED:
                    Log.e("InAppPur", "BILLING_RESPONSE_RESULT_USER_CANCELED");
                    // Only the purchase flag is reset; nothing already stored in AdSDKPref is
                    // cleared.
                    AppPurchase.getInstance().setPurchase(false);


                    break;
                case BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED:
                    Log.e("InAppPur", "BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED");
                    // Already-owned is handled like a cancel here; no stored purchase data is
                    // restored.
                    AppPurchase.getInstance().setPurchase(false);

                    break;
                default:
                    break;
            }

            // Runs after the switch whatever the response code was; a purchase with an empty or
            // null order id is not acknowledged.
            if (purchases != null && purchases.size() > 0) {
                Log.e("InAppPur", "PayAct - purchases size greater than 0 -checkActivePurchaseOnGoogle");
                if (!TextUtils.isEmpty(purchases.get(0).getOrderId())) {
                    acknowledgePurchase(purchases.get(0));
                }
            }
        }catch (Exception e){
             Log.e("InAppPur","Error : "+e.getMessage());
             e.printStackTrace();
        }
    }

    private void bindViews() {
        continueButton = findViewById(R.id.llContinue);
        lifetimeContainer = findViewById(R.id.clLifetime);
        closeButton = findViewById(R.id.btnClose);
        yearlySelector = findViewById(R.id.tvYearlySelector);
        monthlySelector = findViewById(R.id.tvMonthlySelector);
        lifetimeSelector = findViewById(R.id.tvLifeTimeSelector);
        yearlyContainer = findViewById(R.id.clYearly);
        monthlyContainer = findViewById(R.id.clMonthly);
        yearlyPrice = findViewById(R.id.tvYearlyPrice);
        monthlyPrice = findViewById(R.id.tvMonthlyPrice);
        lifetimePrice = findViewById(R.id.tvLifetimePrice);
        cancelButton = findViewById(R.id.tvCancel);
        lifetimeTitle = findViewById(R.id.tvLifetimeSubscription);
        yearlyTitle = findViewById(R.id.tvYearlySubscription);
        monthlyTitle = findViewById(R.id.tvMonthlySubscription);
    }

    private void init() {

        Bundle b = getIntent().getExtras();
        // Requires the launching intent to carry extras, since getExtras returns null when none
        // were set and this call would then throw. A missing "isFrome" key leaves sourceScreen
        // null.
        sourceScreen = b.getString("isFrome");
        // Layout manager whose smooth scrolls run at a custom, slower speed than the default.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(ProActivity.this) {
                    @Override
                    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        // The return value is milliseconds per pixel, i.e. 4000 ms per inch. At
                        // 440 dpi that is about 9.1 ms per pixel, so a 100-pixel scroll takes
                        // roughly 909 ms.
                        return 4000f / displayMetrics.densityDpi;
                    }
                };
                smoothScroller.setTargetPosition(position);
                startSmoothScroll(smoothScroller);
            }
        };
        // Starts the repeating handler loop before the layout manager is configured.
        autoScrollAnother();
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        ScreenInfoUtil.INSTANCE.screenWidth(this);
        // Builds the "terms & privacy" line as one spannable so each half can carry its own click
        // target.
        SpannableStringBuilder builder = new SpannableStringBuilder();

        // First part of the text (Terms of Service)
        String string1 = getResources().getString(R.string.terms_of_service_underline);
        String string2 = getResources().getString(R.string.privacy_policy);
        builder.append(string1);
        int termsStart = 0;
        int termsEnd = string1.length();
        // Clickable span over indices 0 to the terms string's length, opening the terms page in a
        // browser.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://terms.example/home"));
                // NEW_TASK starts the browser in its own task rather than on top of this one.
                browserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    startActivity(browserIntent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(ProActivity.this, "Unable to open Terms of Service", Toast.LENGTH_SHORT).show();
                    Log.e("setSpanIssue", "Error opening Terms of Service: " + e.getMessage());
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Only turns the underline on and does not call super, so the link colour a
                // ClickableSpan normally applies is left out and the text keeps the TextView's
                // colour.
                ds.setUnderlineText(true);
            }
        }, termsStart, termsEnd, 0);

        // Second part of the text (&)
        builder.append(" & ");

        // Third part of the text (Privacy Policy)
        builder.append(string2);
        // Worked indices: if the terms string has 16 characters, it spans 0 to 16, " & " takes 16
        // to 19, and privacy starts at 19 and ends at 19 plus its own length.
        int privacyStart = termsEnd + 3; // Skip the " & " separator
        int privacyEnd = privacyStart + string2.length();

        // Validate privacy span indices before setting
        if (privacyStart >= 0 && privacyEnd <= builder.length()) {
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy.example/pub"));
                    browserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        startActivity(browserIntent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(ProActivity.this, "Unable to open Privacy Policy", Toast.LENGTH_SHORT).show();
                        Log.e("setSpanIssue", "Error opening Privacy Policy: " + e.getMessage());
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setUnderlineText(true);
                }
            }, privacyStart, privacyEnd, 0);
        } else {
            Log.e("setSpanIssue", "Invalid span indices for Privacy Policy: start=" + privacyStart + ", end=" + privacyEnd + ", text length=" + builder.length());
        }

        TextView tvPrivacyPolicy = findViewById(R.id.tvPrivacyPolicy);
        // LinkMovementMethod is what delivers taps to the ClickableSpans; without it the spans
        // draw but never respond.
        tvPrivacyPolicy.setMovementMethod(LinkMovementMethod.getInstance());
        // The SPANNABLE buffer type keeps the spans attached to the text once it is set.
        tvPrivacyPolicy.setText(builder, TextView.BufferType.SPANNABLE);

        Log.d("setSpanIssue", "SpannableStringBuilder set: termsStart=" + termsStart + ", termsEnd=" + termsEnd + ", privacyStart=" + privacyStart + ", privacyEnd=" + privacyEnd);
    }

    private void addListener() {

        // Yearly is the default plan: its container starts selected so continue works without a
        // tap, while the title and price colours stay as the layout sets them until a plan is
        // tapped.
        yearlyContainer.setSelected(true);
        yearlySelector.setVisibility(View.VISIBLE);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Each plan listener does the same three things for its own plan. It puts the highlight
        // colour on its title and price and white on the others, and marks only its own container
        // selected. It shows its selector icon and hides the other two, keeping exactly one plan
        // selected for the continue button to read.
        monthlyContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                lifetimeTitle.setTextColor(getResources().getColor(R.color.white));
                yearlyTitle.setTextColor(getResources().getColor(R.color.white));
                monthlyTitle.setTextColor(getResources().getColor(R.color.selected_premium_item));

                yearlyPrice.setTextColor(getResources().getColor(R.color.white));
                monthlyPrice.setTextColor(getResources().getColor(R.color.selected_premium_item));
                lifetimePrice.setTextColor(getResources().getColor(R.color.white));

                monthlyContainer.setSelected(true);
                yearlyContainer.setSelected(false);
                lifetimeContainer.setSelected(false);
                yearlySelector.setVisibility(View.GONE);
                monthlySelector.setVisibility(View.VISIBLE);
                lifetimeSelector.setVisibility(View.GONE);
            }
        });

        yearlyContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                lifetimeTitle.setTextColor(getResources().getColor(R.color.white));
                yearlyTitle.setTextColor(getResources().getColor(R.color.selected_premium_item));
                monthlyTitle.setTextColor(getResources().getColor(R.color.white));

                yearlyPrice.setTextColor(getResources().getColor(R.color.selected_premium_item));
                monthlyPrice.setTextColor(getResources().getColor(R.color.white));
                lifetimePrice.setTextColor(getResources().getColor(R.color.white));

                monthlyContainer.setSelected(false);
                yearlyContainer.setSelected(true);
                lifetimeContainer.setSelected(false);
                yearlySelector.setVisibility(View.VISIBLE);
                monthlySelector.setVisibility(View.GONE);
                lifetimeSelector.setVisibility(View.GONE);
            }
        });

        lifetimeContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                lifetimeTitle.setTextColor(getResources().getColor(R.color.selected_premium_item));
                yearlyTitle.setTextColor(getResources().getColor(R.color.white));
                monthlyTitle.setTextColor(getResources().getColor(R.color.white));

                yearlyPrice.setTextColor(getResources().getColor(R.color.white));
                monthlyPrice.setTextColor(getResources().getColor(R.color.white));
                lifetimePrice.setTextColor(getResources().getColor(R.color.selected_premium_item));

                monthlyContainer.setSelected(false);
                yearlyContainer.setSelected(false);
                lifetimeContainer.setSelected(true);
                yearlySelector.setVisibility(View.GONE);
                monthlySelector.setVisibility(View.GONE);
                lifetimeSelector.setVisibility(View.VISIBLE);
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Checks run in order: the client must exist and the subscription query must have
        // succeeded, then the selected container picks the product. Monthly and yearly search
        // subscriptionDetails by ID, ignoring case, and launch the first match; if none matches
        // nothing happens. Lifetime takes index 0 of inAppDetails. The choose-a-plan toast shows
        // only when no container is selected.
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getBillingClient() != null && isBillingReady()) {
                    if (monthlyContainer.isSelected()) {
                        for (int i = 0; i < subscriptionDetails.size(); i++) {
                            if (monthProductId.equalsIgnoreCase(((ProductDetails) subscriptionDetails.get(i)).getProductId())) {
                                Log.d("InAppPur","Pur Subscripation : "+((ProductDetails) subscriptionDetails.get(i)).getProductId());
                                launchSubscriptionPurchase(i);
                                break;
                            }
                        }


                    } else if (yearlyContainer.isSelected()) {
                        for (int i = 0; i < subscriptionDetails.size(); i++) {
                            if (yearProductId.equalsIgnoreCase(((ProductDetails) subscriptionDetails.get(i)).getProductId())) {
                                Log.d("InAppPur","Pur Subscripation : "+((ProductDetails) subscriptionDetails.get(i)).getProductId());
                                launchSubscriptionPurchase(i);
                                break;
                            }
                        }
                    } else if(lifetimeContainer.isSelected()){
                        launchInAppPurchase(0);
                    }else{
                        Toast.makeText(ProActivity.this, "Please choose your subscripation plan!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(ProActivity.this, "Sorry server not connected!", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }



    /**
     * Returns the text after the last single space. For "USD  $4.99" the split gives "USD", an
     * empty string and "$4.99", so the result is "$4.99". A string with no space comes back whole,
     * a string of only spaces splits into an empty array and yields "", and null throws.
     */
    public static String extractAmount(String fullPrice) {
        String[] parts = fullPrice.split(" ");
        if (parts.length > 0) {
            return parts[parts.length - 1]; // Assuming the amount is always the last part
        }
        return "";
    }
    /**
     * Adds `second` months to the purchase time in the default time zone, then formats day, short
     * month name, year and 24-hour time in the default locale. Calendar.add clamps the day, so a
     * purchase on the 31st plus one month lands on the last day of a 30-day month. The same result
     * is formatted twice, once for the log.
     */
    public static String getExpireMonthlySubDate(long purchaseTime, int second) {
        // Create a Calendar instance
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(purchaseTime);
        // Add the given number of months to the purchase date
        calendar.add(Calendar.MONTH, second);
        Date result = calendar.getTime();

        // Format the new date
        SimpleDateFormat formatter = new SimpleDateFormat("dd MMM yyyy HH:mm:ss");
        Log.d("InAppPur","Expire Monthly Subscription Date : "+formatter.format(result));

        return formatter.format(result);
    }

    /**
     * Works exactly like the monthly helper, also adding months; onPurchasesUpdated passes 3 for
     * the lifetime product, giving the purchase time plus three months.
     */
    public static String getExpireWeeklySubDate(long purchaseTime, int second) {
        // Create a Calendar instance
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(purchaseTime);
        // Add the given number of months to the purchase date
        calendar.add(Calendar.MONTH, second);
        Date result = calendar.getTime();

        // Format the new date
        SimpleDateFormat formatter = new SimpleDateFormat("dd MMM yyyy HH:mm:ss");
        Log.d("InAppPur","Expire Three Subscription Date : "+formatter.format(result));

        return formatter.format(result);
    }

    /**
     * Adds `second` years with the same format; because Calendar.add clamps the day, a leap-day
     * purchase plus one year becomes the last day of February.
     */
    public static String getExpireYearlySubDate(long purchaseTime, int second) {
        // Create a Calendar instance
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(purchaseTime);
        // Add the given number of years to the purchase date
        calendar.add(Calendar.YEAR, second);
        Date result = calendar.getTime();

        // Format the new date
        SimpleDateFormat formatter = new SimpleDateFormat("dd MMM yyyy HH:mm:ss");
        Log.d("InAppPur","Expire Yealry Subscription Date : "+formatter.format(result));

        return formatter.format(result);
    }

    private BillingClient getBillingClient() {
        return billingClient;
    }

    private boolean isBillingReady() {
        return billingReady;
    }

    private void setBillingReady(boolean status) {
        billingReady = status;
    }

    /**
     * Launches the flow for subscriptionDetails[p] with the offer token of its first subscription
     * offer, so the product must have at least one offer. The launch result is ignored; the
     * outcome comes back through onPurchasesUpdated.
     */
    private void launchSubscriptionPurchase(int p) {
        ImmutableList productList = ImmutableList.of(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(((ProductDetails) subscriptionDetails.get(p)))
                        .setOfferToken(((ProductDetails)subscriptionDetails.get(p)).getSubscriptionOfferDetails().get(0).getOfferToken())
                        .build()
        );
        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productList)
                .build();
        billingClient.launchBillingFlow(ProActivity.this, billingFlowParams);
    }


    /**
     * One-time purchase of inAppDetails[p]; one-time products need no offer token. The response
     * code of the launch is read and dropped, and the outcome arrives in onPurchasesUpdated.
     */
    private void launchInAppPurchase(int p) {
        ImmutableList<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = ImmutableList.of(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(((ProductDetails) inAppDetails.get(p)))
                        .build()
        );
        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .build();
        billingClient.launchBillingFlow(ProActivity.this, billingFlowParams).getResponseCode();
    }

    private void initBillingClient() {
        // The client builder requires pending-purchase support to be enabled. Pending purchases
        // then reach onPurchasesUpdated with a PENDING state, which it does not save.
        PendingPurchasesParams pendingPurchasesParams = PendingPurchasesParams.newBuilder().enableOneTimeProducts().build();
        billingClient = BillingClient.newBuilder(this)
                .enablePendingPurchases(pendingPurchasesParams)
                .setListener(this)
                .build();

        // Setup is asynchronous and both product queries start only from its OK branch, so a
        // failed setup leaves billingReady false and both lists null. A disconnect is only logged
        // and no reconnect is attempted.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    Log.e("InAppPur", "response: " + billingResult.getResponseCode());
                    // Subscription query covering the monthly and yearly IDs as SUBS products.
                    ImmutableList inappTypeProducts = ImmutableList.of(
                            QueryProductDetailsParams.Product.newBuilder()
                                    .setProductId(monthProductId)
                                    .setProductType(BillingClient.ProductType.SUBS)
                                    .build(),
                            QueryProductDetailsParams.Product.newBuilder()
                                    .setProductId(yearProductId)
                                    .setProductType(BillingClient.ProductType.SUBS)
                                    .build()
                    );
                    // query
                    QueryProductDetailsParams queryProductDetailsParams =
                            QueryProductDetailsParams.newBuilder()
                                    .setProductList(inappTypeProducts)
                                    .build();
                    getBillingClient().queryProductDetailsAsync(queryProductDetailsParams, new ProductDetailsResponseListener() {
                        @Override
                        public void onProductDetailsResponse(BillingResult billingResult, QueryProductDetailsResult queryProductDetailsResult) {
                            List<ProductDetails> skuDetailsList = queryProductDetailsResult.getProductDetailsList();

                            // On OK with products, billingReady turns true and subscriptionDetails
                            // takes the list. Each product's first offer and first pricing phase
                            // then feed its price label.
                            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                Log.d("InAppPur","-------Subscripation Item : "+skuDetailsList.size()+"----------");
                                if (!skuDetailsList.isEmpty()) {
                                    setBillingReady(true);
                                    subscriptionDetails = skuDetailsList;
                                    for (int i = 0; i < subscriptionDetails.size(); i++) {
                                        Log.e("InAppPur","asa : "+((ProductDetails) subscriptionDetails.get(i)).getProductId());
                                        Log.e("InAppPur","Name : "+((ProductDetails) subscriptionDetails.get(i)).getName());
                                        Log.e("InAppPur","asa : "+((ProductDetails) subscriptionDetails.get(i)).getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getPriceCurrencyCode());
                                        Log.e("InAppPur","asa : "+((ProductDetails) subscriptionDetails.get(i)).getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice());
                                        if (((ProductDetails) subscriptionDetails.get(i)).getProductId().equalsIgnoreCase(lifetimeProductId)) {
                                            int finalI1 = i;
                                            // runOnUiThread runs the label update on the main
                                            // thread, whichever thread delivered this callback.
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    try {
                                                        String formattedPrice = ((ProductDetails) subscriptionDetails.get(finalI1)).getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getPriceCurrencyCode()
                                                                + "  "
                                                                + ((ProductDetails) subscriptionDetails.get(finalI1)).getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
                                                        Log.e("LIFETIME_PRICE", formattedPrice);
                                                        lifetimePrice.setText(formattedPrice);
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            });

                                        } else if (((ProductDetails) subscriptionDetails.get(i)).getProductId().equalsIgnoreCase(monthProductId)) {
                                            // finalI copies i because the runnable can only
                                            // capture effectively final locals. The label text is
                                            // the currency code, two spaces and the formatted
                                            // price, trimmed by extractAmount to the last piece:
                                            // "USD  $4.99" becomes "$4.99".
                                            int finalI = i;
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    try {
                                                        String formattedPrice = ((ProductDetails) subscriptionDetails.get(finalI)).getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getPriceCurrencyCode()
                                                                + "  "
                                                                + ((ProductDetails) subscriptionDetails.get(finalI)).getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();

                                                        formattedPrice = extractAmount(formattedPrice);
                                                        monthlyPrice.setText(formattedPrice);
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            });

                                        } else if (((ProductDetails) subscriptionDetails.get(i)).getProductId().equalsIgnoreCase(yearProductId)) {
                                            // Same label building as the monthly branch, applied
                                            // to the yearly price.
                                            int finalI = i;
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    try {
                                                        String formattedPrice = ((ProductDetails) subscriptionDetails.get(finalI)).getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getPriceCurrencyCode()
                                                                + "  "
                                                                + ((ProductDetails) subscriptionDetails.get(finalI)).getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
                                                        formattedPrice = extractAmount(formattedPrice);


                                                        yearlyPrice.setText(formattedPrice);
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            });

                                        }
                                    }

                                } else {
                                    Log.e("InAppPur", "SKU Details Null Found");
                                }
                                Log.e("InAppPur", "getResponseCode: " + billingResult.getResponseCode() + " getDebugMessage : " + billingResult.getDebugMessage());
                            } else {
                                Log.e("InAppPur", "responseCodeLaunch: " + billingResult);
                            }
                        }
                    });



                    // For One Time Purchases

                    List<QueryProductDetailsParams.Product> productList = new ArrayList<>();
                    // One-time query for the lifetime ID as an INAPP product. It runs alongside
                    // the subscription query, so the two callbacks may arrive in either order.
                    productList.add(QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(lifetimeProductId)
                            .setProductType(BillingClient.ProductType.INAPP)
                            .build());
                    QueryProductDetailsParams queryProductDetailsParams2 =
                            QueryProductDetailsParams.newBuilder()
                                    .setProductList(productList)
                                    .build();

                    getBillingClient().queryProductDetailsAsync(queryProductDetailsParams2, new ProductDetailsResponseListener() {
                        @Override
                        public void onProductDetailsResponse(BillingResult billingResult, QueryProductDetailsResult queryProductDetailsResult) {
                            List<ProductDetails> skuDetailsList = queryProductDetailsResult.getProductDetailsList();
                            Log.d("InAppPur","-------In App Product Item : "+skuDetailsList.size()+"----------");
                            // inAppDetails is replaced before the response code is checked, so it
                            // holds the result's list even on a failed query.
                            inAppDetails = skuDetailsList;
                            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                for (ProductDetails productDetails : skuDetailsList) {
                                    String productId = productDetails.getProductId();
                                    String price = productId;
                                    String name = productDetails.getName();

                                    String title = productDetails.getTitle();
                                    // The one-time offer's formatted price is shown as the store
                                    // formats it, without extractAmount.
                                    String formattedPrice = productDetails.getOneTimePurchaseOfferDetails().getFormattedPrice();

                                    Log.d("InAppPur", "=============================");
                                    Log.d("InAppPur", "Product ID: " + productId);
                                    Log.d("InAppPur", "price: " + price);
                                    Log.d("InAppPur", "Name: " + name);
                                    Log.d("InAppPur", "Title: " + title);
                                    Log.d("InAppPur", "=============================");

                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {

                                                lifetimePrice.setText(formattedPrice);


                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });

                                }
                            }
                        }
                    });

                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                Log.e("InAppPur", "disconnection");
            }
        });
    }


    /**
     * Consumes the token asynchronously; acknowledgePurchase calls this only after a successful
     * acknowledgement. The result is only logged.
     */
    private void consumePurchase(String purchaseToken) {
        Log.e("InAppPur", "handelConsume call");
        ConsumeParams consumeParams = ConsumeParams.newBuilder()
                .setPurchaseToken(purchaseToken)
                .build();
        billingClient.consumeAsync(consumeParams, new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(@NonNull BillingResult billingResult, @NonNull String s) {
                Log.e("InAppPur", "Response Code : " + billingResult.getResponseCode() + s);
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    Log.e("InAppPur", "AllowMultiplePurchases success," + billingResult.getResponseCode() + "  " + s);
                }
            }
        });
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Applies the saved language before any resource loads. It reads "LANGUAGE_CODE", default
        // "en", and turns a resource-style tag such as "pt-rBR" into "pt-BR" for
        // Locale.forLanguageTag. That locale becomes the process default and is set on the base
        // context's configuration, so the strings read in init come out in that language.
        EPreferences preferences = EPreferences.Companion.getInstance(newBase);
        String language = preferences.getPreferencesStr("LANGUAGE_CODE", "en");
        Locale locale = Locale.forLanguageTag(language.replace("-r", "-"));
        Locale.setDefault(locale);
        // The configuration taken from the resources is changed in place and then used to create
        // the new context.
        Configuration config = newBase.getResources().getConfiguration();
        config.setLocale(locale);
        super.attachBaseContext(newBase.createConfigurationContext(config));
    }


    /**
     * Starts a Handler loop on the calling thread's looper. The runnable runs at once, then
     * reposts itself every 3000 ms while autoScrollPosition is below Integer.MAX_VALUE. With the
     * start value of half of MAX_VALUE the condition holds, so the loop keeps reposting while the
     * looper runs.
     */
    public void autoScrollAnother() {
        autoScrollPosition = (Integer.MAX_VALUE / 2);
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (autoScrollPosition < Integer.MAX_VALUE) {
                    handler.postDelayed(this, 3000);
                }
            }

        }, 0);
    }

    /**
     * Lets the window extend past the screen edges, hides the system bars so they return on a
     * swipe, and leaves the status bar transparent with dark icons.
     */
    public final void gotoFullScreenView() {
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        );

        // API 30 and later use the insets controller; older versions fall back to the
        // immersive-sticky flags, which hide only the navigation bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            final WindowInsetsControllerCompat insetsController = ViewCompat.getWindowInsetsController(getWindow().getDecorView());

            if (insetsController != null) {
                // The bars come back briefly on a swipe from the edge and hide again on their own.
                insetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
                insetsController.hide(WindowInsetsCompat.Type.navigationBars());
                insetsController.hide(WindowInsetsCompat.Type.statusBars());

                if (getWindow().getDecorView().getRootWindowInsets() != null) {
                    getWindow().getDecorView().getRootWindowInsets().getInsetsIgnoringVisibility(WindowInsetsCompat.Type.navigationBars());
                    getWindow().getDecorView().getRootWindowInsets().getInsetsIgnoringVisibility(WindowInsetsCompat.Type.statusBars());
                }

                // Passing true makes the framework fit the content to the system bar insets
                // instead of letting it draw under them.
                getWindow().setDecorFitsSystemWindows(true);
            }

        } else {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }

        WindowInsetsControllerCompat wic = new WindowInsetsControllerCompat(getWindow(),
                getWindow().getDecorView());
        // A light status bar appearance means dark icons, readable over the transparent bar colour
        // set next.
        wic.setAppearanceLightStatusBars(true);
        getWindow().setStatusBarColor(Color.TRANSPARENT);


    }

    /**
     * Opens the store subscriptions page through ACTION_VIEW. When the saved flag is "1" and a
     * subscription name was saved, the link adds that name as the sku parameter along with this
     * app's package. In every other case the plain subscriptions page opens.
     */
    public void mMangerSubScripation() {
        Log.d("InAppPur", "Manage Subscription Call");
        String tag_social_sub_active_name = AdSDKPref.getInstance(this).getString("voice_lock_sub_active", "0");
        // The saved name is the string form of the purchase's SKU list, written by
        // onPurchasesUpdated.
        String tag_social_sub_active_name_title = AdSDKPref.getInstance(this).getString("tag_social_sub_active_name", "");
        if (tag_social_sub_active_name.equalsIgnoreCase("1")) {

            if (!tag_social_sub_active_name_title.equalsIgnoreCase("")) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions?sku=" + tag_social_sub_active_name_title + "&package=com.veldarix.voicescreenlock"));
                Log.e("browserIntent", browserIntent.toString());
                startActivity(browserIntent);
            } else {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions"));
                Log.e("browserIntent", browserIntent.toString());
                startActivity(browserIntent);

            }
        } else {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions"));
            Log.e("browserIntent", browserIntent.toString());
            startActivity(browserIntent);
        }
    }

    @Override
    public void onBackPressed() {
        // Does not call super: it starts ThemeActivity for "theme", SettingActivity for "setting"
        // and MainMenuActivity for anything else, then finishes this screen. The close button and
        // a completed purchase both leave through here.
        if (sourceScreen.equals("theme")) {
            startActivity(new Intent(this, ThemeActivity.class));
            finish();
        } else if (sourceScreen.equals("setting")) {
            startActivity(new Intent(this, SettingActivity.class));
            finish();
        } else if (sourceScreen.equals("main")) {
            startActivity(new Intent(this, MainMenuActivity.class));
            finish();
        }else{
            startActivity(new Intent(this, MainMenuActivity.class));
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Records this screen with the tracker. It turns app-open ads off for a subscribed user
        // ("1") and on otherwise, so coming back here after a purchase picks up the new state.
        ActivityTracker.setCurrentActivity(this);
        if (AdSDKPref.getInstance(this).getString("voice_lock_sub_active", "0").equals("1"))
            AppOpenManager.getInstance().disableAppResume();
        else
            AppOpenManager.getInstance().enableAppResume();
    }

    /**
     * Acknowledges a PURCHASED, not yet acknowledged purchase; pending or already acknowledged
     * ones pass through untouched. The token is consumed only after the acknowledgement succeeds,
     * so the two async calls always run in that order.
     */
    void acknowledgePurchase(Purchase purchases) {
        if (purchases.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            if (!purchases.isAcknowledged()) {
                AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams
                        .newBuilder()
                        .setPurchaseToken(purchases.getPurchaseToken())
                        .build();
                billingClient.acknowledgePurchase(acknowledgePurchaseParams, billingResult -> {

                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        consumePurchase(purchases.getPurchaseToken());
                        Log.e("InAppPur", "onAcknowledgePurchaseResponse");
                    }
                });
            }
        }
    }



}
