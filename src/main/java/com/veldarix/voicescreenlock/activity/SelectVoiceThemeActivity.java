/*
 * A screen that lists downloadable lock themes in a three-column grid, with a gallery option to
 * crop the user's own image. loadThemes reads the cached theme JSON. With a cache, it parses the
 * JSON, marks themes whose file exists on disk as downloaded and builds the adapter. Without one,
 * it fetches from the server, saves a trimmed copy to the cache and runs again, or it shows the
 * retry layout. While alive, the screen is held in MyApplication.selectVoiceThemeActivity, and its
 * four download callbacks update the matching ThemeItem and any laid-out holder. Gallery picks go
 * through the cropper and end in a bottom sheet.
 */
package com.veldarix.voicescreenlock.activity;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.veldarix.voicescreenlock.MyApplication;
import com.veldarix.voicescreenlock.R;
import com.veldarix.voicescreenlock.adapter.ThemeAdapter;
import com.veldarix.voicescreenlock.fragment.ThemeBottomSheetDialog;
import com.veldarix.voicescreenlock.model.ThemeItem;
import com.veldarix.voicescreenlock.model.ThemesData;
import com.veldarix.voicescreenlock.retrofit.APIClient;
import com.veldarix.voicescreenlock.theartofdev.edmodo.cropper.CropImage;
import com.veldarix.voicescreenlock.theartofdev.edmodo.cropper.CropImageView;
import com.veldarix.voicescreenlock.utils.FileUtils;
import com.veldarix.voicescreenlock.utils.PreferenceHelper;
import com.veldarix.voicescreenlock.utils.ThemeCacheHelper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.veldarix.voicescreenlock.model.wallpaperbg.WallpaperBg;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelectVoiceThemeActivity extends AppCompatActivity {

    public Uri imageUri;
    /**
     * Null until the first cache read. The download callbacks index it by adapter position, which
     * works because the adapter list is built from it in the same order.
     */
    public ArrayList<ThemeItem> themes;
    /**
     * The key under which ThemeCacheHelper saves and reads the trimmed theme JSON.
     */
    String cacheKey = "all_theme";
    String lockBackground;
    private Toolbar toolbar;
    Bundle savedState = new Bundle();
    private GridLayoutManager gridLayoutManager;
    private RelativeLayout loadingLayout;
    private LinearLayout retryLayout;
    /**
     * The path handed to the bottom sheet with each cropped image; its name is fixed, so every
     * pick reuses the same file path.
     */
    File tempImageFile;
    private ThemeAdapter themeAdapter;
    private Button retryButton;


    private RecyclerView imagesRecycler;

    private void bindViews() {
        loadingLayout = findViewById(R.id.rl_loading_pager);
        imagesRecycler = findViewById(R.id.rvImages);
        toolbar = findViewById(R.id.llTop);
        retryLayout = findViewById(R.id.llRetry);
        retryButton = findViewById(R.id.btnRetry);
    }

    private void setupAds() {
        final AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    private void setupRecycler() {
        setSupportActionBar(toolbar);

        // Read the saved lock background
        lockBackground = PreferenceHelper.getInstance(this).getString("lockbg", "null");

        // Configure the RecyclerView
        imagesRecycler.setHasFixedSize(true);
        // The grid has three columns, and its change animations are turned off below so progress
        // updates do not cross-fade a cell.
        gridLayoutManager = new GridLayoutManager(this, 3);
        imagesRecycler.setLayoutManager(gridLayoutManager);
        ((SimpleItemAnimator) imagesRecycler.getItemAnimator()).setSupportsChangeAnimations(false);

        // Load themes into the RecyclerView
        loadThemes();

        // Temporary file for the cropped gallery image
        tempImageFile = new File(ThemeCacheHelper.getStorageDirectory(this), "tempGalleryImage.jpg");
    }

    private void loadThemes() {
        // Try to retrieve theme data from the cache
        String curTimeStamp = ThemeCacheHelper.readThemeJson(SelectVoiceThemeActivity.this, cacheKey);

        // A non-null read means cached JSON exists, and the list is rebuilt from it; otherwise,
        // network availability decides between fetching and showing retry.
        if (curTimeStamp != null) {
            // If theme data is available locally, use it directly
            if (themes == null) {
                themes = new ArrayList<>();
            }

            // Clear existing theme list if previously populated
            if (themes.size() > 0) {
                // The list is cleared rather than replaced, so the same object is refilled on a
                // reload, such as the one after a fetch.
                themes.clear();
            }

            // Log fallback indicator
            Log.e("curTimeStamp", "else");

            // Parse theme JSON from cache
            themes.addAll(ThemeCacheHelper.parseThemes(curTimeStamp, this));

            // Validate downloaded themes and update their state
            refreshDownloadStates();

            // Hide loading spinner
            loadingLayout.setVisibility(View.GONE);

            // Initialize adapter and bind to RecyclerView
            ArrayList<ThemesData> themesData = new ArrayList<>();
            // Each ThemeItem becomes a ThemesData in the same order, so adapter positions match
            // indexes into themes; the file path fills both the zip path and the unzip path.
            for (ThemeItem item : themes) {
                ThemesData data = new ThemesData();
                data.setThumnail_Big(item.getThumbnail());
                data.setTheme_Name(item.getFileName());
                data.setTheme_Bundle(item.getFileUrl());
                data.setZip_path(item.getFilePath());
                data.setUnZip_path(item.getFilePath());
                themesData.add(data);
            }
            // A new adapter is built on every cached load and replaces any earlier one.
            themeAdapter = new ThemeAdapter(this, themesData);
            imagesRecycler.setAdapter(themeAdapter);

        } else {
            // No cached data available, check for internet connectivity
            if (FileUtils.isNetworkAvailable(this)) {
                retryLayout.setVisibility(View.GONE);       // Hide retry layout
                loadingLayout.setVisibility(View.VISIBLE);  // Show loading spinner

                // Fetch new theme data from the server
                fetchThemesFromServer();

            } else {
                // No internet and no cache - display retry option
                retryLayout.setVisibility(View.VISIBLE);    // Show retry layout
                loadingLayout.setVisibility(View.GONE);     // Hide loading spinner
            }
        }
    }

    private void fetchThemesFromServer() {
        Log.d("TagTest", cacheKey);

        // Initialize API client
        APIClient.ApiInterface apiInterface = APIClient.getClient().create(APIClient.ApiInterface.class);

        // Execute the API call to fetch subframes
        Call<WallpaperBg> call = apiInterface.getSubFrameList("287", "1");
        // enqueue runs the request off the main thread, and on Android, Retrofit delivers both
        // callbacks on the main thread, which is why they change views directly.
        call.enqueue(new Callback<WallpaperBg>() {

            @Override
            public void onFailure(Call<WallpaperBg> call, Throwable t1) {
                Log.e("Test", "onFailure");
                Log.e("RetrofitResponce", "Error :  " + t1.getMessage());
                retryLayout.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(Call<WallpaperBg> call, Response<WallpaperBg> response) {
                Log.e("Test", "onResponse");
                Log.e("RetrofitResponce", "" + response.body());

                // isSuccessful covers HTTP 2xx codes; any other code shows a toast and the retry
                // layout.
                if (response.isSuccessful()) {
                    Log.e("Test", "onResponse Successful");
                    try {
                        // Convert response to JSON and cache the timestamp
                        JSONObject jsonObject = new JSONObject(new Gson().toJson(response.body()));
                        String curTimeStamp = String.valueOf(System.currentTimeMillis());
                        PreferenceHelper.getInstance(SelectVoiceThemeActivity.this)
                                .putString("pref_last_load_time_theme", curTimeStamp);
                        // Save theme items in cache
                        saveThemesFromJson(jsonObject);
                        // A fetch only runs when nothing was cached, so reading the cache again
                        // tells whether saveThemesFromJson wrote it. That method catches its own
                        // JSONException, so a malformed body ends here with the retry layout.
                        if (ThemeCacheHelper.readThemeJson(SelectVoiceThemeActivity.this, cacheKey) != null) {
                            // With the cache now present, loadThemes takes its cached branch and
                            // builds the grid.
                            loadThemes();
                        } else {
                            retryLayout.setVisibility(View.VISIBLE);
                            loadingLayout.setVisibility(View.GONE);
                        }
                    } catch (JSONException e4) {
                        Log.e("RetrofitResponce", "" + e4.getMessage());
                        e4.printStackTrace();
                        retryLayout.setVisibility(View.VISIBLE);
                        loadingLayout.setVisibility(View.GONE);
                    }

                } else {
                    Log.e("Test", "onResponse Fali");
                    Toast.makeText(SelectVoiceThemeActivity.this, "Something went wrong try again later", Toast.LENGTH_LONG).show();
                    retryLayout.setVisibility(View.VISIBLE);
                    loadingLayout.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * This method checks if theme files already exist locally.
     * If a theme is available on disk, it marks it as "downloaded",
     * otherwise as not downloaded.
     */
    private void refreshDownloadStates() {
        for (int index = 0; index < themes.size(); index++) {
            ThemeItem themeItem = themes.get(index);

            // Check existence of theme file in storage
            File themeFile = new File(themeItem.getFilePath());

            // Mark as downloaded if the file exists
            if (themeFile.exists()) {
                themeItem.setDownloaded(true);
            } else {
                themeItem.setDownloaded(false);
            }
        }
    }

    /**
     * Marks the theme named str as starting at 0 percent; unlike updateDownloadProgress, it checks
     * every theme, not just visible rows.
     */
    public void onProgress2(String str) {
        Log.d("BF", "onProgress() called AnimFileName = " + str);

        // Both are null until a cached list has been shown, and by then themes is not null either,
        // so the loop below can use it.
        if (gridLayoutManager == null || themeAdapter == null) return;

        for (int i = 0; i < themes.size(); i++) {
            if (i > themes.size() - 1) continue;

            ThemeItem item = themes.get(i);
            // File names are compared without case, and every theme with a matching name is
            // updated, not only the first.
            if (!item.getFileName().equalsIgnoreCase(str)) continue;

            item.setDownloading(true);
            item.setDownloaded(false);
            item.setProgress(0);

            // findViewHolderForAdapterPosition gives null for rows that are not laid out, and
            // those rows only get the ThemeItem change.
            ThemeAdapter.PinLockStyleHolder themeViewHolder = (ThemeAdapter.PinLockStyleHolder) imagesRecycler.findViewHolderForAdapterPosition(i);
            if (themeViewHolder != null) {
                themeViewHolder.circleProgressView.setVisibility(View.VISIBLE);
                themeViewHolder.circleProgressView.setProgress(0);
            }
        }
    }


    public void updateDownloadProgress(String fileName, float progress) {

        if (gridLayoutManager == null || themeAdapter == null) return;

        // Get the index of the first and last visible items from the GridLayoutManager
        int firstVisibleItemPosition = gridLayoutManager.findFirstVisibleItemPosition();
        int lastVisibleItemPosition = gridLayoutManager.findLastVisibleItemPosition();

        // A value of -1 means the grid has no laid-out items.
        if (firstVisibleItemPosition == -1 || lastVisibleItemPosition == -1 || imagesRecycler == null)
            return;

        for (int index = firstVisibleItemPosition; index <= lastVisibleItemPosition; index++) {
            // Visible positions past the end of themes are skipped.
            if (index > themes.size() - 1) continue;

            ThemeItem item = themes.get(index);
            if (!item.getFileName().equalsIgnoreCase(fileName)) continue;

            item.setDownloading(true);
            item.setDownloaded(false);
            // The float progress is truncated, so 42.9 becomes 42.
            item.setProgress((int) progress);

            ThemeAdapter.PinLockStyleHolder themeViewHolder = (ThemeAdapter.PinLockStyleHolder) imagesRecycler.findViewHolderForAdapterPosition(index);
            if (themeViewHolder != null) {

                themeViewHolder.ivDownLoad.setVisibility(View.GONE);
                themeViewHolder.circleProgressView.setVisibility(View.VISIBLE);
                themeViewHolder.circleProgressView.setProgress((int) progress);
            }
        }
    }

    public void showExitSheet(String result, Uri url) {
        // Passes the result path and image URI to the bottom sheet, which is shown under the tag
        // "ExitBottomSheet".
        ThemeBottomSheetDialog dialog = ThemeBottomSheetDialog.Companion.getInstance(result, url);
        dialog.show(getSupportFragmentManager(), "ExitBottomSheet");
    }

    // Parses the retrofit response and caches the theme list
    public void saveThemesFromJson(JSONObject jsonObject) {
        try {
            // Only the "data" array is read. Each item must have all three string fields, because
            // getString throws on a missing one, and the catch below then skips saving the whole
            // list.
            JSONArray jsonArray = jsonObject.getJSONArray("data");
            JSONArray newItemsArray = new JSONArray();

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject itemObject = jsonArray.getJSONObject(i);

                String thumbnail = itemObject.getString("thumbnail_img");
                String name = itemObject.getString("Img_name");
                String fileUrl = itemObject.getString("Img_full_url");

                // Copies just the three fields the cache needs and drops everything else the
                // server sends.
                JSONObject resultObject = new JSONObject();
                resultObject.put("thumbnail_img", thumbnail);
                resultObject.put("Img_name", name);
                resultObject.put("Img_full_url", fileUrl);

                newItemsArray.put(resultObject);
            }

            // Save the processed JSON array as a cached string
            ThemeCacheHelper.saveThemeJson(this, newItemsArray.toString(), cacheKey);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void onDownloadComplete(String fileName) {

        if (gridLayoutManager == null || themeAdapter == null || imagesRecycler == null) return;

        // Unlike the progress updates, completion and failure look at every theme, so a row
        // scrolled off screen still gets its final state in its ThemeItem.
        for (int i = 0; i < themes.size(); i++) {
            if (i > themes.size() - 1 || !themes.get(i).getFileName().equalsIgnoreCase(fileName)) {
                continue;
            }

            // Configure the theme state
            themes.get(i).setDownloading(false);
            themes.get(i).setDownloaded(true);

            // Update the ViewHolder visuals
            ThemeAdapter.PinLockStyleHolder holder = (ThemeAdapter.PinLockStyleHolder) imagesRecycler.findViewHolderForAdapterPosition(i);
            if (holder != null) {
                // Both the ring and the download icon hide, which leaves the row looking
                // downloaded.
                holder.circleProgressView.setVisibility(View.GONE);
                holder.ivDownLoad.setVisibility(View.GONE);
            }
        }
    }

    public void onDownloadFailed(String fileName) {
        // Ensure we have valid references
        if (gridLayoutManager == null || themeAdapter == null || imagesRecycler == null) return;

        for (int i = 0; i < themes.size(); i++) {
            if (i > themes.size() - 1 || !themes.get(i).getFileName().equalsIgnoreCase(fileName)) continue;

            // Failure clears both flags so the theme can be downloaded again, and the download
            // icon comes back.
            themes.get(i).setDownloading(false);
            themes.get(i).setDownloaded(false);

            ThemeAdapter.PinLockStyleHolder themeViewHolder = (ThemeAdapter.PinLockStyleHolder) imagesRecycler.findViewHolderForAdapterPosition(i);
            if (themeViewHolder != null) {
                themeViewHolder.circleProgressView.setVisibility(View.GONE);
                themeViewHolder.ivDownLoad.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setupListeners() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry runs the full loadThemes, so it uses a cache if one exists and otherwise
                // checks the network again.
                loadThemes();
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; a cancelled pick or crop does nothing.
        if (resultCode == RESULT_OK) {
            // Request code 100 is the gallery pick started from the menu; the crop result comes
            // back under the cropper's own request code.
            if (requestCode != 100) {
                if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                    CropImageView.CropResult result = CropImage.getActivityResult(data);

                    if (resultCode == RESULT_OK) {
                        Uri croppedImageUri = result.getUri();
                        // The sheet gets the temp file path together with the cropped image URI.
                        showExitSheet(tempImageFile.getPath(), croppedImageUri);
                    } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                        result.getError();
                    }

                }
            } else {
                this.imageUri = data.getData();
                // The picked image goes to the cropper with a free aspect ratio, and its result
                // returns here under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
                CropImage.activity(imageUri).setFixAspectRatio(false).start(this);
            }
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.selectvoicetheme_activity);

        // The screen is registered before its views are set up, and until setupRecycler builds the
        // adapter, the download callbacks return early.
        MyApplication.selectVoiceThemeActivity = this;

        setupAds();
        // bindViews must run before setupRecycler and setupListeners, which use the bound views;
        // setupAds looks up its own view.
        bindViews();
        setupRecycler();
        setupListeners();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.theme_menu, menu);
        MenuItem findItem = menu.findItem(R.id.gallery);
        // mutate gives this menu icon its own drawable state, so the white tint does not change
        // other users of the same drawable.
        findItem.getIcon().mutate().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN);
        return true;
    }

    @Override
    protected void onDestroy() {
        // The field is cleared only when it still points to this instance, so a newer screen that
        // registered itself keeps its link.
        if (MyApplication.selectVoiceThemeActivity == this) {
            MyApplication.selectVoiceThemeActivity = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.gallery) {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction("android.intent.action.GET_CONTENT");
            startActivityForResult(intent, 100);
        }
        return super.onOptionsItemSelected(menuItem);
    }

}
