/*
 * Drives the app's server-backed screens under Robolectric: the theme list, the wallpaper grid,
 * the gallery crop flow, the more-apps list and the offline retry panel. A local server starts
 * once before every test and stops after the last one. Loading is checked by handing conditions to
 * LocalServer.waitFor while the background fetches finish. Each test clicks through the UI, takes
 * the intent the screen started from its shadow, builds the next activity from that intent, and
 * checks what Apply wrote to the preferences from prefs(). Two tests also swap the server address
 * property or the active network, and restore it afterward.
 */
package com.veldarix.voicescreenlock.themes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorletia.AdSDKPref;
import com.veldarix.voicescreenlock.R;
import com.veldarix.voicescreenlock.db.DatabaseAdapter;
import com.veldarix.voicescreenlock.activity.MoreAppsActivity;
import com.veldarix.voicescreenlock.activity.SelectWallpaperListActivity;
import com.veldarix.voicescreenlock.activity.ThemeActivity;
import com.veldarix.voicescreenlock.activity.ThemePreviewActivity;
import com.veldarix.voicescreenlock.activity.WallpaperPreviewActivity;
import com.veldarix.voicescreenlock.theartofdev.edmodo.cropper.CropImage;
import com.veldarix.voicescreenlock.theartofdev.edmodo.cropper.CropImageActivity;
import com.veldarix.voicescreenlock.theartofdev.edmodo.cropper.CropImageView;
import com.veldarix.voicescreenlock.utils.EPreferences;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;

/** The jobs that fetch from the app's servers, against the replacement server on this machine. */
@RunWith(RobolectricTestRunner.class)
public class ServerJobsTest {

    /**
     * Runs once for the whole class, so every test shares one server instance.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        LocalServer.start();
    }

    /**
     * Stops the shared server after the last test in the class.
     */
    @AfterClass
    public static void stopServer() {
        LocalServer.stop();
    }

