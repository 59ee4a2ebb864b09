/*
 * Drives the social downloaders, their hub and the games list through their real screens.
 * LocalServer runs for the whole class, and the tests send their requests to it. The checks read
 * the saved files, the media store, the Instagram SQLite table, the tweet Room database, toasts
 * and the intents the screens start. Downloads and lookups finish off the main thread, so the
 * tests poll with LocalServer.waitFor until a static adapter, a list or a row count reaches the
 * expected state. StatusFolderProvider serves the granted status folder, and
 * DeviceWallpaperManager takes the wallpaper call. Tests that point the app at another address
 * change the voicelock.server property and set it back afterwards.
 */
package com.veldarix.voicescreenlock.social;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.veldarix.voicescreenlock.R;
import com.veldarix.voicescreenlock.activity.SocialDownloaderActivity;
import com.veldarix.voicescreenlock.facebookmodel.activity.FBMainActivity;
import com.veldarix.voicescreenlock.facebookmodel.fragment.FBLinkFragment;
import com.veldarix.voicescreenlock.game.activity.GameZopActivity;
import com.veldarix.voicescreenlock.insatgrammodel.activity.InstaPreviewActivity;
import com.veldarix.voicescreenlock.insatgrammodel.activity.SaverInstaActivity;
import com.veldarix.voicescreenlock.insatgrammodel.databases.DataBaseHelper;
import com.veldarix.voicescreenlock.themes.LocalServer;
import com.veldarix.voicescreenlock.twitter.activity.DownloadMediaDetailActivity;
import com.veldarix.voicescreenlock.twitter.activity.TweetMainActivity;
import com.veldarix.voicescreenlock.twitter.db.PostDownloadDBClient;
import com.veldarix.voicescreenlock.twitter.fragment.DownloadFragment;
import com.veldarix.voicescreenlock.twitter.fragment.PasteLinkFragment;
import com.veldarix.voicescreenlock.twitter.model.PostDownloadDataModel;
import com.veldarix.voicescreenlock.utils.EPreferences;
import com.veldarix.voicescreenlock.whtsapp.activity.WhtsappStatusMainActivity;
import com.veldarix.voicescreenlock.whtsapp.activity.WhtsappVideoPlayerActivity;
import com.veldarix.voicescreenlock.whtsapp.fragments.FragmentWhtsappSaved;
import com.veldarix.voicescreenlock.whtsapp.fragments.FragmentWhtsappVideo;
import com.veldarix.voicescreenlock.whtsapp.model.WAImageModel;
import com.veldarix.voicescreenlock.whtsapp.fragments.WhtsappImageFragment;

import org.json.JSONArray;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

