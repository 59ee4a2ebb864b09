/*
 * Keeps direct references to the views of the fragment_start_1 layout, rooted in a
 * ConstraintLayout. inflate builds the tree and passes the root to bind. bind looks up nine
 * required children in order and throws a NullPointerException naming the first one it cannot
 * find. One child, layouinclude, is not stored as a plain view. Its root is passed to
 * ShimerLargeBinding.bind, and the nested binding returned by that call is kept in place of the
 * view.
 */
package com.veldarix.voicescreenlock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarix.voicescreenlock.R;

/**
 * Each field is final and public, assigned once through the private constructor.
 */
public final class FragmentStart1Binding implements ViewBinding {
    /**
     * Typed as ConstraintLayout; bind casts the root to this type, so the layout must have a
     * ConstraintLayout at the top.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btnNext;

    @NonNull
    public final AppCompatImageView ivIntroAppLock;

    @NonNull
    public final AppCompatImageView ivIntroAppLockNewUi;

    /**
     * Holds a nested binding rather than a View; callers reach the included views through this
     * object's own fields.
     */
    @NonNull
    public final ShimerLargeBinding layouinclude;

    @NonNull
    public final FrameLayout layoutAdNative;

    /**
     * llTabOld and llTabOldNew are separate LinearLayouts bound from different ids; both are
     * required.
     */
    @NonNull
    public final LinearLayout llTabOld;

    @NonNull
    public final LinearLayout llTabOldNew;

    @NonNull
    public final RelativeLayout relativeLayout3;

    @NonNull
    public final AppCompatTextView tvIntroAppLockTitle;

    /**
     * Private so that instances come only from bind, which has already checked each view and built
     * the nested binding.
     */
    private FragmentStart1Binding(@NonNull ConstraintLayout rootView, @NonNull TextView btnNext,
            @NonNull AppCompatImageView ivIntroAppLock, @NonNull AppCompatImageView ivIntroAppLockNewUi,
            @NonNull ShimerLargeBinding layouinclude, @NonNull FrameLayout layoutAdNative,
            @NonNull LinearLayout llTabOld, @NonNull LinearLayout llTabOldNew,
            @NonNull RelativeLayout relativeLayout3, @NonNull AppCompatTextView tvIntroAppLockTitle) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.ivIntroAppLock = ivIntroAppLock;
        this.ivIntroAppLockNewUi = ivIntroAppLockNewUi;
        this.layouinclude = layouinclude;
        this.layoutAdNative = layoutAdNative;
        this.llTabOld = llTabOld;
        this.llTabOldNew = llTabOldNew;
        this.relativeLayout3 = relativeLayout3;
        this.tvIntroAppLockTitle = tvIntroAppLockTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching.
     */
    @NonNull
    public static FragmentStart1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, as addView is called on it directly.
     */
    @NonNull
    public static FragmentStart1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes inflate return the layout root itself; attaching is left to the addView call
        // below.
        View root = inflater.inflate(R.layout.fragment_start_1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is already attached to parent, if requested, before bind can throw for a
        // missing child.
        return bind(root);
    }

    @NonNull
    public static FragmentStart1Binding bind(@NonNull View rootView) {
        // Updated before each lookup so a failed lookup leaves the missing id here for the
        // message.
        int id;
        // Any null lookup breaks out and skips the return, falling through to the throw after the
        // block.
        missingId: {
            id = R.id.btnNext;
            TextView btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.ivIntroAppLock;
            AppCompatImageView ivIntroAppLock = ViewBindings.findChildViewById(rootView, id);
            if (ivIntroAppLock == null) {
                break missingId;
            }

            id = R.id.ivIntroAppLockNewUi;
            AppCompatImageView ivIntroAppLockNewUi = ViewBindings.findChildViewById(rootView, id);
            if (ivIntroAppLockNewUi == null) {
                break missingId;
            }

            id = R.id.layouinclude;
            // Looked up as a plain View, because this class only checks that the include's root
            // exists; the typed views inside it are bound by ShimerLargeBinding.bind on the next
            // line.
            View layouinclude = ViewBindings.findChildViewById(rootView, id);
            if (layouinclude == null) {
                break missingId;
            }
            // Runs right after the include's root is found and before layoutAdNative is searched,
            // so the nested binding exists before the later checks.
            ShimerLargeBinding binding_layouinclude = ShimerLargeBinding.bind(layouinclude);

            id = R.id.layoutAdNative;
            FrameLayout layoutAdNative = ViewBindings.findChildViewById(rootView, id);
            if (layoutAdNative == null) {
                break missingId;
            }

            id = R.id.llTabOld;
            LinearLayout llTabOld = ViewBindings.findChildViewById(rootView, id);
            if (llTabOld == null) {
                break missingId;
            }

            id = R.id.llTabOldNew;
            LinearLayout llTabOldNew = ViewBindings.findChildViewById(rootView, id);
            if (llTabOldNew == null) {
                break missingId;
            }

            id = R.id.relativeLayout3;
            RelativeLayout relativeLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout3 == null) {
                break missingId;
            }

            id = R.id.tvIntroAppLockTitle;
            AppCompatTextView tvIntroAppLockTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvIntroAppLockTitle == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeed; the cast requires the root to be a
            // ConstraintLayout.
            return new FragmentStart1Binding((ConstraintLayout) rootView, btnNext, ivIntroAppLock,
                ivIntroAppLockNewUi, binding_layouinclude, layoutAdNative, llTabOld, llTabOldNew,
                relativeLayout3, tvIntroAppLockTitle);
        }
        // Converts the failing id into a package:id/entry name. If layoutAdNative is absent, the
        // message ends with id/layoutAdNative.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
