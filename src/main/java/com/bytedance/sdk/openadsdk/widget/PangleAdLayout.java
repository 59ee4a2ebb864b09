/*
 * Builds a two-part ad card: a vertical column whose upper two thirds hold the image, an overlay
 * and the logo, and whose lower third holds a 40dp info row plus an action view. Inside the info
 * row, the title and description are placed beside the icon by RelativeLayout rules that refer to
 * the icon's and title's ids. Those ids must therefore be set before the rules are built. The
 * title and description factories are overridden to give white text, and the title also gets a
 * 13sp size and the text "Pangle".
 */
package com.bytedance.sdk.openadsdk.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.core.ui.AdFrameLayout;
import com.bytedance.sdk.openadsdk.core.ui.AdHorizontalLayout;
import com.bytedance.sdk.openadsdk.core.ui.AdLinearLayout;
import com.bytedance.sdk.openadsdk.core.ui.AdTextView;
import com.bytedance.sdk.openadsdk.core.widget.PAGLogoView;
import com.bytedance.sdk.openadsdk.utils.DimensionUtils;
import com.bytedance.sdk.openadsdk.utils.ViewIds;

public class PangleAdLayout extends BaseAdLayout {

    public PangleAdLayout(Context context) {
        this(context,null);
    }

    public PangleAdLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PangleAdLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initViews(Context context) {
        AdLinearLayout linearLayout = new AdLinearLayout(context);
        linearLayout.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        addView(linearLayout);

        AdFrameLayout imgLayout = new AdFrameLayout(context);
        LinearLayout.LayoutParams imgLayoutParam = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0);
        // Weights 2 and 1 with zero heights split the column into thirds, so a 900px card gives
        // the image area 600px and the content area 300px.
        imgLayoutParam.weight = 2;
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
        // The overlay is added after the image, so it draws above it, and the logo added next
        // draws above both.
        imgLayout.addView(overlayView);

        PAGLogoView logoText = createLogoView(context);
        FrameLayout.LayoutParams logoTextParam = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Only vertical gravity is set, so the logo sits bottom-left, inset 10dp from the left and
        // bottom edges.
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
        contentLayoutParam.weight = 1;
        contentLayout.setLayoutParams(contentLayoutParam);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        // Content children are packed against the bottom edge and centered horizontally inside the
        // 16dp padding.
        contentLayout.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);

        int padding16 = DimensionUtils.dpToPx(context, 16);
        contentLayout.setPadding(padding16, padding16, padding16, padding16);
        linearLayout.addView(contentLayout);

        AdHorizontalLayout horizontalLayout = new AdHorizontalLayout(context);
        horizontalLayout.setId(ViewIds.INFO_LAYOUT);
        LinearLayout.LayoutParams horizontalLayoutParam = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, DimensionUtils.dpToPx(context, 40));
        horizontalLayout.setLayoutParams(horizontalLayoutParam);
        horizontalLayout.setGravity(Gravity.CENTER);
        contentLayout.addView(horizontalLayout);

        iconView = createIconView(context);
        // The id has to be assigned here, before the title and description rules below read it
        // through getId.
        iconView.setId(ViewIds.ICON_VIEW);
        int sizeIcon = DimensionUtils.dpToPx(context, 35);
        RelativeLayout.LayoutParams iconParam = new RelativeLayout.LayoutParams(sizeIcon, sizeIcon);
        // Both the start and the left rule are added: platforms that support start/end rules use
        // the start rule, and platforms without them fall back to the left rule.
        iconParam.addRule(RelativeLayout.ALIGN_PARENT_START);
        iconParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        // Centering a 35dp icon vertically in the 40dp row leaves 2.5dp above and below it.
        iconParam.addRule(RelativeLayout.CENTER_VERTICAL);
        iconView.setLayoutParams(iconParam);
        horizontalLayout.addView(iconView);

        titleView = createTitleView(context);
        titleView.setId(ViewIds.TITLE_VIEW);
        // The title height is padding10 * 2, which is 20dp, reusing the already converted 10dp
        // pixel value.
        RelativeLayout.LayoutParams titleParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, padding10 * 2);
        int padding6 = DimensionUtils.dpToPx(context, 6);
        titleParam.leftMargin = padding6;
        // leftMargin and marginStart carry the same 6dp gap, so the gap holds under both
        // left/right and start/end resolution.
        titleParam.setMarginStart(padding6);
        titleParam.addRule(RelativeLayout.RIGHT_OF, iconView.getId());
        titleParam.addRule(RelativeLayout.END_OF, iconView.getId());
        titleView.setLayoutParams(titleParam);
        horizontalLayout.addView(titleView);

        descriptionView = createDescriptionView(context);
        descriptionView.setId(ViewIds.DESCRIPTION_VIEW);
        RelativeLayout.LayoutParams descriptionParam = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, DimensionUtils.dpToPx(context, 20));
        // The description's top is pinned under the title and its bottom edge to the icon's bottom
        // edge, so both text lines sit beside the icon.
        descriptionParam.addRule(RelativeLayout.BELOW, titleView.getId());
        descriptionParam.addRule(RelativeLayout.ALIGN_BOTTOM, iconView.getId());
        descriptionParam.addRule(RelativeLayout.END_OF, iconView.getId());
        descriptionParam.addRule(RelativeLayout.RIGHT_OF, iconView.getId());
        descriptionParam.leftMargin = padding6;
        descriptionParam.setMarginStart(padding6);
        descriptionView.setLayoutParams(descriptionParam);
        horizontalLayout.addView(descriptionView);

        actionView = createActionView(context);
        actionView.setId(ViewIds.ACTION_VIEW);
        // The action view is full width at a fixed 22dp height, placed 16dp below the info row.
        LinearLayout.LayoutParams actionViewParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimensionUtils.dpToPx(context, 22));
        actionViewParam.topMargin = padding16;
        actionView.setLayoutParams(actionViewParam);
        contentLayout.addView(actionView);
    }

    @Override
    protected AdTextView createTitleView(Context context) {
        // super runs first, so the white color, 13sp size and text set afterward override the base
        // styling.
        AdTextView adTextView = super.createTitleView(context);
        adTextView.setTextColor(Color.WHITE);
        // COMPLEX_UNIT_SP makes the 13 scale with the user's font-size setting.
        adTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        adTextView.setText("Pangle");
        return adTextView;
    }
    @Override
    protected AdTextView createDescriptionView(Context context) {
        AdTextView descriptionView = super.createDescriptionView(context);
        // Base styling is applied first and then overridden with white, matching the title.
        descriptionView.setTextColor(Color.WHITE);
        return descriptionView;
    }
}
