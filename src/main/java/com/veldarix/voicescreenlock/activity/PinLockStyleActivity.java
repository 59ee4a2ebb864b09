/*
 * A screen where the user picks a button style for the PIN lock from a two-column grid and applies
 * it. The adapter reports taps through onStyleSelected, which only records the position. The apply
 * menu item then either shows a loaded interstitial and applies when it closes, or applies at
 * once. Applying stores the chosen drawable resource id under "pin_lock_button_style" and finishes
 * the screen; a banner is also loaded on creation.
 */
package com.veldarix.voicescreenlock.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veldarix.voicescreenlock.R;
import com.veldarix.voicescreenlock.adapter.ButtonStyleAdapter;
import com.veldarix.voicescreenlock.utils.PreferenceHelper;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class PinLockStyleActivity extends AppCompatActivity implements ButtonStyleAdapter.OnStyleSelectedListener {

    private AdView adView;
    private InterstitialAd interstitialAd;
    private RecyclerView recyclerView;
    private Toolbar toolbar;
    private Integer[] styleDrawables;
    /**
     * Starts at 0, so applying without tapping a style stores the first drawable in
     * styleDrawables.
     */
    private int selectedStyle;
    /**
     * Set to 110 by the apply menu item; onAdClosed applies the style only when the field holds
     * that value.
     */
    private int applyPending;
    private PreferenceHelper preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pin_lock_style);

        // Views are bound first because the next two steps use toolbar and recyclerView.
        bindViews();
        setupToolbarAndStyles();
        setupRecycler();
        loadAds();
    }

    /**
     * Bind UI views by ID.
     */
    private void bindViews() {
        toolbar = findViewById(R.id.pinStyleToolbar);
        recyclerView = findViewById(R.id.rvPinStyle);
        adView = findViewById(R.id.adView);
    }

    /**
     * Setup toolbar and define supported button style drawables.
     */
    private void setupToolbarAndStyles() {
        setSupportActionBar(toolbar);
        preferences = PreferenceHelper.getInstance(this);

        // Initialize available button style drawables
        styleDrawables = new Integer[]{
                R.drawable.btn_setbackupcode_selector,
                R.drawable.button_style_selector_1,
                R.drawable.button_style_selector_2,
                R.drawable.button_style_selector_3,
                R.drawable.button_style_selector_4,
                R.drawable.button_style_selector_5,
                R.drawable.button_style_selector_6,
                R.drawable.button_style_selector_7
        };
    }

    /**
     * Setup the RecyclerView with GridLayout and attach adapter.
     */
    private void setupRecycler() {
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        ButtonStyleAdapter adapter = new ButtonStyleAdapter(this, styleDrawables, this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Load banner and interstitial ads.
     */
    private void loadAds() {
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // Setup interstitial ad
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admob_inter));

        // Immediately load the ad
        AdRequest interstitialRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(interstitialRequest);

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Once the ad is dismissed, resume pending action
                if (applyPending == 110) {
                    applyStyle();
                }

                // A shown interstitial cannot be shown again, so a new one is requested for the
                // next apply.
                loadInterstitialAd(); // Load the next ad for future use
            }
        });
    }

    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * Apply the selected button style and finish the activity.
     */
    private void applyStyle() {
        Toast.makeText(this, "Theme apply successfully", Toast.LENGTH_SHORT).show();
        // Example: with position 3 selected, R.drawable.button_style_selector_3 is stored, so
        // readers get a drawable id, not a grid position.
        preferences.putInt("pin_lock_button_style", styleDrawables[selectedStyle]);
        finish();
    }

    /**
     * Callback when a style is selected from the RecyclerView.
     */
    @Override
    public void onStyleSelected(int position) {
        selectedStyle = position;
    }

    /**
     * Inflate custom menu with apply option.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.fake_icon_apply_menu, menu);
        return true;
    }

    /**
     * Handle toolbar menu clicks.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
                onBackPressed();
        } else if (item.getItemId() == R.id.apply) {
                applyPending = 110;
                // Without a loaded ad the style is applied at once, so applying never waits on the
                // network.
                if (interstitialAd != null && interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    applyStyle();
                }
        }
        return true;
    }
}
