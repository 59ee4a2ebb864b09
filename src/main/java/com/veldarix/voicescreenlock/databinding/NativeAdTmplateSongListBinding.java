/*
 * Wraps the inflated native_ad_tmplate_song_list layout, whose root must be a LinearLayout, and
 * keeps a direct reference to its one required child, the TemplateView with ID my_template.
 * Both inflate overloads end in bind, which looks the child up once and fails fast if it is
 * absent.
 */
package com.veldarix.voicescreenlock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarix.voicescreenlock.R;
import com.dorletia.nativetemplates.TemplateView;

public final class NativeAdTmplateSongListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TemplateView myTemplate;

  private NativeAdTmplateSongListBinding(@NonNull LinearLayout rootView,
      @NonNull TemplateView myTemplate) {
    this.rootView = rootView;
    this.myTemplate = myTemplate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdTmplateSongListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is built with no container's layout params and
    // is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdTmplateSongListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false still lets a non-null parent supply layout params. Attaching is then
    // done by hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.native_ad_tmplate_song_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdTmplateSongListBinding bind(@NonNull View rootView) {
    int id;
    // If the child is missing, the block is left with id set, and the code after it turns id into
    // a resource name for the exception.
    missingId: {
      TemplateView myTemplate = ViewBindings.findChildViewById(rootView, R.id.my_template);
      if (myTemplate == null) {
        id = R.id.my_template;
        break missingId;
      }
      return new NativeAdTmplateSongListBinding((LinearLayout) rootView, myTemplate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
