/*
 * Wraps an inflated ad_waiting_dailog layout and gives typed access to its RelativeLayout root, an
 * ImageView and a LoadingView from com.github.loadingview. Both inflate overloads end in bind,
 * which either returns a fully filled object or throws, naming the first view it could not find.
 */
package com.veldarix.voicescreenlock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarix.voicescreenlock.R;
import com.github.loadingview.LoadingView;

public final class AdWaitingDailogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView ivCloseVideoAdsProcess;
    @NonNull
    public final LoadingView loadingView;
    /**
     * Refers to the same object as rootView, because bind assigns the root to both.
     */
    @NonNull
    public final RelativeLayout rlAutoCropRoot;

    /**
     * Only bind calls this, after every looked-up view has been checked for null.
     */
    private AdWaitingDailogBinding(@NonNull RelativeLayout rootView,
                                   @NonNull ImageView ivCloseVideoAdsProcess,
                                   @NonNull LoadingView loadingView,
                                   @NonNull RelativeLayout rlAutoCropRoot) {
        this.rootView = rootView;
        this.ivCloseVideoAdsProcess = ivCloseVideoAdsProcess;
        this.loadingView = loadingView;
        this.rlAutoCropRoot = rlAutoCropRoot;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdWaitingDailogBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and false, the root gets no parent layout parameters and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdWaitingDailogBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Never attaches here, so bind always receives the root view itself. The parent only
        // supplies layout parameters.
        View root = inflater.inflate(R.layout.ad_waiting_dailog, parent, false);
        // attachToParent true needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdWaitingDailogBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its id.
        int id;
        // id is set before each lookup, so after a break it still names the view that was not
        // found.
        missingId: {
            id = R.id.ivCloseVideoAdsProcess;
            ImageView ivCloseVideoAdsProcess = ViewBindings.findChildViewById(rootView, id);
            if (ivCloseVideoAdsProcess == null) {
                break missingId;
            }

            id = R.id.loadingView;
            LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            // This view is not looked up by id, because the lookups only search below rootView.
            // The root is used directly instead. The cast throws ClassCastException if the root is
            // not a RelativeLayout.
            RelativeLayout rlAutoCropRoot = (RelativeLayout) rootView;

            return new AdWaitingDailogBinding((RelativeLayout) rootView, ivCloseVideoAdsProcess,
                    loadingView, rlAutoCropRoot);
        }
        // Example: if loadingView is absent, id is R.id.loadingView and the message ends in
        // id/loadingView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
