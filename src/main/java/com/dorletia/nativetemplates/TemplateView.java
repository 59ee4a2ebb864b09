/*
 * A FrameLayout wrapper that renders a Google Mobile Ads NativeAd into an inflated template
 * layout. Constructors that get attributes inflate the layout chosen by the view's TemplateView
 * styleable, with the medium template as the default. onFinishInflate then binds the child views
 * by id. setNativeAd fills in headline, body, call-to-action and icon, registers those views with
 * the NativeAdView and hands it the ad. setStyles stores a NativeTemplateStyle and applies each
 * value it provides, leaving unset values at the layout's defaults.
 */
package com.dorletia.nativetemplates;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.veldarix.voicescreenlock.R;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public class TemplateView extends FrameLayout {

    private NativeAd nativeAd;
    private TextView bodyTextView;
    private Button ctaButton;
    private TextView primaryTextView;
    private LinearLayout backgroundLayout;
    private ImageView iconView;
    private NativeAdView nativeAdView;
    private NativeTemplateStyle styles;
    /**
     * The inflated template resource, kept so getTemplateTypeName can report which template is in
     * use.
     */
    private int layoutId;

    /**
     * Requires styles to be set and, when a main background is given, backgroundLayout to exist.
     * Null drawables and typefaces, sizes of zero or less, and colors of zero, are skipped. The
     * "secondary" values are read from the tertiary getters and applied to the body text.
     */
    private void applyStyles() {
        ColorDrawable mainBackground = styles.getMainBackgroundColor();
        if (mainBackground != null) {
            backgroundLayout.setBackground(mainBackground);
            if (primaryTextView != null) {
                primaryTextView.setBackground(mainBackground);
            }
            if (bodyTextView != null) {
                bodyTextView.setBackground(mainBackground);
            }
        }

        Typeface primary = styles.getPrimaryTextTypeface();
        if (primary != null && primaryTextView != null) {
            primaryTextView.setTypeface(primary);
        }

        Typeface secondary = styles.getTertiaryTextTypeface();
        if (secondary != null && bodyTextView != null) {
            bodyTextView.setTypeface(secondary);
        }

        Typeface ctaTypeface = styles.getCallToActionTextTypeface();
        if (ctaTypeface != null && ctaButton != null) {
            ctaButton.setTypeface(ctaTypeface);
        }

        int primaryTypefaceColor = styles.getPrimaryTextTypefaceColor();
        // Only non-zero values are applied; zero leaves the layout's
        // own text color in place.
        if (primaryTypefaceColor != 0 && primaryTextView != null) {
            primaryTextView.setTextColor(primaryTypefaceColor);
        }

        int secondaryTypefaceColor = styles.getTertiaryTextTypefaceColor();
        if (secondaryTypefaceColor != 0 && bodyTextView != null) {
            bodyTextView.setTextColor(secondaryTypefaceColor);
        }

        int ctaTypefaceColor = styles.getCallToActionTypefaceColor();
        if (ctaTypefaceColor != 0 && ctaButton != null) {
            ctaButton.setTextColor(ctaTypefaceColor);
        }

        float ctaTextSize = styles.getCallToActionTextSize();
        if (ctaTextSize > 0 && ctaButton != null) {
            ctaButton.setTextSize(ctaTextSize);
        }

        float primaryTextSize = styles.getPrimaryTextSize();
        if (primaryTextSize > 0 && primaryTextView != null) {
            primaryTextView.setTextSize(primaryTextSize);
        }

        float secondaryTextSize = styles.getTertiaryTextSize();
        if (secondaryTextSize > 0 && bodyTextView != null) {
            bodyTextView.setTextSize(secondaryTextSize);
        }

        ColorDrawable ctaBackground = styles.getCallToActionBackgroundColor();
        if (ctaBackground != null && ctaButton != null) {
            ctaButton.setBackground(ctaBackground);
        }

        // Runs after the main background has been applied, so a primary-text background set here
        // replaces the main background on the headline; the same holds for the body background
        // below.
        ColorDrawable primaryBackground = styles.getPrimaryTextBackgroundColor();
        if (primaryBackground != null && primaryTextView != null) {
            primaryTextView.setBackground(primaryBackground);
        }

        ColorDrawable secondaryBackground = styles.getTertiaryTextBackgroundColor();
        if (secondaryBackground != null && bodyTextView != null) {
            bodyTextView.setBackground(secondaryBackground);
        }

        // Redraws and re-measures because text sizes and typefaces can change the view's size.
        invalidate();
        requestLayout();
    }

    /**
     * Reads attribute index 0 of the styleable, falling back to the medium template. The
     * TypedArray is recycled in finally even if the read throws, and the layout is inflated
     * directly into this FrameLayout.
     */
    private void inflateLayout(Context context, AttributeSet attributeSet) {
        TypedArray attributes = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.TemplateView, 0, 0);
        try {
            layoutId = attributes.getResourceId(0, R.layout.ad_gnt_medium_template_view);
        } finally {
            attributes.recycle();
        }

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(layoutId, this);
    }

    /**
     * Binds children by id once inflation is complete; setNativeAd and setStyles depend on these
     * fields, so they must run after this point. The icon id comes from the sg.bigo.ads R class.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        this.nativeAdView = this.findViewById(R.id.native_ad_view);
        this.primaryTextView = this.findViewById(R.id.primary);
        this.bodyTextView = this.findViewById(R.id.body);
        this.ctaButton = this.findViewById(R.id.cta);
        this.iconView = this.findViewById(R.id.icon);
        this.backgroundLayout = this.findViewById(R.id.background);
    }

    /**
     * Every view is registered and filled in before nativeAdView.setNativeAd, so the ad is bound
     * to complete views. The icon is hidden when the ad has none, and the body is used only when
     * the template has a body view.
     */
    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
        String store = nativeAd.getHeadline();
        String body = nativeAd.getBody();
        String cta = nativeAd.getCallToAction();
        NativeAd.Image icon = nativeAd.getIcon();
        nativeAdView.setCallToActionView(ctaButton);
        nativeAdView.setHeadlineView(primaryTextView);
        nativeAdView.setIconView(iconView);

        primaryTextView.setText(store);
        ctaButton.setText(cta);

        if (icon != null) {
            Log.e("Templteview", "icon == > not null ");
            iconView.setVisibility(VISIBLE);
            iconView.setImageDrawable(icon.getDrawable());
        } else {
            Log.e("Templteview", "icon == >  null ");
            iconView.setVisibility(GONE);
        }
        if (bodyTextView != null) {
            bodyTextView.setText(body);
            nativeAdView.setBodyView(bodyTextView);
        }

        nativeAdView.setNativeAd(nativeAd);
    }

    public void setStyles(NativeTemplateStyle styles) {
        this.styles = styles;
        applyStyles();
    }

    /**
     * Inflates no layout, so child views exist only if added some other way before onFinishInflate
     * runs.
     */
    public TemplateView(Context context) {
        super(context);
    }

    public TemplateView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context, attrs);
    }

    public TemplateView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout(context, attrs);
    }

    public TemplateView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflateLayout(context, attrs);
    }

    /**
     * Calls destroy on the ad last passed to setNativeAd, so it needs setNativeAd to have run
     * first.
     */
    public void destroyNativeAd() {
        this.nativeAd.destroy();
    }

    public NativeAdView getNativeAdView() {
        return this.nativeAdView;
    }

    /**
     * Maps the inflated layout to a name: the medium template gives "medium_template", the small
     * one "small_template", and any other layout an empty string.
     */
    public String getTemplateTypeName() {
        if (this.layoutId == R.layout.ad_gnt_medium_template_view) {
            return "medium_template";
        } else {
            return this.layoutId == R.layout.ad_gnt_small_template_view ? "small_template" : "";
        }
    }
}
