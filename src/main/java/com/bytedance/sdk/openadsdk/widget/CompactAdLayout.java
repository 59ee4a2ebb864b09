/*
 * Builds a two-part ad card inside this frame: a vertical column whose upper area stacks the
 * image, an overlay and the logo, and whose lower area stacks the icon, title, description and
 * action views. Each of the inherited view fields is filled from the matching create method of the
 * base class and tagged with a fixed ViewIds id. Only the title factory is overridden here, and it
 * only makes the title text white.
 */
package com.bytedance.sdk.openadsdk.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bytedance.sdk.openadsdk.core.ui.AdFrameLayout;
import com.bytedance.sdk.openadsdk.core.ui.AdLinearLayout;
import com.bytedance.sdk.openadsdk.core.ui.AdTextView;
import com.bytedance.sdk.openadsdk.core.widget.PAGLogoView;
import com.bytedance.sdk.openadsdk.utils.DimensionUtils;
import com.bytedance.sdk.openadsdk.utils.ViewIds;

public class CompactAdLayout extends BaseAdLayout {

    public CompactAdLayout(Context context) {
        this(context, null);
    }

    public CompactAdLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CompactAdLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initViews(Context context) {
        // The root column fills this frame, and its two children get zero height so that the
        // weights alone share out all of the column's height.
        AdLinearLayout linearLayout = new AdLinearLayout(context);
        linearLayout.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        addView(linearLayout);

        AdFrameLayout imgLayout = new AdFrameLayout(context);
        LinearLayout.LayoutParams imgLayoutParam = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, 0);
        // Zero height plus weight splits the column 337:263 between the image area and the content
        // area, so a 600px-tall card gives the image 337px and the content 263px.
        imgLayoutParam.weight = 337;
        imgLayout.setLayoutParams(imgLayoutParam);
        linearLayout.addView(imgLayout);

        imageView = createImageView(context);
        imageView.setId(ViewIds.IMAGE_VIEW);
        FrameLayout.LayoutParams imageParam = new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(imageParam);
        imgLayout.addView(imageView);

        overlayView = createOverlayView(context);
        overlayView.setId(ViewIds.OVERLAY_VIEW);
        FrameLayout.LayoutParams overlayViewParam = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        overlayView.setLayoutParams(overlayViewParam);
        // The overlay is added after the image, so the frame draws it on top of the image, and the
        // logo added next draws on top of both.
        imgLayout.addView(overlayView);

        PAGLogoView logoText = createLogoView(context);
        FrameLayout.LayoutParams logoTextParam = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Only vertical gravity is set, so the logo sits in the bottom-left corner of the image
        // area, inset 10dp from the left and bottom edges.
        logoTextParam.gravity = Gravity.BOTTOM;
        int padding10 = DimensionUtils.dpToPx(context, 10);
        logoTextParam.leftMargin = padding10;
        logoTextParam.topMargin = padding10;
        logoTextParam.bottomMargin = padding10;
        logoText.setLayoutParams(logoTextParam);
        imgLayout.addView(logoText);

        AdLinearLayout contentLayout = new AdLinearLayout(context);
        LinearLayout.LayoutParams contentLayoutParam = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0);
        contentLayoutParam.weight = 263;
        contentLayout.setLayoutParams(contentLayoutParam);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        // Bottom gravity packs the content children against the lower edge, so any spare height
        // collects above the icon.
        contentLayout.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);

        int padding16 = DimensionUtils.dpToPx(context, 16);
        contentLayout.setPadding(padding16, padding16, padding16, padding16);
        linearLayout.addView(contentLayout);

        iconView = createIconView(context);
        iconView.setId(ViewIds.ICON_VIEW);
        // The icon is a fixed 45dp square, converted to pixels for the current display density.
        int sizeIcon = DimensionUtils.dpToPx(context, 45);
        LinearLayout.LayoutParams iconParam = new LinearLayout.LayoutParams(sizeIcon, sizeIcon);
        iconView.setLayoutParams(iconParam);
        contentLayout.addView(iconView);

        titleView = createTitleView(context);
        titleView.setId(ViewIds.TITLE_VIEW);
        LinearLayout.LayoutParams titleParam = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParam.topMargin = DimensionUtils.dpToPx(context, 4);
        titleView.setLayoutParams(titleParam);
        contentLayout.addView(titleView);

        descriptionView = createDescriptionView(context);
        descriptionView.setId(ViewIds.DESCRIPTION_VIEW);
        LinearLayout.LayoutParams descriptionParam = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        descriptionParam.topMargin = padding10;
        // With the action view's 16dp top margin this leaves 41dp between the description and the
        // button, because LinearLayout adds neighbouring margins instead of overlapping them.
        descriptionParam.bottomMargin = DimensionUtils.dpToPx(context, 25);
        descriptionView.setLayoutParams(descriptionParam);
        contentLayout.addView(descriptionView);

        actionView = createActionView(context);
        actionView.setId(ViewIds.ACTION_VIEW);
        // The action view spans the full width inside the 16dp side padding, at a fixed 32dp
        // height.
        LinearLayout.LayoutParams actionViewParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimensionUtils.dpToPx(context, 32));
        actionViewParam.topMargin = padding16;
        actionView.setLayoutParams(actionViewParam);
        contentLayout.addView(actionView);
    }

    @Override
    protected AdTextView createTitleView(Context context) {
        // The base styling is applied first, so the white set afterward overrides any text color
        // the base chose.
        AdTextView adTextView = super.createTitleView(context);
        adTextView.setTextColor(Color.WHITE);
        return adTextView;
    }
}
