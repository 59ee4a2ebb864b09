/*
 * Binds the activity_first_voice layout, exposing fifteen views: buttons, an animation view, a
 * RippleBackground, a toolbar, five text views, an ad container and an included layout wrapped in
 * ShimmerNativeMediumLargeBinding. bind walks the ids in a fixed order and throws, naming the
 * first one not found beneath the root. One field, rlFirstVoie, is the root itself and is filled
 * by a cast rather than a lookup, so it always equals rootView. Both inflate methods end in bind,
 * and the private constructor only stores what bind found.
 */
package com.veldarix.voicescreenlock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.veldarix.voicescreenlock.R;
import com.veldarix.voicescreenlock.ripplebackground.RippleBackground;

/**
 * This class is the binding class for the activity_first_voice.xml layout file.
 * It implements the ViewBinding interface.
 * It contains the views:
 *    - btnCancel: Button
 *    - btnDone: Button
 *    - btnView: ConstraintLayout
 *    - imgBtnRecording: LottieAnimationView
 *    - ivBack: ImageView
 *    - layouinclude: ShimmerNativeMediumLargeBinding
 */
public final class ActivityFirstVoiceBinding implements ViewBinding {
    /**
     * The layout's top view; getRoot returns it, and rlFirstVoie refers to the same object.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnDone;

    @NonNull
    public final ConstraintLayout btnView;

    @NonNull
    public final LottieAnimationView imgBtnRecording;

    @NonNull
    public final ImageView ivBack;

    /**
     * Holds the binding built from the included view, not the included view itself.
     */
    @NonNull
    public final ShimmerNativeMediumLargeBinding layouinclude;

    @NonNull
    public final FrameLayout layoutAdNative;

    @NonNull
    public final RippleBackground rippleEffect;

    /**
     * Same object as rootView; bind assigns it from the root by a cast instead of looking it up by
     * id.
     */
    @NonNull
    public final RelativeLayout rlFirstVoie;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvPinInstruction;

    @NonNull
    public final TextView tvShowingRecordedVoiceText;

    @NonNull
    public final TextView tvVoicepassInstruction;

    @NonNull
    public final TextView txtChnged;

    @NonNull
    public final TextView txtTitle;

    /**
     * Reached only from bind, after every lookup has succeeded and the nested binding has been
     * built.
     */
    private ActivityFirstVoiceBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
            @NonNull Button btnDone, @NonNull ConstraintLayout btnView,
            @NonNull LottieAnimationView imgBtnRecording, @NonNull ImageView ivBack,
            @NonNull ShimmerNativeMediumLargeBinding layouinclude, @NonNull FrameLayout layoutAdNative,
            @NonNull RippleBackground rippleEffect, @NonNull RelativeLayout rlFirstVoie, @NonNull Toolbar toolbar,
            @NonNull TextView tvPinInstruction, @NonNull TextView tvShowingRecordedVoiceText,
            @NonNull TextView tvVoicepassInstruction, @NonNull TextView txtChnged, @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnDone = btnDone;
        this.btnView = btnView;
        this.imgBtnRecording = imgBtnRecording;
        this.ivBack = ivBack;
        this.layouinclude = layouinclude;
        this.layoutAdNative = layoutAdNative;
        this.rippleEffect = rippleEffect;
        this.rlFirstVoie = rlFirstVoie;
        this.toolbar = toolbar;
        this.tvPinInstruction = tvPinInstruction;
        this.tvShowingRecordedVoiceText = tvShowingRecordedVoiceText;
        this.tvVoicepassInstruction = tvVoicepassInstruction;
        this.txtChnged = txtChnged;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the root typed as RelativeLayout, the same view stored in rlFirstVoie.
        return rootView;
    }

    @NonNull
    public static ActivityFirstVoiceBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the root detached for the caller to attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFirstVoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attach false; a given parent only supplies layout params until addView
        // below runs.
        View root = inflater.inflate(R.layout.activity_first_voice, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, so that case needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFirstVoiceBinding bind(@NonNull View rootView) {
        // Set just before each lookup, so after a break it names the view that was absent.
        int id;
        missingId: {
            id = R.id.btnCancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnDone;
            Button btnDone = ViewBindings.findChildViewById(rootView, id);
            if (btnDone == null) {
                break missingId;
            }

            id = R.id.btnView;
            ConstraintLayout btnView = ViewBindings.findChildViewById(rootView, id);
            if (btnView == null) {
                break missingId;
            }

            id = R.id.imgBtnRecording;
            LottieAnimationView imgBtnRecording = ViewBindings.findChildViewById(rootView, id);
            if (imgBtnRecording == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.layouinclude;
            // Found as a plain View and then passed to its own binding class.
            View layouinclude = ViewBindings.findChildViewById(rootView, id);
            if (layouinclude == null) {
                break missingId;
            }
            // Constructed before the later lookups; a missing id further down throws and drops
            // this nested binding too.
            ShimmerNativeMediumLargeBinding binding_layouinclude = ShimmerNativeMediumLargeBinding.bind(layouinclude);

            id = R.id.layoutAdNative;
            FrameLayout layoutAdNative = ViewBindings.findChildViewById(rootView, id);
            if (layoutAdNative == null) {
                break missingId;
            }

            id = R.id.rippleEffect;
            RippleBackground rippleEffect = ViewBindings.findChildViewById(rootView, id);
            if (rippleEffect == null) {
                break missingId;
            }

            // findChildViewById searches only beneath the root, so the root is taken by a cast.
            // Because this step sets no id, a failure at the next lookup still reports
            // R.id.toolbar rather than anything about the root.
            RelativeLayout rlFirstVoie = (RelativeLayout) rootView;

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // From here the resource ids use underscores while the fields use camel case; lookups
            // go by the layout's ids, not the field names.
            id = R.id.tv_pin_instruction;
            TextView tvPinInstruction = ViewBindings.findChildViewById(rootView, id);
            if (tvPinInstruction == null) {
                break missingId;
            }

            id = R.id.tv_showing_recorded_voice_text;
            TextView tvShowingRecordedVoiceText = ViewBindings.findChildViewById(rootView, id);
            if (tvShowingRecordedVoiceText == null) {
                break missingId;
            }

            id = R.id.tv_voicepass_instruction;
            TextView tvVoicepassInstruction = ViewBindings.findChildViewById(rootView, id);
            if (tvVoicepassInstruction == null) {
                break missingId;
            }

            id = R.id.txtChnged;
            TextView txtChnged = ViewBindings.findChildViewById(rootView, id);
            if (txtChnged == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a RelativeLayout; rlFirstVoie was cast the
            // same way above.
            return new ActivityFirstVoiceBinding((RelativeLayout) rootView, btnCancel, btnDone, btnView,
                    imgBtnRecording, ivBack, binding_layouinclude, layoutAdNative, rippleEffect, rlFirstVoie, toolbar,
                    tvPinInstruction, tvShowingRecordedVoiceText, tvVoicepassInstruction, txtChnged, txtTitle);
        }
        // Example: if every view through rippleEffect is found but toolbar is absent, id equals
        // R.id.toolbar, and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing id in lookup order is reported; later absent views are never
        // checked.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
