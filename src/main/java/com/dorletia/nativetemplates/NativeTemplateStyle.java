/*
 * Holds optional styling for a native ad template: typeface, text size, text color and background
 * for the call-to-action, primary and tertiary texts, plus one main background. Values are only
 * read through the getters, and the nested Builder creates the instance that build() returns.
 */
package com.dorletia.nativetemplates;

import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;

/**
 * The look a TemplateView applies over its layout. A value left unset (null, or 0 for colors and sizes) keeps
 * what the layout gives.
 */
public class NativeTemplateStyle {
    private Typeface callToActionTextTypeface;
    /**
     * A size of 0 means unset, so no zero-sized text can be asked for.
     */
    private float callToActionTextSize;
    /**
     * An ARGB int; because 0 means unset, fully transparent black also reads as unset.
     */
    private int callToActionTypefaceColor;
    private ColorDrawable callToActionBackgroundColor;
    private Typeface primaryTextTypeface;
    private float primaryTextSize;
    private int primaryTextTypefaceColor;
    private ColorDrawable primaryTextBackgroundColor;
    private Typeface tertiaryTextTypeface;
    private float tertiaryTextSize;
    private int tertiaryTextTypefaceColor;
    private ColorDrawable tertiaryTextBackgroundColor;
    private ColorDrawable mainBackgroundColor;

    public Typeface getCallToActionTextTypeface() { return callToActionTextTypeface; }

    public float getCallToActionTextSize() { return callToActionTextSize; }

    public int getCallToActionTypefaceColor() { return callToActionTypefaceColor; }

    public ColorDrawable getCallToActionBackgroundColor() { return callToActionBackgroundColor; }

    public Typeface getPrimaryTextTypeface() { return primaryTextTypeface; }

    public float getPrimaryTextSize() { return primaryTextSize; }

    public int getPrimaryTextTypefaceColor() { return primaryTextTypefaceColor; }

    public ColorDrawable getPrimaryTextBackgroundColor() { return primaryTextBackgroundColor; }

    public Typeface getTertiaryTextTypeface() { return tertiaryTextTypeface; }

    public float getTertiaryTextSize() { return tertiaryTextSize; }

    public int getTertiaryTextTypefaceColor() { return tertiaryTextTypefaceColor; }

    public ColorDrawable getTertiaryTextBackgroundColor() { return tertiaryTextBackgroundColor; }

    public ColorDrawable getMainBackgroundColor() { return mainBackgroundColor; }

    public static class Builder {
        /**
         * The builder creates the style once, so each build() call returns that same object.
         */
        private final NativeTemplateStyle styles = new NativeTemplateStyle();

        /**
         * Nothing here assigns a field, so the built style has null typefaces and drawables and 0
         * sizes and colors, and the layout's look stays.
         */
        public NativeTemplateStyle build() {
            return styles;
        }
    }
}
