/*
 * Runs the Google UMP consent flow for one activity and turns its outcome into a single go-ahead
 * for ads. requestUMP sets up the shared ConsentInformation and asks for a consent update. On
 * success, loadAndShowConsentForm and onConsentFormResult may show a form, and loadConsentForm can
 * show it once more; when it is dismissed with consent, Firebase Analytics is switched on and
 * Vungle and Unity Ads are told. The early canRequestAds check, the form result and the request
 * failure share an atomic flag, so the first to run calls the listener and starts the ad network.
 * Consent is read from the IAB TCF purpose string in the default preferences.
 */
package com.ads.qtonz.admob;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ads.qtonz.ads.QtonzAd;
import com.ads.qtonz.event.FirebaseAnalyticsUtil;
import com.ads.qtonz.funtion.UMPResultListener;
import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.unity3d.ads.metadata.MetaData;
import com.vungle.ads.VunglePrivacySettings;

import java.util.concurrent.atomic.AtomicBoolean;

public class AdsConsentManager {
    private static String TAG = AdsConsentManager.class.getSimpleName();
    /**
     * Activity given to the constructor; every UMP call and preference read in the instance
     * methods goes through it.
     */
    private Activity activity;
    /**
     * Assigned only in requestUMP, so requestUMP must run before loadConsentForm,
     * onConsentFormResult or updateVendorConsent read it.
     */
    private ConsentInformation consentInformation;

    /**
     * Set true just before loadConsentForm and reset on dismissal or load failure, so
     * onConsentFormResult does not start a second form while one is up.
     */
    private boolean consentFormShowing = false;
    /**
     * Makes the listener call and initAdsNetwork happen at most once per instance: getAndSet(true)
     * returns false only to the first of the three callers.
     */
    private AtomicBoolean umpCallbackDone = new AtomicBoolean(false);


