/*
 * Shows a bottom-sheet waiting dialog that cannot be cancelled, runs a loading animation, and is
 * stretched to the measured height of its root layout once shown. The close icon keeps its
 * layout-defined visibility until showCloseButton stores a type code and reveals it. Tapping
 * the icon then notifies the preview or icon activity matching that code, cast from the attached
 * context, and dismisses the sheet. showCloseButton depends on ivClose, which onViewCreated
 * assigns, so it must be called after the view exists and before any tap.
 */
package com.dorletia;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ads.qtonz.R;
import com.veldarix.voicescreenlock.activity.FakeIconActivity;
import com.veldarix.voicescreenlock.activity.ThemePreviewActivity;
import com.veldarix.voicescreenlock.activity.WallpaperPreviewActivity;
import com.github.loadingview.LoadingView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class AdsWaitingDailog extends BottomSheetDialogFragment {
    View root_view;
    Context mContext;
    ImageView ivClose;
    String flag;
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for the close handler, which casts it to the activity chosen by flag, so the
        // fragment must be attached to that activity type.
        this.mContext=context;
    }

    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // setStyle only takes effect before the dialog is created, which happens after onCreate,
        // so setting it here applies the bottomDialog theme.
        setStyle(STYLE_NORMAL, com.veldarix.voicescreenlock.R.style.bottomDialog);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Back presses and outside touches cannot dismiss the sheet, so the close icon or a
        // caller's dismiss are the only ways to close it.
        setCancelable(false);
        root_view = view.findViewById(com.veldarix.voicescreenlock.R.id.rl_auto_crop_root);
        LoadingView loadingView = view.findViewById(com.veldarix.voicescreenlock.R.id.loadingView);
        ivClose=view.findViewById(com.veldarix.voicescreenlock.R.id.ivCloseVideoAdsProcess);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Codes "1", "2" and "3" each select an activity to notify; any other code skips
                // the notification but still dismisses.
                if(flag.equalsIgnoreCase("1")){
                    ((WallpaperPreviewActivity) (mContext)).closeDialogRewaredWaitingDialog();
                }
                else if(flag.equalsIgnoreCase("2")){
                    ((ThemePreviewActivity) (mContext)).closeDialogRewaredWaitingDialog();
                }
                else if(flag.equalsIgnoreCase("3")){
                    ((FakeIconActivity) (mContext)).closeDialogRewaredWaitingDialog();
                }
                dismiss();
            }
        });
        loadingView.start();
        // The resize waits for the show event because root_view has a meaningful measured height
        // only after a layout pass.
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {

                BottomSheetDialog d = (BottomSheetDialog) dialog;
                //Do this to make it full screen
                setupFullHeight(d);

            }
        });
    }
    /**
     * Sets the sheet container to the content's measured height and forces the expanded state, so
     * the sheet opens fully instead of partly.
     */
    private void setupFullHeight(BottomSheetDialog bottomSheetDialog) {
        FrameLayout bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);

        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();

        if (layoutParams != null) {
            layoutParams.height =  root_view.getMeasuredHeight();
        }

        bottomSheet.setLayoutParams(layoutParams);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
    public void showCloseButton(String type){
        this.flag=type;
        ivClose.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(com.veldarix.voicescreenlock.R.layout.ad_waiting_dailog,container,false);
    }

}
