/*
 * Shows three tabs, video, photo and saved, in a ViewPager once access to the WhatsApp status
 * folder is settled. onCreate binds views, then init either calls loadData or makes a runtime
 * permission request whose result calls loadData. On Q and later loadData asks the user to pick
 * the status folder through the document tree picker unless a tree URI is already stored, while
 * older versions go straight to setupTabs. A picked URI inside the status path is persisted and
 * stored before the tabs are built, and any other folder brings a warning dialog that leads back
 * to the picker. Fragments and several views are static so other code can refresh them.
 */
package com.veldarix.voicescreenlock.whtsapp.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.documentfile.provider.DocumentFile;
import androidx.viewpager.widget.ViewPager;

import com.veldarix.voicescreenlock.MyApplication;
import com.veldarix.voicescreenlock.R;
import com.veldarix.voicescreenlock.activity.SocialDownloaderActivity;
import com.veldarix.voicescreenlock.utils.EPreferences;
import com.veldarix.voicescreenlock.whtsapp.adapter.ViewPagerWAAdapter;
import com.veldarix.voicescreenlock.whtsapp.fragments.FragmentWhtsappSaved;
import com.veldarix.voicescreenlock.whtsapp.fragments.FragmentWhtsappVideo;
import com.veldarix.voicescreenlock.whtsapp.fragments.WhtsappImageFragment;
import com.veldarix.voicescreenlock.whtsapp.support.HelperWhtsappMethods;
import com.veldarix.voicescreenlock.whtsapp.util.Utils;
import androidx.annotation.NonNull;
import com.veldarix.voicescreenlock.whtsapp.util.WhtsappPermissionModelUtil;
import com.google.android.material.tabs.TabLayout;

import java.io.File;

