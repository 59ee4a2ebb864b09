/*
 * Wraps a non-cancelable AlertDialog that shows a download progress view from an inflated layout.
 * createDownloadProgressDialogView must run first: it builds the dialog and the view binding.
 * Until it succeeds, showDialog and dismissDialog do nothing, and showDownloadProgress would
 * dereference a null binding. An exception during creation is only logged, which leaves the dialog
 * null.
 */
package com.veldarix.voicescreenlock.twitter.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.veldarix.voicescreenlock.R;
import com.veldarix.voicescreenlock.databinding.CustomDownloadPrgressDialogBinding;

public class DownloadProgressDialogView {
    private final Context context;

    private CustomDownloadPrgressDialogBinding binding;

    private Dialog dialog;

    public DownloadProgressDialogView(Context mContext) {
        context = mContext;
    }

    /**
     * Cannot be cancelled by Back or by an outside tap, so it closes only through dismissDialog.
     * The transparent window background leaves only the layout's own drawing visible.
     */
    public void createDownloadProgressDialogView() {
        try {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
            View dialogView = LayoutInflater.from(context).inflate(R.layout.custom_download_prgress_dialog, null);
            alertDialogBuilder.setView(dialogView);

            binding = CustomDownloadPrgressDialogBinding.bind(dialogView);
            dialog = alertDialogBuilder.create();
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismissDialog() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    /**
     * Each fresh show resets progress to 1, so a reused dialog does not start at the previous
     * value.
     */
    public void showDialog() {
        if (dialog != null) {
            if (!dialog.isShowing()) {
                dialog.show();

                binding.downloadProgress.setProgress(1);
            }
        }
    }

    /**
     * Sets the numeric progress and also passes the same number as a string to setDonut_progress.
     */
    public void showDownloadProgress(int progress) {
        binding.downloadProgress.setProgress(progress);

        binding.downloadProgress.setDonut_progress(String.valueOf(progress));
    }

}
