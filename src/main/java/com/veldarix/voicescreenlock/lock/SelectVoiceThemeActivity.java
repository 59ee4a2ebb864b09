/*
 * Shows six lock-screen background images in a grid and, when one is tapped, saves a matching name
 * under the "lockbg" preference and closes the screen. onCreate starts the ads first, then binds
 * the grid, gives it its adapter and finally attaches the click listener, so the grid must be
 * found before init or addListener runs. The adapter and the click handler both rely on the order
 * of appsBg: a tile's position is both its image index and the key for the saved name.
 */
package com.veldarix.voicescreenlock.lock;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.veldarix.voicescreenlock.R;
import com.veldarix.voicescreenlock.lock.utils.Utility;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class SelectVoiceThemeActivity extends Activity implements AdapterView.OnItemClickListener  {

	private GridView gallery;
	Bundle bundle = new Bundle();
	int currSelection;
	String str;

	private GalleryAdapter galleryAdapter;

	/**
	 * Drawables shown in the grid, one per tile; onItemClick maps each index here to a fixed name,
	 * so reordering this array changes what each tile saves.
	 */
	private int[] appsBg = {
			R.drawable.bg1, R.drawable.bg2,
			R.drawable.bg3, R.drawable.bg4, 
			R.drawable.bg5, R.drawable.bg6,
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.selectvoicetheme_activity);
		loadAd();
		bindView();
		init();
		addListener();

	}

	private void bindView() {
		gallery = (GridView) findViewById(R.id.gallery);
	}

	/**
	 * Clearing the selector to a transparent drawable stops the grid from drawing its default
	 * highlight over the tapped tile.
	 */
	public void addListener() {
		gallery.setOnItemClickListener(this);
		gallery.setSelection(0);
		gallery.setSelector(new ColorDrawable(Color.TRANSPARENT));	
	}

	private void init() {

		Utility.setHeaderFont(this, R.id.tvHeaderForSetting);

		// Reads the saved background name, with "null" as the fallback when nothing has been
		// stored yet.
		str = EPreferences.getInstance(this).getPreferencesStr("lockbg", "null");

		galleryAdapter = new GalleryAdapter(this);
		gallery.setAdapter(galleryAdapter);
	}
	/**
	 * Loads a full-screen interstitial that shows itself as soon as it finishes loading, and loads
	 * the banner in the layout's adView.
	 */
	private void loadAd() {
		final InterstitialAd interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(getString(R.string.admob_inter));
		AdRequest adRequest1 = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest1); 
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				if (interstitial != null && interstitial.isLoaded()) {
					interstitial.show();
				}
			}
			@Override
			public void onAdFailedToLoad(int errorCode) {
			}
		});
		AdView ad = (AdView) findViewById(R.id.adView);
		AdRequest request = new AdRequest.Builder().build();	
		ad.loadAd(request);
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		galleryAdapter.notifyDataSetChanged();

		// Maps the tapped position to the saved name; for example position 2 stores "bgmaroon",
		// and any position past 5 would store "default".
		String str;
		if(position == 0) {
			str = "bggreen";
		} else if(position == 1) {
			str = "bgblue";
		} else if(position == 2) {
			str = "bgmaroon";
		} else if(position == 3) {
			str = "bgskyblue";
		} else if(position == 4) {
			str = "bgpurple";
		} else if(position == 5) {
			str = "bggray";
		} else  {
			str = "default";
		}
		bundle.putString("str", str);
		// Persisting under "lockbg" is what hands the choice on, since the activity finishes right
		// after without setting a result.
		EPreferences.getInstance(SelectVoiceThemeActivity.this).setPreferencesStr("lockbg", str);
		finish();
	
	}

	private class GalleryAdapter extends BaseAdapter {

		public GalleryAdapter(Context context) {
		}

		public int getCount() {
			return appsBg.length;
		}

		public Object getItem(int position) {
			return appsBg[position];
		}

		public long getItemId(int position) {
			return position;
		}

		@SuppressLint("InflateParams")
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;

			if (convertView == null) {

				holder = new ViewHolder();
				convertView = getLayoutInflater().inflate(R.layout.gallery_item, null);

				holder.imgCheck = (ImageView) convertView.findViewById(R.id.imgGalleryItem);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.imgCheck.setImageResource(appsBg[position]);
			return convertView;
		}
	}
	static class ViewHolder {
		ImageView imgCheck;
	}
}
