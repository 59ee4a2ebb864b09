/*
 * Binds the views of the activity_saver_insta layout to typed final fields for callers that need
 * direct access to them. The inflate overloads create the view tree, and bind resolves twenty
 * children by id in a fixed order, then wraps them with the root. If any lookup returns nothing,
 * bind stops at that point and throws with the missing id's resource name. The private constructor
 * makes bind the only way to get an instance.
 */
package com.veldarix.voicescreenlock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarix.voicescreenlock.R;

public final class ActivitySaverInstaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final CardView cvMain;

  @NonNull
  public final EditText etPostlink;

  @NonNull
  public final ImageView imgDown;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivInstagram;

  @NonNull
  public final LinearLayout linerDownload;

  @NonNull
  public final LinearLayout linerHowToUs;

  @NonNull
  public final LinearLayout noMedia;

  @NonNull
  public final RecyclerView rlhelps;

  @NonNull
  public final RecyclerView rlvPosts;

  /**
   * Comes from R.id.rtDownload. It is a different view from rtdownload below, which comes from the
   * separate id R.id.rtdownload, since resource ids that differ only by case are distinct.
   */
  @NonNull
  public final RelativeLayout rtDownload;

  @NonNull
  public final RelativeLayout rtSettings;

  @NonNull
  public final RelativeLayout rtdownload;

  @NonNull
  public final RelativeLayout rthelp;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvSettings;

  /**
   * Typed as plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View vwDownload;

  @NonNull
  public final View vwHelp;

  @NonNull
  public final View vwSetting;

  private ActivitySaverInstaBinding(@NonNull RelativeLayout root, @NonNull CardView cvMain,
      @NonNull EditText etPostlink, @NonNull ImageView imgDown, @NonNull ImageView ivBack,
      @NonNull ImageView ivInstagram, @NonNull LinearLayout linerDownload,
      @NonNull LinearLayout linerHowToUs, @NonNull LinearLayout noMedia,
      @NonNull RecyclerView rlhelps, @NonNull RecyclerView rlvPosts,
      @NonNull RelativeLayout rtDownload, @NonNull RelativeLayout rtSettings,
      @NonNull RelativeLayout rtdownload, @NonNull RelativeLayout rthelp, @NonNull TextView tvHelp,
      @NonNull TextView tvHome, @NonNull TextView tvSettings, @NonNull View vwDownload,
      @NonNull View vwHelp, @NonNull View vwSetting) {
    this.root = root;
    this.cvMain = cvMain;
    this.etPostlink = etPostlink;
    this.imgDown = imgDown;
    this.ivBack = ivBack;
    this.ivInstagram = ivInstagram;
    this.linerDownload = linerDownload;
    this.linerHowToUs = linerHowToUs;
    this.noMedia = noMedia;
    this.rlhelps = rlhelps;
    this.rlvPosts = rlvPosts;
    this.rtDownload = rtDownload;
    this.rtSettings = rtSettings;
    this.rtdownload = rtdownload;
    this.rthelp = rthelp;
    this.tvHelp = tvHelp;
    this.tvHome = tvHome;
    this.tvSettings = tvSettings;
    this.vwDownload = vwDownload;
    this.vwHelp = vwHelp;
    this.vwSetting = vwSetting;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivitySaverInstaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySaverInstaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for the root's layout params. The attach step below dereferences it, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_saver_insta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, because it is cast for the root field once every lookup has
   * passed.
   */
  @NonNull
  public static ActivitySaverInstaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      id = R.id.cvMain;
      CardView cvMain = ViewBindings.findChildViewById(rootView, id);
      if (cvMain == null) {
        break missingId;
      }

      id = R.id.etPostlink;
      EditText etPostlink = ViewBindings.findChildViewById(rootView, id);
      if (etPostlink == null) {
        break missingId;
      }

      id = R.id.imgDown;
      ImageView imgDown = ViewBindings.findChildViewById(rootView, id);
      if (imgDown == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivInstagram;
      ImageView ivInstagram = ViewBindings.findChildViewById(rootView, id);
      if (ivInstagram == null) {
        break missingId;
      }

      // Ids written in snake case, such as liner_download, are mapped to camelCase fields, so
      // renaming an id in the layout means changing the matching constant here.
      id = R.id.liner_download;
      LinearLayout linerDownload = ViewBindings.findChildViewById(rootView, id);
      if (linerDownload == null) {
        break missingId;
      }

      id = R.id.liner_how_to_us;
      LinearLayout linerHowToUs = ViewBindings.findChildViewById(rootView, id);
      if (linerHowToUs == null) {
        break missingId;
      }

      id = R.id.noMedia;
      LinearLayout noMedia = ViewBindings.findChildViewById(rootView, id);
      if (noMedia == null) {
        break missingId;
      }

      id = R.id.rlhelps;
      RecyclerView rlhelps = ViewBindings.findChildViewById(rootView, id);
      if (rlhelps == null) {
        break missingId;
      }

      id = R.id.rlvPosts;
      RecyclerView rlvPosts = ViewBindings.findChildViewById(rootView, id);
      if (rlvPosts == null) {
        break missingId;
      }

      id = R.id.rtDownload;
      RelativeLayout rtDownload = ViewBindings.findChildViewById(rootView, id);
      if (rtDownload == null) {
        break missingId;
      }

      id = R.id.rtSettings;
      RelativeLayout rtSettings = ViewBindings.findChildViewById(rootView, id);
      if (rtSettings == null) {
        break missingId;
      }

      // Separate lookup from rtDownload above; both ids must exist in the layout, or bind stops
      // here.
      id = R.id.rtdownload;
      RelativeLayout rtdownload = ViewBindings.findChildViewById(rootView, id);
      if (rtdownload == null) {
        break missingId;
      }

      id = R.id.rthelp;
      RelativeLayout rthelp = ViewBindings.findChildViewById(rootView, id);
      if (rthelp == null) {
        break missingId;
      }

      id = R.id.tvHelp;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tvHome;
      TextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tvSettings;
      TextView tvSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvSettings == null) {
        break missingId;
      }

      // Like liner_download, vw_download and vw_setting keep snake case in the id while the fields
      // use camelCase.
      id = R.id.vw_download;
      View vwDownload = ViewBindings.findChildViewById(rootView, id);
      if (vwDownload == null) {
        break missingId;
      }

      id = R.id.vwHelp;
      View vwHelp = ViewBindings.findChildViewById(rootView, id);
      if (vwHelp == null) {
        break missingId;
      }

      id = R.id.vw_setting;
      View vwSetting = ViewBindings.findChildViewById(rootView, id);
      if (vwSetting == null) {
        break missingId;
      }

      // The root cast runs only after all twenty lookups pass. A wrong root type therefore
      // surfaces as a ClassCastException, not as the missing-view message.
      return new ActivitySaverInstaBinding((RelativeLayout) rootView, cvMain, etPostlink, imgDown,
          ivBack, ivInstagram, linerDownload, linerHowToUs, noMedia, rlhelps, rlvPosts, rtDownload,
          rtSettings, rtdownload, rthelp, tvHelp, tvHome, tvSettings, vwDownload, vwHelp, vwSetting);
    }
    // Example: if only vw_setting is missing, the block is left at the last lookup, and id holds
    // R.id.vw_setting. The nineteen views already found are dropped, and the message names
    // vw_setting by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