/** The social downloaders and the games list, from their screens, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class SocialJobsTest {
    /**
     * A path relative to the test's working directory that holds the reference media; downloads
     * are compared byte for byte against these files.
     */
    private static final String MEDIA = "stubs/server/data/media/";

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once for the whole class, before any test, and stopped after the last one.
        LocalServer.start();
    }

    @AfterClass
    public static void stopServer() {
        LocalServer.stop();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static byte[] media(String name) throws Exception {
        return Files.readAllBytes(Paths.get(MEDIA + name));
    }

    /**
     * Measures and lays out the list at 1080 by 4000 pixels so that its rows are bound.
     * findViewHolderForAdapterPosition returns null for a row outside the laid-out height, so
     * position must be a row that fits.
     */
    private static View item(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Sets the text and then presses the button, so the screen reads the new text on the click.
     */
    private static void type(FragmentActivity activity, int editId, int buttonId, String text) {
        ((EditText) activity.findViewById(editId)).setText(text);
        activity.findViewById(buttonId).performClick();
    }

    /**
     * Reads a content URI fully through the content resolver and closes the stream even if the
     * read fails.
     */
    private static byte[] read(Uri uri) throws Exception {
        try (InputStream in = app().getContentResolver().openInputStream(uri)) {
            return in.readAllBytes();
        }
    }

    // ---- WhatsApp statuses -------------------------------------------------------------------

    private static final String STATUS_TREE = "content://com.android.externalstorage.documents/tree/"
            + "primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses";

    /** The system's documents provider for the WhatsApp status folder that the user granted. */
    public static class StatusFolderProvider extends ContentProvider {
        /**
         * Set by a test before the provider is registered; every query and open resolves file
         * names inside this folder.
         */
        static File folder;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The cursor's columns follow the caller's projection; any column not handled below is
            // left null.
            MatrixCursor cursor = new MatrixCursor(projection);
            String docId = DocumentsContract.getDocumentId(uri);
            // A path ending in "/children" lists the whole folder. Any other path names one file
            // by the part of the document id after its last '/'; for example, an id ending in
            // "/new.jpg" opens new.jpg.
            File[] files = uri.getPath().endsWith("/children") ? folder.listFiles()
                    : new File[]{new File(folder, docId.substring(docId.lastIndexOf('/') + 1))};
            for (File file : files) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    switch (projection[i]) {
                        // A child's id is its parent id plus "/" plus its name, so that later
                        // queries and openFile find the file again from the last segment.
                        case DocumentsContract.Document.COLUMN_DOCUMENT_ID: row[i] = docId + "/" + file.getName(); break;
                        case DocumentsContract.Document.COLUMN_DISPLAY_NAME: row[i] = file.getName(); break;
                        // Files ending in .mp4 report video/mp4, and every other file reports
                        // image/jpeg.
                        case DocumentsContract.Document.COLUMN_MIME_TYPE: row[i] = file.getName().endsWith(".mp4") ? "video/mp4" : "image/jpeg"; break;
                        case DocumentsContract.Document.COLUMN_LAST_MODIFIED: row[i] = file.lastModified(); break;
                        default: row[i] = null;
                    }
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            String docId = DocumentsContract.getDocumentId(uri);
            // The file is always opened read-only, whatever mode the caller asks for.
            return ParcelFileDescriptor.open(new File(folder, docId.substring(docId.lastIndexOf('/') + 1)),
                    ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            // The provider does not support writes or type lookups; those calls return null or 0.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void whatsappStatusesShowInTheirTabsAndSaveCopiesOneIntoTheSaverFolder() throws Exception {
        File folder = new File(app().getCacheDir(), "statuses");
        assertTrue(folder.mkdirs());
        Files.write(new File(folder, "new.jpg").toPath(), media("post_photo.jpg"));
        Files.write(new File(folder, "old.jpg").toPath(), media("profile.jpg"));
        Files.write(new File(folder, "clip.mp4").toPath(), media("vid/320x180/clip.mp4"));
        // old.jpg is dated 1,000,000 ms after the epoch, older than the two fresh files, so
        // new.jpg should be listed first (checked below).
        new File(folder, "old.jpg").setLastModified(1_000_000L);
        StatusFolderProvider.folder = folder;
        // Registers the provider under the external storage documents authority that STATUS_TREE
        // names.
        Robolectric.setupContentProvider(StatusFolderProvider.class, "com.android.externalstorage.documents");
        shadowOf(app()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        // Stores the tree URI as the folder the user has already granted, so the screen reads
        // statuses without asking.
        EPreferences.Companion.getInstance(app()).setPreferencesStr("pref_key_whatsapp_storage_permission", STATUS_TREE);

        WhtsappStatusMainActivity activity = Robolectric.buildActivity(WhtsappStatusMainActivity.class).setup().get();
        // The two tabs fill static adapters once loading ends; both must exist before their counts
        // are read.
        LocalServer.waitFor(() -> WhtsappImageFragment.adapterWhtsappImage != null && FragmentWhtsappVideo.adapterWhtsappVideo != null);
        // The two JPEGs go to the image tab and the MP4 to the video tab, split by the MIME type
        // the provider reports.
        assertEquals(2, WhtsappImageFragment.adapterWhtsappImage.getItemCount());
        assertEquals("new.jpg", WhtsappImageFragment.adapterWhtsappImage.getItem(0).getFileName());
        assertEquals(1, FragmentWhtsappVideo.adapterWhtsappVideo.getItemCount());

        Fragment photos = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof WhtsappImageFragment).findFirst().get();
        // Presses the download button on the first image tile, which is new.jpg.
        item(photos.getView().findViewById(R.id.rvView), 0).findViewById(R.id.imgDownload).performClick();
        assertEquals(app().getString(R.string.downlod_success), ShadowToast.getTextOfLatestToast());

        // the Saved tab lists the copy, which lies in the saver folder
        WhtsappStatusMainActivity.pager.setCurrentItem(2);
        LocalServer.waitFor(() -> FragmentWhtsappSaved.waImageModelArrayList.size() == 1);
        WAImageModel copy = FragmentWhtsappSaved.waImageModelArrayList.get(0);
        // The copy is placed in DCIM/Voice Lock Saver under external storage.
        assertEquals(new File(Environment.getExternalStorageDirectory(), "DCIM/Voice Lock Saver"), new File(copy.getsPath()).getParentFile());
        // The copy's bytes equal those of post_photo.jpg, the source file written as new.jpg.
        assertArrayEquals(media("post_photo.jpg"), read(copy.getContentUri()));
    }

    @Test
    public void aSavedStatusOpensInTheViewerReadyToBeDeleted() throws Exception {
        // Puts an image straight into the media store in the saver folder, so that the Saved tab
        // has one entry without any download.
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, "kept.jpg");
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/Voice Lock Saver");
        Uri kept = app().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (OutputStream out = app().getContentResolver().openOutputStream(kept)) {
            out.write(media("post_photo.jpg"));
        }
        shadowOf(app()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        EPreferences.Companion.getInstance(app()).setPreferencesStr("pref_key_whatsapp_storage_permission", STATUS_TREE);

        WhtsappStatusMainActivity activity = Robolectric.buildActivity(WhtsappStatusMainActivity.class).setup().get();
        WhtsappStatusMainActivity.pager.setCurrentItem(2);
        LocalServer.waitFor(() -> FragmentWhtsappSaved.waImageModelArrayList.size() == 1);
        Fragment saved = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FragmentWhtsappSaved).findFirst().get();
        // Tapping the thumbnail starts the viewer; its intent is then used to build the viewer for
        // real.
        item(saved.getView().findViewById(R.id.rvView), 0).findViewById(R.id.roundedImgThumb).performClick();
        WhtsappVideoPlayerActivity viewer = Robolectric.buildActivity(WhtsappVideoPlayerActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals(1, ((RecyclerView) viewer.findViewById(R.id.recyclerViewVideo)).getAdapter().getItemCount());
        // A viewer opened from the Saved tab offers delete on its button.
        assertEquals(app().getString(R.string.del_btn), ((TextView) viewer.findViewById(R.id.txtDelete)).getText().toString());
    }

    // ---- Instagram -------------------------------------------------------------------------

    private static int instagramRows() {
        // Counts the rows of the posts table, opening the database on each call; the cursor is
        // closed by try-with-resources.
        try (Cursor c = new DataBaseHelper(app()).getReadableDatabase().rawQuery("SELECT id FROM posts", null)) {
            return c.getCount();
        }
    }

    @Test
    public void instagramPostsAreDownloadedAndStored() throws Exception {
        SaverInstaActivity activity = Robolectric.buildActivity(SaverInstaActivity.class).setup().get();
        // A post link with a query string and a reel link are both accepted, adding one row each.
        type(activity, R.id.etPostlink, R.id.rtDownload, "https://www.instagram.com/p/PHOTO1/?igsh=abc");
        LocalServer.waitFor(() -> instagramRows() == 1);
        type(activity, R.id.etPostlink, R.id.rtDownload, "https://www.instagram.com/reel/REEL1/");
        LocalServer.waitFor(() -> instagramRows() == 2);

        File folder = new File(Environment.getExternalStorageDirectory(), "Voice Lock Saver/Instagram");
        // Downloads are named by numeric id in Voice Lock Saver/Instagram, with a -preview.jpg
        // image beside the video.
        assertArrayEquals(media("post_photo.jpg"), Files.readAllBytes(new File(folder, "3001.jpg").toPath()));
        assertArrayEquals(media("vid/320x180/clip.mp4"), Files.readAllBytes(new File(folder, "3002.mp4").toPath()));
        assertTrue(new File(folder, "3002-preview.jpg").exists());

        // grid mode: the newest post (the reel) first; its second tile, the photo, opens the photo's post
        RecyclerView posts = activity.findViewById(R.id.rlvPosts);
        item(posts, 0).findViewById(R.id.lltGrid).performClick();
        // Position 0 is the header row, so position 2 is the second post (the photo): pos 1
        // selects that post and imgpos 0 its first image.
        item(posts, 2).findViewById(R.id.ivPreviewMedia).performClick();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(1, preview.getIntExtra("pos", -1));
        assertEquals(0, preview.getIntExtra("imgpos", -1));
        InstaPreviewActivity shown = Robolectric.buildActivity(InstaPreviewActivity.class, preview).setup().get();
        assertEquals("A sample photo", ((TextView) shown.findViewById(R.id.tvCaption)).getText().toString());

        // An unknown post shows the private_page toast and adds no row.
        type(activity, R.id.etPostlink, R.id.rtDownload, "https://www.instagram.com/p/NOSUCHPOST/");
        LocalServer.waitFor(() -> app().getString(R.string.private_page).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, instagramRows());
        // a server that can't be reached tells the link as not valid
        String server = System.getProperty("voicelock.server");
        // Binding port 0 picks a free port, and closing the socket leaves nothing listening there,
        // so the next lookup cannot connect.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("voicelock.server", "http://127.0.0.1:" + closed.getLocalPort());
        }
        type(activity, R.id.etPostlink, R.id.rtDownload, "https://www.instagram.com/p/NOSUCHPOST/");
        LocalServer.waitFor(() -> app().getString(R.string.invalid_post_link).equals(ShadowToast.getTextOfLatestToast()));
        // Sets the server address back for the rest of this test and for later tests.
        System.setProperty("voicelock.server", server);

        // the reel tile's menu shares the reel; the photo tile's copies the photo's caption, then deletes its post alone
        instagramMenu(item(posts, 1), R.id.menu_share);
        assertEquals("video/mp4", shadowOf(activity).getNextStartedActivity().getType());
        instagramMenu(item(posts, 2), R.id.menu_copy_caption);
        assertEquals("A sample photo", ((ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString());
        // Deleting the photo's post and confirming takes the table from two rows to one.
        instagramMenu(item(posts, 2), R.id.menu_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        LocalServer.waitFor(() -> instagramRows() == 1);
        assertEquals(2, posts.getAdapter().getItemCount()); // the header and the reel
    }

    private static void instagramMenu(View tile, int itemId) {
        // Opens the tile's popup, then calls its item listener directly with the chosen item, as a
        // tap on that item would.
        tile.findViewById(R.id.ivMore).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(itemId));
    }

    /**
     * The device's WallpaperManager: it sets the wallpaper only for a package that holds SET_WALLPAPER. (The
     * host's own shadow of it needs an API 36 class and can't load on SDK 35.)
     */
    @Implements(WallpaperManager.class)
    public static class DeviceWallpaperManager {
        /**
         * Holds the last bitmap passed to setBitmap; it stays null unless the permission check
         * passes.
         */
        static Bitmap wallpaper;

        @Implementation
        protected void setBitmap(Bitmap bitmap) {
            // The check runs at call time against this package, so it depends on what the app
            // holds when setBitmap runs.
            if (app().getPackageManager().checkPermission(Manifest.permission.SET_WALLPAPER, app().getPackageName())
                    != PackageManager.PERMISSION_GRANTED) {
                throw new SecurityException("Permission denial: requires android.permission.SET_WALLPAPER");
            }
            wallpaper = bitmap;
        }
    }

    @Test
    @Config(shadows = DeviceWallpaperManager.class)
    public void anInstagramPhotoBecomesTheWallpaper() throws Exception {
        SaverInstaActivity activity = Robolectric.buildActivity(SaverInstaActivity.class).setup().get();
        type(activity, R.id.etPostlink, R.id.rtDownload, "https://www.instagram.com/p/PHOTO1/");
        LocalServer.waitFor(() -> instagramRows() == 1);
        RecyclerView posts = activity.findViewById(R.id.rlvPosts);
        item(posts, 0).findViewById(R.id.lltGrid).performClick();
        // With the header at 0 and a single post, position 1 is the photo's tile.
        item(posts, 1).findViewById(R.id.ivPreviewMedia).performClick();
        InstaPreviewActivity preview = Robolectric.buildActivity(InstaPreviewActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        preview.findViewById(R.id.imgSetWallpaper).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        LocalServer.waitFor(() -> app().getString(R.string.wallpaper_changed).equals(ShadowToast.getTextOfLatestToast()));
        // A bitmap is stored only if setBitmap passed the permission check, so the app holds
        // SET_WALLPAPER.
        assertNotNull(DeviceWallpaperManager.wallpaper);
    }

    // ---- The hub -------------------------------------------------------------------------

    @Test
    public void hubOpensEachDownloaderAndWhatsAppOnlyWhenInstalled() {
        ActivityController<SocialDownloaderActivity> controller = Robolectric.buildActivity(SocialDownloaderActivity.class).setup();
        SocialDownloaderActivity hub = controller.get();
        // storage is asked for once: a refusal for good does not bring the request back on every resume
        ShadowActivity.PermissionsRequest asked = shadowOf(hub).getLastRequestedPermission();
        assertNotNull(asked);
        controller.pause().resume();
        // The same request object after a pause and resume means no new permission request was
        // made.
        assertSame(asked, shadowOf(hub).getLastRequestedPermission());
        hub.findViewById(R.id.rlWhatsapp).performClick();
        // With no WhatsApp package installed, the tile shows a toast and opens nothing.
        assertEquals(app().getString(R.string.please_install_whatsapp), ShadowToast.getTextOfLatestToast());
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        // Registering a package named com.whatsapp is enough for the tile to open the status
        // screen.
        shadowOf(app().getPackageManager()).installPackage(whatsapp);
        // tiles and screens are matched by index: each tile must start the screen at the same
        // position.
        int[] tiles = {R.id.rlWhatsapp, R.id.rlFacebook, R.id.rlInsta, R.id.rlTwitter};
        Class<?>[] screens = {WhtsappStatusMainActivity.class, FBMainActivity.class, SaverInstaActivity.class, TweetMainActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            hub.findViewById(tiles[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        }
    }

    // ---- Facebook --------------------------------------------------------------------------

    @Test
    public void facebookVideosAreDownloadedIntoTheListedFolder() throws Exception {
        ActivityController<FBMainActivity> screen = Robolectric.buildActivity(FBMainActivity.class).setup();
        FBMainActivity activity = screen.get();
        // The static list becomes non-null once the link fragment is set up, and before that the
        // typing below has nowhere to go.
        LocalServer.waitFor(() -> FBLinkFragment.Companion.getModelVideoFBArrayList() != null);
        // A watch link and a page video link are both accepted, adding one entry each.
        type(activity, R.id.et_search, R.id.rtDownload, "https://www.facebook.com/watch/?v=1001");
        LocalServer.waitFor(() -> FBLinkFragment.Companion.getModelVideoFBArrayList().size() == 1);
        type(activity, R.id.et_search, R.id.rtDownload, "https://www.facebook.com/sample.page/videos/1002/");
        LocalServer.waitFor(() -> FBLinkFragment.Companion.getModelVideoFBArrayList().size() == 2);

        // The first entry's file lies in Voice Lock Saver/Facebook and holds the clip's bytes.
        File video = new File(FBLinkFragment.Companion.getModelVideoFBArrayList().get(0).getPath());
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Voice Lock Saver/Facebook"), video.getParentFile());
        assertArrayEquals(media("vid/320x180/clip.mp4"), Files.readAllBytes(video.toPath()));

        type(activity, R.id.et_search, R.id.rtDownload, "https://www.facebook.com/no/such/video");
        // The screen shows this literal text when a link cannot be fetched.
        LocalServer.waitFor(() -> "Private Post Please Login First..".equals(ShadowToast.getTextOfLatestToast()));

        // a turned screen closes a video's options sheet
        item(activity.findViewById(R.id.rvFbVideo), 0).findViewById(R.id.linUserProfile).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // After recreation, no fragment with the sheet's tag remains.
        assertNull(screen.get().getSupportFragmentManager().findFragmentByTag("bottemSheetMoreOption"));
    }

    // ---- Twitter ---------------------------------------------------------------------------

    /** The media store URI of the first media item that a stored tweet lists. */
    private static String savedMedia(PostDownloadDataModel row) throws Exception {
        // Parses the stored JSON array and returns the "videoImageUri" of its first object.
        return new JSONArray(row.getMediaItemListJson()).getJSONObject(0).getString("videoImageUri");
    }

    private static List<PostDownloadDataModel> tweetRows() {
        // Reads every stored tweet row through the Room DAO.
        return PostDownloadDBClient.getInstance(app()).getPostDownloadDB().postDownloadDAO().getAllPostDownloadList();
    }

    @Test
    public void tweetsAreLookedUpDownloadedAndStored() throws Exception {
        TweetMainActivity activity = Robolectric.buildActivity(TweetMainActivity.class).setup().get();
        type(activity, R.id.edtPasteLink, R.id.rtDownload, "https://example.com/sample/status/1");
        // A link whose host is not Twitter is rejected at once with a toast, with no lookup and so
        // no waiting.
        assertEquals(app().getString(R.string.enter_valid_link), ShadowToast.getTextOfLatestToast());

        // a tweet that can't be had is told; the same link again is looked up again
        type(activity, R.id.edtPasteLink, R.id.rtDownload, "https://twitter.com/sample/status/1500000000000000009");
        LocalServer.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("HTTP 404"));
        // Clearing the toasts means the next wait can only pass on a new HTTP 404 toast, which
        // proves the link was looked up again.
        ShadowToast.reset();
        activity.findViewById(R.id.rtDownload).performClick();
        LocalServer.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("HTTP 404"));

        type(activity, R.id.edtPasteLink, R.id.rtDownload, "https://twitter.com/sample/status/1500000000000000001");
        // The photo tweet is stored with its caption, and its media is saved where the row's first
        // media item points.
        LocalServer.waitFor(() -> tweetRows().size() == 1);
        assertEquals("A sample photo tweet", tweetRows().get(0).getCaptionText());
        assertArrayEquals(media("post_photo.jpg"), read(Uri.parse(savedMedia(tweetRows().get(0)))));

        ViewPager2 pages = activity.findViewById(R.id.vpHome);
        assertEquals(1, pages.getCurrentItem()); // the Download tab, where the post is listed
        pages.setCurrentItem(0);
        // Switching tabs rebuilds the paste page, so the test waits for its text field before
        // typing.
        LocalServer.waitFor(() -> activity.findViewById(R.id.edtPasteLink) != null);
        // The "?s=20" suffix does not stop the link being recognised; a video tweet opens a
        // resolution sheet in the paste fragment.
        type(activity, R.id.edtPasteLink, R.id.rtDownload, "https://twitter.com/sample/status/1500000000000000002?s=20");
        PasteLinkFragment paste = (PasteLinkFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PasteLinkFragment).findFirst().get();
        LocalServer.waitFor(() -> paste.getChildFragmentManager().findFragmentByTag("VideoDownloadOptionBottomSheetFragment") != null);
        DialogFragment options = (DialogFragment) paste.getChildFragmentManager().findFragmentByTag("VideoDownloadOptionBottomSheetFragment");
        // Choosing the first resolution row downloads the clip and stores a second row.
        item(options.getDialog().findViewById(R.id.rvDownloadResolution), 0).performClick();
        LocalServer.waitFor(() -> tweetRows().size() == 2);
        assertArrayEquals(media("vid/320x180/clip.mp4"), read(Uri.parse(savedMedia(tweetRows().get(1)))));

        pages.setCurrentItem(0);
        LocalServer.waitFor(() -> activity.findViewById(R.id.edtPasteLink) != null);
        type(activity, R.id.edtPasteLink, R.id.rtDownload, "https://twitter.com/sample/status/1500000000000000003");
        // A tweet with neither photo nor video shows no_photo_video_found and adds no row.
        LocalServer.waitFor(() -> app().getString(R.string.no_photo_video_found).equals(ShadowToast.getTextOfLatestToast()));

        // the video post's detail screen shares and reposts it as a video and opens the tweet in Twitter
        pages.setCurrentItem(1);
        LocalServer.waitFor(() -> activity.findViewById(R.id.rvDownloadPost) != null);
        RecyclerView downloads = activity.findViewById(R.id.rvDownloadPost);
        LocalServer.waitFor(() -> downloads.getAdapter() != null && downloads.getAdapter().getItemCount() == 2);
        // The download list shows the newest post first, so row 0 is the video tweet ending in 2.
        item(downloads, 0).performClick();
        DownloadMediaDetailActivity detail = Robolectric.buildActivity(DownloadMediaDetailActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        SeekBar time = detail.findViewById(R.id.sbVideoTime);
        // Sending a drag before the player is ready checks that the detail screen copes with a
        // seek that comes too early.
        shadowOf(time).getOnSeekBarChangeListener().onProgressChanged(time, 1000, true); // dragged before the video is ready
        detail.findViewById(R.id.ivShare).performClick();
        assertEquals("video/*", shadowOf(detail).getNextStartedActivity().<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getType());
        detail.findViewById(R.id.ivRepost).performClick();
        assertEquals("video/*", shadowOf(detail).getNextStartedActivity().getType());
        detail.findViewById(R.id.ivViewInTwt).performClick();
        // The tweet is opened by its link, built from the screen name and id, without the "?s=20"
        // suffix.
        assertEquals(Uri.parse("https://twitter.com/sample/status/1500000000000000002"), shadowOf(detail).getNextStartedActivity().getData());

        // a post of a photo and a video stores both, under the tweet's id
        pages.setCurrentItem(0);
        LocalServer.waitFor(() -> activity.findViewById(R.id.edtPasteLink) != null);
        type(activity, R.id.edtPasteLink, R.id.rtDownload, "https://twitter.com/sample/status/1500000000000000004");
        LocalServer.waitFor(() -> tweetRows().size() == 3);
        // The row is found by caption, since the list order is not relied on here.
        PostDownloadDataModel mixed = tweetRows().stream().filter(r -> "A photo and video tweet".equals(r.getCaptionText())).findFirst().get();
        assertEquals("1500000000000000004", mixed.getDownloadFileUniqueId());
        // The second media item, at index 1, is the video, and its saved copy matches the clip.
        assertArrayEquals(media("vid/320x180/clip.mp4"),
                read(Uri.parse(new JSONArray(mixed.getMediaItemListJson()).getJSONObject(1).getString("videoImageUri"))));
    }

    @Test
    public void theOptionsSheetOfADownloadedTweetActsOnTheTappedTweet() throws Exception {
        // Puts three tweet rows, ids 11 to 13, straight into the database, each with one photo
        // item.
        for (long id = 11; id <= 13; id++) {
            PostDownloadDataModel row = new PostDownloadDataModel();
            row.setId(id);
            row.setUserScreenName("sample");
            row.setMediaItemListJson("[{\"mediaType\":\"photo\",\"savePath\":\"TW_" + id + ".jpg\"}]");
            PostDownloadDBClient.getInstance(app()).getPostDownloadDB().postDownloadDAO().addPostIntoDB(row);
        }
        TweetMainActivity activity = Robolectric.buildActivity(TweetMainActivity.class).setup().get();
        ((ViewPager2) activity.findViewById(R.id.vpHome)).setCurrentItem(1);
        LocalServer.waitFor(() -> activity.findViewById(R.id.rvDownloadPost) != null);
        RecyclerView downloads = activity.findViewById(R.id.rvDownloadPost);
        // The list may hold more than these rows, so the wait asks for at least three.
        LocalServer.waitFor(() -> downloads.getAdapter() != null && downloads.getAdapter().getItemCount() >= 3);
        Fragment list = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DownloadFragment).findFirst().get();
        optionsSheet(downloads, 0, list).getDialog().findViewById(R.id.linTwitterView).performClick(); // the newest, tweet 13
        assertEquals(Uri.parse("https://twitter.com/sample/status/13"), shadowOf(activity).getNextStartedActivity().getData());

        // after a delete, the rows below act on their own tweets
        optionsSheet(downloads, 0, list).getDialog().findViewById(R.id.linDelete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // After 13 is deleted, row 0 is 12 and row 1 is 11, so the sheet must act on 11 and not on
        // a position left over from before the delete.
        optionsSheet(downloads, 1, list).getDialog().findViewById(R.id.linTwitterView).performClick();
        assertEquals(Uri.parse("https://twitter.com/sample/status/11"), shadowOf(activity).getNextStartedActivity().getData());
        // Removes every stored row once the test is done.
        tweetRows().forEach(PostDownloadDBClient.getInstance(app()).getPostDownloadDB().postDownloadDAO()::deletePostFromDB);
    }

    private static DialogFragment optionsSheet(RecyclerView downloads, int position, Fragment list) throws Exception {
        // Idling first lets a sheet closed by an earlier action go away, so the tag lookup below
        // finds only the new sheet.
        shadowOf(Looper.getMainLooper()).idle();  // the sheet that was open before has gone
        item(downloads, position).findViewById(R.id.linUserProfile).performClick();
        LocalServer.waitFor(() -> list.getChildFragmentManager().findFragmentByTag("DownloadOptionBottomSheetFragment") != null);
        return (DialogFragment) list.getChildFragmentManager().findFragmentByTag("DownloadOptionBottomSheetFragment");
    }

    // ---- Games -----------------------------------------------------------------------------

    @Test
    public void gamesListComesFromTheServerAndATapOpensTheGame() throws Exception {
        GameZopActivity activity = Robolectric.buildActivity(GameZopActivity.class).setup().get();
        RecyclerView games = activity.findViewById(R.id.rvGames);
        LocalServer.waitFor(() -> games.getAdapter() != null);
        // The server's list has two games, and none of the offline or loading views stay visible.
        assertEquals(2, games.getAdapter().getItemCount());
        assertFalse(activity.findViewById(R.id.tvNoInternet).isShown() || activity.findViewById(R.id.btnRetry).isShown()
                || activity.findViewById(R.id.pbar_load_sound_blank).isShown());
        item(games, 1).performClick();
        // A tap opens the game's page on the same server, at /play/racing for the second entry.
        assertEquals(Uri.parse(System.getProperty("voicelock.server") + "/play/racing"),
                shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void gamesListShowsRetryWhenTheServerCannotBeReached() throws Exception {
        String server = System.getProperty("voicelock.server");
        // Points the app at a local port where the test expects no server to answer.
        System.setProperty("voicelock.server", "http://127.0.0.1:9");
        try {
            GameZopActivity activity = Robolectric.buildActivity(GameZopActivity.class).setup().get();
            LocalServer.waitFor(() -> activity.findViewById(R.id.llRetry).getVisibility() == View.VISIBLE);
            assertTrue(activity.findViewById(R.id.btnRetry).isShown());
        } finally {
            System.setProperty("voicelock.server", server);
        }
    }
}
