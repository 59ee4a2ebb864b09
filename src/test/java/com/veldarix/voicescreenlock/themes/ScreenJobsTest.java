/*
 * Robolectric tests that drive the app's screens by clicking their views, then check stored
 * preferences, started intents, launcher component states and registered receivers. Each test
 * builds an activity with buildActivity(...).setup(), which runs it through create, start and
 * resume. Multi-screen flows take the intent the previous screen started from
 * getNextStartedActivity and build the next activity from it, so extras pass along as the app set
 * them. Preference checks go through the same EPreferences instance the screens write to.
 */
package com.veldarix.voicescreenlock.themes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.ads.qtonz.billing.AppPurchase;
import com.dorletia.AdSDKPref;
import com.veldarix.voicescreenlock.R;
import com.veldarix.voicescreenlock.activity.ConfirmUninstallActivity;
import com.veldarix.voicescreenlock.activity.CustomizationActivity;
import com.veldarix.voicescreenlock.activity.FakeIconActivity;
import com.veldarix.voicescreenlock.activity.HelpActivity;
import com.veldarix.voicescreenlock.activity.LockTypeActivity;
import com.veldarix.voicescreenlock.activity.MainMenuActivity;
import com.veldarix.voicescreenlock.activity.PermissionActivity;
import com.veldarix.voicescreenlock.activity.RecoveryPasscodeActivity;
import com.veldarix.voicescreenlock.activity.SetBackupPinActivity;
import com.veldarix.voicescreenlock.activity.ThemePreviewActivity;
import com.veldarix.voicescreenlock.activity.IntroActivity;
import com.veldarix.voicescreenlock.activity.PreviewActivity;
import com.veldarix.voicescreenlock.activity.ProActivity;
import com.veldarix.voicescreenlock.activity.SettingActivity;
import com.veldarix.voicescreenlock.activity.ThankYouActivity;
import com.veldarix.voicescreenlock.activity.UninstallActivity;
import com.veldarix.voicescreenlock.dynamicicon.CalenderLauncherIcon;
import com.veldarix.voicescreenlock.dynamicicon.MainLauncherIcon;
import com.veldarix.voicescreenlock.utils.ConnectivityReceiver;
import com.veldarix.voicescreenlock.utils.EPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

/** Customization, fake icon, settings, premium and uninstall: the jobs that need no server. */
@RunWith(RobolectricTestRunner.class)
public class ScreenJobsTest {
    /**
     * The test application that every preference lookup, package manager query and receiver check
     * goes through.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Looks up the preference store on every call rather than caching it, so each read sees what
     * the screen just wrote.
     */
    private EPreferences prefs() {
        return EPreferences.Companion.getInstance(app);
    }