public class WhtsappStatusMainActivity extends AppCompatActivity {
    /**
     * Adapter, pager and tab bar are static so other classes can reach them; onDestroy clears them
     * only for the instance that owns the layout.
     */
    public static ViewPagerWAAdapter viewPagerWAAdapter;
    public static ViewPager pager;
    public static TabLayout tbLayout;
    /**
     * Tree URI the user picked in the folder picker; it is set only in onActivityResult.
     */
    Uri storageUri = null;
    static WhtsappImageFragment imageFragment;
    static FragmentWhtsappVideo videoFragment;
    /**
     * Set at the end of setupTabs and checked in onRequestPermissionsResult, so a late permission
     * result does not rebuild the tabs.
     */
    boolean tabsReady = false;
    int counter = 0;
    static FragmentWhtsappSaved savedFragment;
    static LinearLayout loaderLayout;
    static ImageView backButton;
    ImageView whatsappIcon;
    private EPreferences preferences;
    /**
     * Registered as a field because result launchers must be registered before the activity is
     * started. A RESULT_OK from an intent-sender request shows the delete-success message and
     * refreshes every fragment that exists.
     */
    public ActivityResultLauncher<IntentSenderRequest> launcher = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), new
            ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == RESULT_OK) {
                        Toast.makeText(WhtsappStatusMainActivity.this, getString(R.string.deleteMessage_sucess), Toast.LENGTH_SHORT).show();
                        // Each fragment is null until setupTabs runs and again after onDestroy,
                        // hence the checks.
                        if (savedFragment != null) {
                            savedFragment.refresh();
                        }
                        if (videoFragment != null) {
                            videoFragment.refresh();
                        }
                        if (imageFragment != null) {
                            imageFragment.refresh();
                        }
                    }
                }
            });


    private void addListener() {
        backButton.setOnClickListener(this::onBackClicked);
        whatsappIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    PackageManager packageManager = WhtsappStatusMainActivity.this.getPackageManager();
                    // The launch intent is null when the package is not installed; the catch
                    // covers an intent that resolves to no activity.
                    Intent intent = packageManager.getLaunchIntentForPackage("com.whatsapp");
                    if (intent != null) {
                        startActivity(intent);
                    } else {
                        Toast.makeText(WhtsappStatusMainActivity.this, "Whatsapp not install", Toast.LENGTH_SHORT).show();
                    }
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(WhtsappStatusMainActivity.this, "Whatsapp not install", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void init() {
        WhtsappPermissionModelUtil.checkPermission(this);

        // Preferences must be set before loadData, since the folder dialogs read the stored tree
        // URI from them.
        preferences = EPreferences.Companion.getInstance(this);

        // Without storage permission a runtime request is made, and onRequestPermissionsResult
        // calls loadData if storage permission is held afterwards.
        if (Utils.hasStoragePermission(this))
            loadData();
        else
            requestCameraPermission();
    }

    private void bindViews() {
        pager = findViewById(R.id.pager);
        tbLayout = findViewById(R.id.tbLayout);
        loaderLayout = findViewById(R.id.lltLoader);
        backButton = findViewById(R.id.ivBack);
        whatsappIcon = findViewById(R.id.ivWhatsappIcon);
    }

    /**
     * Does nothing when show is false. With no tree URI stored, it shows a non-cancelable dialog
     * whose Allow button opens the folder picker and whose Cancel button acts as back; with a URI
     * stored, it builds the tabs directly.
     */
    private void showStoragePermissionDialog(boolean show) {
        if (show) {
            String whatsappPermission = preferences.getPreferencesStr("pref_key_whatsapp_storage_permission", "");
            if (TextUtils.isEmpty(whatsappPermission))
            {
                AlertDialog.Builder alert = new AlertDialog.Builder(this);
                alert.setCancelable(false);
                View view = View.inflate(this, R.layout.dialog_permission, null);

                ((TextView) view.findViewById(R.id.tvTitle)).setText(R.string.title_choose_whatsapp_folder);
                ((TextView) view.findViewById(R.id.tvMsg)).setText(R.string.message_whatsapp_folder_path);

                alert.setView(view);
                AlertDialog dialog = alert.create();
                // A transparent window background lets the inflated layout supply the dialog's
                // visible shape.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                ((TextView) view.findViewById(R.id.tvAllow)).setOnClickListener(v -> onAllowFolderClicked(dialog, v));

                ((TextView) view.findViewById(R.id.tvCancel)).setOnClickListener(v -> onCancelFolderClicked(dialog, v));

                // Skipping show while finishing avoids attaching a dialog to a window that is
                // going away.
                if (!isFinishing())
                    dialog.show();
            } else
                setupTabs();
        }
    }

    /**
     * Hides the loader and makes sure the saved folder exists. It then creates fresh fragments on
     * each call and adds them as Video, Photo and Saved, in that tab order.
     */
    private void setupTabs() {
        loaderLayout.setVisibility(View.GONE);

        File file = HelperWhtsappMethods.getSavedFolder();
        if (!file.exists()) {
            file.mkdirs();
        }

        imageFragment = new WhtsappImageFragment();
        videoFragment = new FragmentWhtsappVideo();
        savedFragment = new FragmentWhtsappSaved();

        // With three pages, an offscreen limit of 2 keeps every fragment alive, so refresh calls
        // reach all of them.
        pager.setOffscreenPageLimit(2);
        viewPagerWAAdapter = new ViewPagerWAAdapter(getSupportFragmentManager(), this);
        viewPagerWAAdapter.addTabs(getString(R.string.Video), videoFragment);
        viewPagerWAAdapter.addTabs(getString(R.string.Photo), imageFragment);
        viewPagerWAAdapter.addTabs(getString(R.string.save), savedFragment);

        pager.setAdapter(viewPagerWAAdapter);
        tbLayout.setupWithViewPager(pager);

        // Custom tab views are set after setupWithViewPager because that call recreates the tabs
        // from the adapter and would drop views set earlier.
        for (int i = 0; i < tbLayout.getTabCount(); i++) {
            tbLayout.getTabAt(i).setCustomView(viewPagerWAAdapter.getTabView(i));
        }

        tbLayout.setVisibility(View.VISIBLE);
        tabsReady = true;
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void onAllowFolderClicked(AlertDialog dialog, View v) {
        dialog.dismiss();
        openFolderPicker();
    }

    private void onCancelFolderClicked(AlertDialog dialog, View v) {
        dialog.dismiss();
        onBackPressed();
    }

    private void onAllowWarningClicked(AlertDialog dialog, View v) {
        dialog.dismiss();
        openFolderPicker();
    }

    private void onCancelWarningClicked(AlertDialog dialog, View v) {
        dialog.dismiss();
        onBackPressed();
    }

    /**
     * finish closes this screen so back does not return to it from the downloader.
     */
    private void openSocialDownloader() {
        startActivity(new Intent(this, SocialDownloaderActivity.class));
        finish();
    }

    /**
     * Opens the system tree picker, passing the status folder on primary storage as the starting
     * location through the initial-URI extra; the result returns to onActivityResult with request
     * code 1.
     */
    private void openFolderPicker() {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
        DocumentFile documentFile = DocumentFile.fromTreeUri(this, Uri.parse("content://com.android.externalstorage.documents/tree/" + "primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses"));
        if (documentFile != null) {
            Log.e(" INITIAL_URI",documentFile.getUri().toString());
            intent.putExtra("android.provider.extra.INITIAL_URI", documentFile.getUri());
        }
        startActivityForResult(intent, 1);
    }

    private void requestCameraPermission() {
        // Request code 201 is not checked by onRequestPermissionsResult, which reacts to any
        // result.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 201);
    }

    /**
     * Follows the same flow as showStoragePermissionDialog but uses the warning layout, shown
     * after a folder outside the status path was picked; Allow reopens the picker and Cancel acts
     * as back.
     */
    private void showWarningDialog(boolean show) {
        if (show) {
            String whatsappPermission = preferences.getPreferencesStr("pref_key_whatsapp_storage_permission", "");
            if (TextUtils.isEmpty(whatsappPermission)) {
                AlertDialog.Builder alert = new AlertDialog.Builder(this);
                alert.setCancelable(false);
                View view = View.inflate(this, R.layout.warning_permission, null);

                alert.setView(view);
                AlertDialog dialog = alert.create();
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                ((TextView) view.findViewById(R.id.tvAllow)).setOnClickListener(v -> onAllowWarningClicked(dialog, v));

                ((TextView) view.findViewById(R.id.tvCancel)).setOnClickListener(v -> onCancelWarningClicked(dialog, v));

                if (!isFinishing())
                    dialog.show();
            } else
                setupTabs();
        }
    }

    public void FullScreencall() {
        View decorView = getWindow().getDecorView();
        // Sticky immersive mode hides the navigation bar; a swipe shows it briefly and it hides
        // again on its own.
        int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        decorView.setSystemUiVisibility(uiOptions);
    }

    public void loadData() {
        // On Q and later the status folder is reached through a picked tree URI, so the dialog
        // flow runs first; older versions build the tabs at once.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            showStoragePermissionDialog(true);
        } else {
            setupTabs();
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1) {
            // A cancelled pick or a missing URI shows the folder dialog again, provided no tree
            // URI has been stored, so the user can retry or leave.
            if (data != null && resultCode == RESULT_OK && data.getData() != null) {
                storageUri = data.getData();
                Log.e(" openStorageAccess",storageUri.toString());

                // getPath returns the decoded path, so plain slashes match; both sides are
                // lowercased so the check ignores case.
                if (storageUri.getPath().toLowerCase().contains("WhatsApp/Media/.Statuses".toLowerCase())) {
                    String path = storageUri.toString();
                    // Only the read and write grant bits from the result are kept and passed to
                    // takePersistableUriPermission, which keeps access to the tree after the app
                    // restarts. The URI string is stored so later launches skip the dialog.
                    int takeFlags = (data.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION
                            | Intent.FLAG_GRANT_WRITE_URI_PERMISSION));

                    preferences.setPreferencesStr("pref_key_whatsapp_storage_permission", path);
                    int modeFlags = takeFlags;
                    getContentResolver().takePersistableUriPermission(storageUri, modeFlags);
                    Log.e("WStatus>onActResult", "" + storageUri);

                    setupTabs();
                } else {
                    showStoragePermissionDialog(false);
                    // A folder outside the status path shows the warning dialog, which leads back
                    // to the picker.
                    showWarningDialog(true);
                }
            } else {
                showStoragePermissionDialog(true);
            }
        }

        // Runs for every OK result, not only the picker's: a keyName extra equal to "100"
        // refreshes all three fragments.
        if (resultCode == RESULT_OK && data != null) {
            if (data.hasExtra("keyName") && data.getStringExtra("keyName").equals("100")) {
                refreshAll();
            }
        }


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code and grant results are ignored; storage permission is re-checked directly,
        // and tabsReady stops a second setup.
        if (!tabsReady && Utils.hasStoragePermission(this)) {
            loadData();
        }
    }

    @Override
    public void onBackPressed() {
        // Back never pops this activity normally; it always opens the social downloader and
        // finishes.
        openSocialDownloader();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FullScreencall();
        setContentView(R.layout.activity_whtsapp_main_status);
        MyApplication.getInstance().EventRegister("load_WhtsappStatusMainActivity", new Bundle());
        // bindViews must come before init, since setupTabs can run inside init and uses the pager,
        // tab bar and loader; addListener needs the bound buttons.
        bindViews();
        init();
        addListener();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item also routes through onBackPressed, while the superclass result is still
        // returned.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Statics are cleared only when they still point at this instance's pager, so a newer
        // instance that has already replaced them keeps its references.
        if (pager != null && pager == findViewById(R.id.pager)) {
            viewPagerWAAdapter = null;
            pager = null;
            tbLayout = null;
            imageFragment = null;
            videoFragment = null;
            savedFragment = null;
            loaderLayout = null;
            backButton = null;
        }
        super.onDestroy();
    }

    /**
     * Refreshes whichever fragments exist and skips any that are null.
     */
    public void refreshAll() {
        Log.e("Refreshview", " : ");
        if (videoFragment != null) {
            videoFragment.refresh();
        }
        if (imageFragment != null) {
            imageFragment.refresh();
        }
        if (savedFragment != null) {
            savedFragment.refresh();
        }
    }

}