    /**
     * The same preferences object that the screens write to, so a test can read back what Apply
     * stored.
     */
    private static EPreferences prefs() {
        return EPreferences.Companion.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * A RecyclerView creates no view holders until it is measured and laid out. Without these two
     * calls, findViewHolderForAdapterPosition returns null and .itemView throws. The 1080 by 4000
     * exact size leaves room for the first rows.
     */
    private static View item(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A locked item offers the reward ad; with no fill the download goes ahead. */
    private static void watchRewardAd() {
        // Relies on the reward offer being the most recently shown dialog, so it must run right
        // after the item click.
        Dialog reward = ShadowDialog.getLatestDialog();
        reward.findViewById(R.id.rlWatch).performClick();
    }

    @Test
    public void themeListDownloadsTheBundleAndApplyStoresTheLockKeys() throws Exception {
        // setup() takes the activity through create, start and resume, so its views are attached
        // before they are clicked.
        ThemeActivity themes = Robolectric.buildActivity(ThemeActivity.class).setup().get();
        // The style tab is what starts the theme list fetch that fills rvPinStyle.
        themes.findViewById(R.id.txtStyle).performClick();
        RecyclerView list = themes.findViewById(R.id.rvPinStyle);
        // Waits for both themes from the server. Checking the count as well as the adapter means
        // the condition holds only once the data has arrived.
        LocalServer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // Once the list has loaded, neither the retry button nor the progress bar should remain
        // visible.
        assertFalse(themes.findViewById(R.id.btnRetry).isShown() || themes.findViewById(R.id.pbLoad).isShown());

        item(list, 0).performClick();
        watchRewardAd();
        // peek leaves the intent queued, so the get on the next line still returns it.
        LocalServer.waitFor(() -> shadowOf(themes).peekNextStartedActivity() != null);
        Intent preview = shadowOf(themes).getNextStartedActivity();
        assertEquals(ThemePreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("Neon", preview.getStringExtra("theme_name"));
        assertEquals("on", AdSDKPref.getInstance(themes).getString("reward_theme", "0"));  // the reward unlocks themes

        // The preview screen is built from the same intent the theme screen started, so it gets
        // the theme_name extra.
        ThemePreviewActivity screen = Robolectric.buildActivity(ThemePreviewActivity.class, preview).setup().get();
        screen.findViewById(R.id.btnApply).performClick();
        // Apply stores the theme's directory path under this key. The checks then look for
        // lock_icon.png in that directory and for the background key pointing at bg.png inside it.
        String themeDir = prefs().getPreferencesStr("pin_lock_button_style", "");
        assertTrue(themeDir.endsWith(File.separator + "Neon"));
        assertTrue(new File(themeDir, "lock_icon.png").isFile());
        assertEquals(themeDir + File.separator + "bg.png", prefs().getPreferencesStr("key_lock_bg", ""));
        assertEquals("Neon", prefs().getPreferencesStr("selectthemename", ""));
        assertEquals("#FFFFFF", prefs().getPreferencesStr("pin_lock_button_style_press_text_color", ""));
    }

    @Test
    public void wallpaperDownloadsAndApplyStoresTheLockBackground() throws Exception {
        SelectWallpaperListActivity walls = Robolectric.buildActivity(SelectWallpaperListActivity.class).setup().get();
        RecyclerView grid = walls.findViewById(R.id.rvImages);
        // Same waiting pattern as the theme list: both wallpapers must be in the adapter before a
        // row is clicked.
        LocalServer.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 2);
        assertFalse(walls.findViewById(R.id.btnRetry).isShown() || walls.findViewById(R.id.pbar_load_sound_blank).isShown());

        item(grid, 0).performClick();  // forest, a premium wallpaper
        watchRewardAd();
        // After the reward is accepted, the latest dialog is the one shown while the ad loads, not
        // the reward offer.
        Dialog waiting = ShadowDialog.getLatestDialog();
        assertTrue(waiting.isShowing());
        LocalServer.waitFor(() -> shadowOf(walls).peekNextStartedActivity() != null);
        assertFalse(waiting.isShowing());  // the ad never fills, and its waiting dialog closes
        Intent preview = shadowOf(walls).getNextStartedActivity();
        assertEquals(WallpaperPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("forest", preview.getStringExtra("ImgName"));
        String path = preview.getStringExtra("ImgPath");
        // Equal byte counts show the downloaded file matches the server's source image. The
        // relative path resolves against the test's working directory.
        assertEquals(new File(path).length(), new File("stubs/server/data/media/"
                + preview.getStringExtra("ImgName") + ".jpg").length());

        WallpaperPreviewActivity screen = Robolectric.buildActivity(WallpaperPreviewActivity.class, preview).setup().get();
        screen.findViewById(R.id.btnApply).performClick();
        assertEquals(path, prefs().getPreferencesStr("key_lock_bg", ""));
        // open() returns the adapter itself, which allows the chained call; it is closed after the
        // read.
        DatabaseAdapter db = new DatabaseAdapter(screen).open();
        assertEquals("forest", db.getAllWallpaper().get(0).getWallpaperName());  // premium ones are recorded
        db.close();
    }

    @Test
    public void galleryImageIsCroppedToTheWindowAndReturnedWith203() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File picked = new File(app.getCacheDir(), "picked.png");
        // A solid 200 by 100 image, large enough to hold the crop rectangle used below.
        Bitmap source = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            source.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        SelectWallpaperListActivity walls = Robolectric.buildActivity(SelectWallpaperListActivity.class).setup().get();
        walls.findViewById(R.id.ivGallery).performClick();
        Intent pick = shadowOf(walls).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Hands the picked file back as the gallery's answer, which leads the screen to open the
        // cropper.
        shadowOf(walls).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        org.robolectric.shadows.ShadowActivity.IntentForResult crop = shadowOf(walls).getNextStartedActivityForResult();
        assertEquals(203, crop.requestCode);
        assertEquals(CropImageActivity.class.getName(), crop.intent.getComponent().getClassName());
        ActivityController<CropImageActivity> cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup();
        CropImageView view = cropper.get().findViewById(R.id.cropImageView);
        // Worked numbers: a rectangle from (20,10) to (120,60) gives 120 - 20 = 100 wide and 60 -
        // 10 = 50 high, the sizes checked below.
        view.setCropRect(new Rect(20, 10, 120, 60));
        shadowOf(cropper.get()).clickMenuItem(R.id.crop_image_menu_crop);

        assertEquals(Activity.RESULT_OK, shadowOf(cropper.get()).getResultCode());
        Intent result = shadowOf(cropper.get()).getResultIntent();
        CropImage.ActivityResult cropped = CropImage.getActivityResult(result);
        assertEquals(new Rect(20, 10, 120, 60), cropped.getCropRect());
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // Reads only the image header, which gives width and height without decoding the pixels.
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(cropped.getUri().getPath(), bounds);
        assertEquals(100, bounds.outWidth);
        assertEquals(50, bounds.outHeight);

        // Empties the queue of started activities, so the peek after the crop result sees only
        // what the result itself starts.
        while (shadowOf(walls).getNextStartedActivity() != null) {
            // the gallery and crop screens opened so far
        }
        // Passes the crop result back to the wallpaper screen, which should then open the preview
        // with the cropped file.
        shadowOf(walls).receiveResult(crop.intent, Activity.RESULT_OK, result);
        LocalServer.waitFor(() -> shadowOf(walls).peekNextStartedActivity() != null);
        Intent preview = shadowOf(walls).getNextStartedActivity();
        assertEquals(WallpaperPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(new File(cropped.getUri().getPath()).length(), new File(preview.getStringExtra("ImgPath")).length());
    }

    @Test
    public void moreAppsListsOtherAppsAndATapOpensTheLink() throws Exception {
        MoreAppsActivity screen = Robolectric.buildActivity(MoreAppsActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rvMoreApps);
        // The adapter is installed only after the reply arrives; the row count is checked
        // separately afterward.
        LocalServer.waitFor(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getItemCount());
        assertFalse(screen.findViewById(R.id.btnRetry).isShown() || screen.findViewById(R.id.pbar_load_sound_blank).isShown());

        item(list, 0).performClick();
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.notes", open.getDataString());

        // an error answer puts the retry panel in place of the spinner
        String server = System.getProperty("voicelock.server");
        // Port 0 lets the system choose a free port, which is read back for the property below.
        HttpServer failing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        failing.createContext("/", exchange -> {
            // A length of -1 sends the 500 status with no response body.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        failing.start();
        // Points new screens at the failing server; the finally block puts the old address back
        // and stops this server even if an assertion fails.
        System.setProperty("voicelock.server", "http://127.0.0.1:" + failing.getAddress().getPort());
        try {
            MoreAppsActivity failed = Robolectric.buildActivity(MoreAppsActivity.class).setup().get();
            // The retry button becomes visible only after the failed request comes back, so the
            // test waits for it.
            LocalServer.waitFor(() -> failed.findViewById(R.id.btnRetry).isShown());
            assertFalse(failed.findViewById(R.id.pbar_load_sound_blank).isShown());
        } finally {
            System.setProperty("voicelock.server", server);
            failing.stop(0);
        }
    }

    @Test
    public void withoutNetworkTheThemeListShowsRetryAndItsMessage() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the network can be turned back on later in the same test.
        NetworkInfo online = cm.getActiveNetworkInfo();
        // A null active network makes the screen see no connection, so the list shows the retry
        // panel without making a request.
        shadowOf(cm).setActiveNetworkInfo(null);
        ThemeActivity themes = Robolectric.buildActivity(ThemeActivity.class).setup().get();
        themes.findViewById(R.id.txtStyle).performClick();
        assertEquals(View.VISIBLE, themes.findViewById(R.id.llRetry).getVisibility());
        assertFalse(themes.findViewById(R.id.rlProgress).getVisibility() == View.VISIBLE);

        themes.findViewById(R.id.btnRetry).performClick();
        // Retry while still offline loads nothing and only shows the turn-on-internet message.
        assertEquals(themes.getString(R.string.turn_on_internet), ShadowToast.getTextOfLatestToast());

        // back online, Retry on the background tab loads the backgrounds
        themes.findViewById(R.id.txtBackground).performClick();
        shadowOf(cm).setActiveNetworkInfo(online);
        // With the network back, Retry on the background tab fetches into rvImages, and the test
        // waits for both backgrounds.
        themes.findViewById(R.id.btnRetry).performClick();
        RecyclerView backgrounds = themes.findViewById(R.id.rvImages);
        LocalServer.waitFor(() -> backgrounds.getAdapter() != null && backgrounds.getAdapter().getItemCount() == 2);
    }
}