    /**
     * Reading with a default of true means the check passes only if the click wrote false; an
     * unwritten key would read back as true.
     */
    @Test
    public void dateTimeSwitchIsStoredAndThePreviewFollowsIt() {
        CustomizationActivity screen = Robolectric.buildActivity(CustomizationActivity.class).setup().get();
        screen.findViewById(R.id.switchDateTime).performClick();
        assertFalse(prefs().getPreferencesBoolean("isShowDateTime", true));

        // The preview is built from the intent the customization screen started, so it gets any
        // extras the app attached. The date view must be INVISIBLE, which keeps its space in the
        // layout, not GONE.
        screen.findViewById(R.id.rlPreview).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), next.getComponent().getClassName());
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, next).setup().get();
        assertEquals(View.INVISIBLE, preview.findViewById(R.id.date).getVisibility());
    }

    /**
     * The check runs after each screen is destroyed, so a receiver left registered fails at the
     * screen that left it, not at a later one.
     */
    @Test
    public void closedScreensStopListeningForConnectivity() {
        Class<?>[] screens = {MainMenuActivity.class, CustomizationActivity.class, FakeIconActivity.class, PermissionActivity.class,
                PreviewActivity.class, RecoveryPasscodeActivity.class, SetBackupPinActivity.class, ThemePreviewActivity.class,
                LockTypeActivity.class, HelpActivity.class};
        for (Class<?> screen : screens) {
            Robolectric.buildActivity(screen.asSubclass(android.app.Activity.class)).setup().destroy();
            for (ShadowApplication.Wrapper receiver : shadowOf(app).getRegisteredReceivers()) {
                // The simple class name is the assertion message, so a failure names the screen
                // that kept its ConnectivityReceiver.
                assertFalse(screen.getSimpleName(), receiver.broadcastReceiver instanceof ConnectivityReceiver);
            }
        }
    }

    /**
     * Picks an icon by list position, confirms with Done and then the dialog's OK button, and
     * expects exactly the Calendar alias enabled, the main alias disabled and the name "Calendar"
     * stored.
     */
    @Test
    public void fakeIconEnablesItsAliasAndDisablesTheOthers() {
        FakeIconActivity screen = Robolectric.buildActivity(FakeIconActivity.class).setup().get();
        screen.onItemClick(3);
        screen.findViewById(R.id.ivDone).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();

        PackageManager pm = app.getPackageManager();
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                pm.getComponentEnabledSetting(new ComponentName(app, CalenderLauncherIcon.class)));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                pm.getComponentEnabledSetting(new ComponentName(app, MainLauncherIcon.class)));
        assertEquals("Calendar", prefs().getPreferencesStr("set_current_icon", ""));

        // the launcher's entry for the app, now the chosen alias, still offers the app's shortcuts
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Takes the first launcher activity the package manager resolves for the package. The next
        // two asserts require it to be the Calendar alias and to carry the shortcuts XML resource
        // as metadata, so the shortcuts survive the icon swap.
        ResolveInfo entry = pm.queryIntentActivities(launcher, PackageManager.GET_META_DATA).get(0);
        assertEquals(CalenderLauncherIcon.class.getName(), entry.activityInfo.name);
        assertEquals(R.xml.shortcuts, entry.activityInfo.metaData.getInt("android.app.shortcuts"));
    }

    /**
     * Each toggle's current value is read first, so the test holds whatever the stored starting
     * value is.
     */
    @Test
    public void settingsTogglesStoreTheirKeysAndThePremiumRowOpensPro() {
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        boolean vibrate = prefs().getPreferencesBoolean("is_vibrate_enable", true);
        screen.findViewById(R.id.rlEnableVibration).performClick();
        // The default passed here is the old value, so if the click wrote nothing the read returns
        // vibrate and fails against !vibrate.
        assertEquals(!vibrate, prefs().getPreferencesBoolean("is_vibrate_enable", vibrate));
        boolean dateTime = prefs().getPreferencesBoolean("isShowDateTime", true);
        screen.findViewById(R.id.rlDateTime).performClick();
        assertEquals(!dateTime, prefs().getPreferencesBoolean("isShowDateTime", dateTime));

        screen.findViewById(R.id.rlPremiumsub).performClick();
        Intent pro = shadowOf(screen).getNextStartedActivity();
        assertEquals(ProActivity.class.getName(), pro.getComponent().getClassName());
        // The premium row must tag its launch with "isFrome" set to "setting" so the pro screen
        // knows where it was opened from.
        assertEquals("setting", pro.getStringExtra("isFrome"));
    }

    /**
     * Starts the pro screen with "isFrome" set to "theme". Each idle runs work the screen posted
     * to the main looper, first after setup and again after Continue.
     */
    @Test
    public void premiumPurchaseEndsUnpaidAndBackFollowsIsFrome() {
        Intent intent = new Intent(app, ProActivity.class).putExtra("isFrome", "theme");
        ProActivity screen = Robolectric.buildActivity(ProActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.clYearly).performClick();
        screen.findViewById(R.id.llContinue).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With no completed purchase, the subscription flag stays "0", the purchase object reports
        // unpaid, and the screen stays open instead of finishing.
        assertEquals("0", AdSDKPref.getInstance(app).getString("voice_lock_sub_active", "0"));
        assertFalse(AppPurchase.getInstance().isPurchased());
        assertFalse(screen.isFinishing());

        screen.findViewById(R.id.btnClose).performClick();
        // Closing must start ThemeActivity because "isFrome" was "theme". The target is compared
        // by its class name as a string.
        assertEquals("com.veldarix.voicescreenlock.activity.ThemeActivity",
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The link text must read as the terms string, " & ", then the privacy-policy string.
     */
    @Test
    public void premiumScreenLinksTermsAndThePrivacyPolicy() {
        Intent intent = new Intent(app, ProActivity.class).putExtra("isFrome", "setting");
        ProActivity screen = Robolectric.buildActivity(ProActivity.class, intent).setup().get();
        TextView links = screen.findViewById(R.id.tvPrivacyPolicy);
        Spanned text = (Spanned) links.getText();
        assertEquals(app.getString(R.string.terms_of_service_underline) + " & " + app.getString(R.string.privacy_policy), text.toString());
        // The span covering the last character belongs to the privacy-policy part of the text.
        // Invoking its onClick directly stands in for a tap, and the test checks the data string
        // of the intent that starts.
        text.getSpans(text.length() - 1, text.length(), ClickableSpan.class)[0].onClick(links);
        assertEquals("https://privacy.example/pub", shadowOf(screen).getNextStartedActivity().getDataString());
    }

    /**
     * Follows the uninstall shortcut path: intro launched with FROM=Uninstall, then the confirm
     * screen, the feedback survey, the thank-you screen and finally the system app details page.
     */
    @Test
    public void uninstallShortcutLeadsThroughFeedbackToTheAppDetails() {
        Intent fromShortcut = new Intent(app, IntroActivity.class).putExtra("FROM", "Uninstall");
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, fromShortcut).setup().get();
        intro.findViewById(R.id.btnStart).performClick();
        Intent confirm = shadowOf(intro).getNextStartedActivity();
        assertEquals(ConfirmUninstallActivity.class.getName(), confirm.getComponent().getClassName());

        ConfirmUninstallActivity confirmScreen = Robolectric.buildActivity(ConfirmUninstallActivity.class, confirm).setup().get();
        confirmScreen.findViewById(R.id.btnSubmitFeedback).performClick();
        Intent survey = shadowOf(confirmScreen).getNextStartedActivity();
        assertEquals(UninstallActivity.class.getName(), survey.getComponent().getClassName());

        UninstallActivity surveyScreen = Robolectric.buildActivity(UninstallActivity.class, survey).setup().get();
        // A survey answer is selected before pressing uninstall, then the survey is expected to
        // lead to the thank-you screen.
        surveyScreen.findViewById(R.id.llTwo).performClick();
        surveyScreen.findViewById(R.id.btnUninstall).performClick();
        Intent thanks = shadowOf(surveyScreen).getNextStartedActivity();
        assertEquals(ThankYouActivity.class.getName(), thanks.getComponent().getClassName());

        ThankYouActivity thanksScreen = Robolectric.buildActivity(ThankYouActivity.class, thanks).setup().get();
        thanksScreen.findViewById(R.id.btnDone).performClick();
        Intent details = shadowOf(thanksScreen).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        // The details intent must carry a package: URI naming this app, so the system settings
        // page opens on this app.
        assertEquals("package:" + app.getPackageName(), details.getDataString());

        // The confirm screen was never destroyed, so its uninstall button can still be clicked. It
        // must go straight to the app details settings, skipping the survey.
        confirmScreen.findViewById(R.id.btnUninstallApp).performClick();
        assertTrue(Settings.ACTION_APPLICATION_DETAILS_SETTINGS.equals(
                shadowOf(confirmScreen).getNextStartedActivity().getAction()));
    }
}