    /**
     * Reads the IAB TCF purpose-consent string from the app's default SharedPreferences file and
     * treats purpose one as the answer.
     */
    public static boolean getConsentResult(Context context) {
        String consentResult = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE).getString("IABTCF_PurposeConsents", "");
        String iabTCF_TCString = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE).getString("IABTCF_TCString", "");
        Log.d(TAG, "consentResult: " + consentResult);
        Log.d(TAG, "consentResult: IABTCF_TCString :" + iabTCF_TCString);


        boolean consentGiven;

        // Empty string counts as consent; otherwise only the first character matters. For "1011"
        // the result is true, for "0111" false; the isEmpty check runs first, so charAt(0) never
        // sees an empty string.
        consentGiven = consentResult.isEmpty() || String.valueOf(consentResult.charAt(0)).equals("1");

        return consentGiven;
    }

    public AdsConsentManager(Activity context) {
        this.activity = context;
    }

    /**
     * Loads a fresh consent form and shows it at once; the dismissal handler decides analytics and
     * vendor consent from the stored status and TCF string.
     */
    public void loadConsentForm() {
        Log.e(TAG, " --> 6");
        UserMessagingPlatform.loadConsentForm(activity, new UserMessagingPlatform.OnConsentFormLoadSuccessListener() {
            @Override
            public void onConsentFormLoadSuccess(ConsentForm consentForm) {
                consentForm.show(activity, new ConsentForm.OnConsentFormDismissedListener() {
                    @Override
                    public void onConsentFormDismissed(@Nullable FormError formError) {
                        // Both checks must pass: UMP status OBTAINED and purpose one set to '1' in
                        // the TCF string; anything else disables analytics collection.
                        if (consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.OBTAINED && getConsentResult(activity)) {
                            // Enable Firebase Analytics collection after consent is obtained
                            FirebaseAnalytics.getInstance(activity).setAnalyticsCollectionEnabled(true);
                            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);

                            mFirebaseAnalytics.setUserProperty("ad_personalization", "granted");
                            mFirebaseAnalytics.setUserProperty("ad_user_data", "granted");

                            // Vendor consent is pushed only on this branch, after analytics has
                            // been enabled.
                            updateVendorConsent();
                        } else {
                            Log.e("GDPR", "Consent not obtained.");
                            FirebaseAnalytics.getInstance(activity).setAnalyticsCollectionEnabled(false);
                        }
                        consentFormShowing = false;
                    }
                });
            }
        }, new UserMessagingPlatform.OnConsentFormLoadFailureListener() {
            @Override
            public void onConsentFormLoadFailure(@NonNull FormError formError) {
                Log.e("GDPR", "Error loading consent form: " + formError.getMessage());
                // Cleared on failure too, so a later onConsentFormResult can try to load the form
                // again.
                consentFormShowing = false;
            }
        });
    }

    public void requestUMP(UMPResultListener umpResultListener) {
        // Default call: no debug geography, empty test device id, stored consent kept.
        requestUMP(false, "", false, umpResultListener);
    }

    /**
     * Uses the activity passed in, not the stored one; the result goes to the static handler,
     * which ignores the once-only flag.
     */
    public void showPrivacyOption(Activity activity, UMPResultListener umpResultListener) {
        UserMessagingPlatform.showPrivacyOptionsForm(
                activity, formError -> onPrivacyOptionsResult(activity, umpResultListener, formError));
    }

    /**
     * isDebug and resetConsent are boxed Booleans and are unboxed in the if tests, so passing null
     * throws.
     */
    public void requestUMP(Boolean isDebug, String testDeviceId, Boolean resetConsent, UMPResultListener umpResultListener) {
        ConsentRequestParameters.Builder builder = new ConsentRequestParameters.Builder();
        if (isDebug) {
            // In debug mode the device with the given hashed id is treated as if it were in the
            // EEA, so the consent form is required.
            ConsentDebugSettings debugSettings = new ConsentDebugSettings.Builder(activity)
                    .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
                    .addTestDeviceHashedId(testDeviceId)
                    .build();
            builder.setConsentDebugSettings(debugSettings);
        }
        ConsentRequestParameters params = builder
                .setTagForUnderAgeOfConsent(false)
                .build();
        consentInformation = UserMessagingPlatform.getConsentInformation(this.activity);
        if (resetConsent) {
            // Clears the stored consent first, so the update starts as if no choice had been made.
            consentInformation.reset();
        }

        // Runs asynchronously; success continues in loadAndShowConsentForm and failure in
        // handleRequestFailure.
        consentInformation.requestConsentInfoUpdate(
                activity, params, () -> loadAndShowConsentForm(umpResultListener), formError -> handleRequestFailure(umpResultListener, formError)
        );

        // Check if you can initialize the Google Mobile Ads SDK in parallel while checking for new consent information.
        // Consent obtained in the previous session can be used to request ads.
        if (consentInformation.canRequestAds() && !umpCallbackDone.getAndSet(true)) {
            Log.e(TAG, " --> 3");
            // If consent from an earlier session already allows ads, the listener fires here
            // before the update returns, and the later callbacks skip it through the flag.
            umpResultListener.onCheckUMPSuccess(getConsentResult(activity));
            QtonzAd.getInstance().initAdsNetwork();
        }
    }

    private void loadAndShowConsentForm(UMPResultListener umpResultListener) {
        // UMP shows the form only if it judges one is required, then calls back with a null or
        // non-null error.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                this.activity, formError -> onConsentFormResult(umpResultListener, formError));
    }

    private void onConsentFormResult(UMPResultListener umpResultListener, @Nullable FormError formError) {
        // A form error is logged to analytics but does not stop the flow; the listener is still
        // called below.
        if (formError != null) {
            Log.w(TAG, formError.getMessage());
            Bundle bundle = new Bundle();
            bundle.putInt("error_code", formError.getErrorCode());
            bundle.putString("error_msg", formError.getMessage());
            FirebaseAnalyticsUtil.logEventTracking(activity, "ump_consent_failed", bundle);
        }
        // If the status is still REQUIRED after the automatic form, the form is loaded and shown
        // again, unless one is already showing.
        if (consentInformation.isConsentFormAvailable() && !consentFormShowing
                && consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
            consentFormShowing = true;
            Log.e(TAG, " --> 5");

            loadConsentForm();
        }

        Bundle bundle = new Bundle();
        bundle.putBoolean("consent", getConsentResult(activity));
        FirebaseAnalyticsUtil.logEventTracking(activity, "ump_consent_result", bundle);

        // The listener receives the TCF result, not the UMP status, so it can be false even when
        // ads may be requested.
        if (!umpCallbackDone.getAndSet(true)) {
            Log.e(TAG, " --> 1");
            umpResultListener.onCheckUMPSuccess(getConsentResult(activity));
            QtonzAd.getInstance().initAdsNetwork();
        }
    }

    private void handleRequestFailure(UMPResultListener umpResultListener, FormError formError) {
        Log.w(TAG, formError.getMessage());
        Bundle bundle = new Bundle();
        bundle.putInt("error_code", formError.getErrorCode());
        bundle.putString("error_msg", formError.getMessage());
        FirebaseAnalyticsUtil.logEventTracking(activity, "ump_request_failed", bundle);

        // A failed update still unblocks the caller, using whatever TCF string is already stored.
        if (!umpCallbackDone.getAndSet(true)) {
            Log.e(TAG, " --> 2");
            umpResultListener.onCheckUMPSuccess(getConsentResult(activity));
            QtonzAd.getInstance().initAdsNetwork();
        }
    }

    private static void onPrivacyOptionsResult(Activity context, UMPResultListener umpResultListener, @Nullable FormError formError) {
        if (formError != null) {
            Log.w(TAG, formError.getMessage());
            FirebaseAnalyticsUtil.logEventTracking(context, "ump_consent_failed", new Bundle());
        }
        // Here the ad network starts only when the TCF string gives consent, and the listener is
        // called on every use of the privacy options form.
        if (getConsentResult(context)) {
            QtonzAd.getInstance().initAdsNetwork();
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("consent", getConsentResult(context));
        FirebaseAnalyticsUtil.logEventTracking(context, "ump_consent_result", bundle);
        umpResultListener.onCheckUMPSuccess(getConsentResult(context));
    }

    /**
     * Updates the vendor consent for advertising SDKs based on the user's consent status.
     *
     * This method is called after the consent form is dismissed with consent obtained.
     * It updates the consent status for Vungle and Unity Ads.
     *
     * The method performs the following actions:
     * - If the user has consented to data collection (CONSENT_STATUS == 3), it sets the GDPR status to true for Vungle and
     *   updates the consent metadata for Unity Ads.
     * - Otherwise, it sets the GDPR status to false for Vungle and
     *   removes the consent metadata for Unity Ads.
     */
    private void updateVendorConsent() {
        // Check if the user has given consent for data collection (CONSENT_STATUS == 3 means user has consented).
        if (consentInformation.getConsentStatus() == 3) {  // CONSENT_STATUS == 3 means the user has consented
            // Update consent status for Vungle.
            VunglePrivacySettings.setGDPRStatus(true, "v1.0.0");
            // Update consent status for Unity Ads (CCPA/GDPR).
            MetaData consentDataUnity = new MetaData(activity);
            consentDataUnity.set("gdpr.consent", true);  // Consent given
            consentDataUnity.commit();
            Log.d(TAG, "Unity Ads GDPR consent updated");

            consentDataUnity = new MetaData(activity);
            consentDataUnity.set("privacy.consent", true);  // Consent given for CCPA
            consentDataUnity.commit();
            Log.d(TAG, "Unity Ads CCPA consent updated");


        } else {
            // If the user has not consented, update the consent status for Vungle and Unity Ads accordingly.
            VunglePrivacySettings.setGDPRStatus(false, "v1.0.0");
            MetaData consentDataUnity = new MetaData(activity);
            consentDataUnity.set("gdpr.consent", false);  // No consent
            consentDataUnity.commit();
            Log.d(TAG, "Unity Ads GDPR consent removed");

            consentDataUnity = new MetaData(activity);
            consentDataUnity.set("privacy.consent", false);  // No consent for CCPA
            consentDataUnity.commit();
            Log.d(TAG, "Unity Ads CCPA consent removed");
        }

        // Written after either branch, so the committed gdpr.consent value always ends up matching
        // whether the status is OBTAINED.
        MetaData consentDataUnity = new MetaData(activity);
        consentDataUnity.set("gdpr.consent", consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.OBTAINED);  // Consent given
        consentDataUnity.commit();
        Log.d(TAG, "Unity Ads GDPR consent updated");
    }
}
