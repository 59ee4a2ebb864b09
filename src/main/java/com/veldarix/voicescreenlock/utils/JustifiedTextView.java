/*
 * Draws the widget's text itself, stretching each wrapped line except the last and any line ending
 * in a newline to the full view width by adding equal space between characters. onDraw walks the
 * Layout's lines, sets the shared fields viewWidth and baselineY, and sends each line either to
 * drawJustifiedLine or to a plain drawText at x 0. drawJustifiedLine reads those fields, so it
 * only makes sense during onDraw. The inherited onDraw is not called.
 */
package com.veldarix.voicescreenlock.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class JustifiedTextView extends AppCompatTextView {

    public static final String TWO_CHINESE_BLANK = "  ";
    /**
     * 自定义View的宽度
     */
    private int viewWidth;

    /**
     * 当前绘制文案的底部baseline的Y坐标
     */
    private int baselineY;

    public JustifiedTextView(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * 绘制一行文案里中的所有文字
     *
     * @param canvas    画布
     * @param lineStart 该行在整个文案中的起始偏移
     * @param lineText  该行文案
     * @param lineWidth 该行文案的宽度
     */
    private void drawJustifiedLine(final Canvas canvas, final int lineStart, final String lineText, final float lineWidth) {
        float drawX = 0;
        String leadingStr = lineText;

        // 绘制前缀的两个空格，并跳过行首的两个字符
        if (hasLeadingBlanks(lineStart, leadingStr)) {
            canvas.drawText(TWO_CHINESE_BLANK, drawX, baselineY, getPaint());
            leadingStr = leadingStr.substring(2);
            drawX += Layout.getDesiredWidth(TWO_CHINESE_BLANK, getPaint());
        }

        // 字符之间的间隙个数
        final int gap = leadingStr.length() - 1;

        // 行首有两个全角空格时，先整体绘制，剩余字符从第三个开始绘制
        int startIndex = 2;
        // Two leading ideographic spaces are drawn together at their natural width and the loop
        // starts at index 2; otherwise startIndex becomes 0 and every character is spread.
        if (leadingStr.length() > 2
                && leadingStr.charAt(0) == '　'
                && leadingStr.charAt(1) == '　'
        ) {
            final String blankChar = leadingStr.substring(0, 2);
            final float blankWidth = Layout.getDesiredWidth(blankChar, getPaint());
            canvas.drawText(blankChar, drawX, baselineY, getPaint());
            drawX += blankWidth;
        } else {
            startIndex = 0;
        }

        // 平分剩余的宽度
        final float d = viewWidth - lineWidth;
        // The leftover width is viewWidth minus the line's natural width, split over length minus
        // one gaps of the text left after any ASCII-space prefix; for example viewWidth 300,
        // lineWidth 280 and five remaining characters give 20 / 4 = 5 extra pixels after each
        // character.
        final float gap_width = d / (gap);

        // 绘制剩余的文案
        String targetStr;
        for (int i = startIndex; i < leadingStr.length(); i++) {
            targetStr = String.valueOf(leadingStr.charAt(i));
            // 单个汉字或字符的截取和对齐
            final float cw = Layout.getDesiredWidth(targetStr, getPaint());
            canvas.drawText(targetStr, drawX, baselineY, getPaint());
            drawX += gap_width + cw;
        }
    }

    /**
     * True only when the line is longer than three characters and its first two characters are
     * ASCII spaces; lineStart does not affect the result.
     */
    private boolean hasLeadingBlanks(final int lineStart, final String lineText) {
        return lineText.length() > 3
                // 第一个字是空格
                && lineText.charAt(0) == ' '
                // 第二个字是空格
                && lineText.charAt(1) == ' ';
    }

    /**
     * 不是空文案 并且 不以换行结尾 才绘制成两端对齐的
     *
     * @param lineText 真实的文案
     */
    private boolean isJustifiable(final String lineText) {
        return lineText != null
                && lineText.length() != 0
                && lineText.charAt(lineText.length() - 1) != '\n';
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        // 画字
        final TextPaint textPaint = getPaint();
        textPaint.setColor(getCurrentTextColor());
        textPaint.drawableState = getDrawableState();
        // 整个 TextView 的宽度
        viewWidth = getMeasuredWidth();
        final String text = getText().toString();
        // The first baseline sits one text size below the top edge, and each later line adds
        // lineHeight.
        baselineY = 0;
        baselineY += getTextSize();
        final Layout layout = getLayout();
        if (layout == null) {
            return;
        }

        final Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Line height is the ceiling of descent minus ascent, scaled by the layout's spacing
        // multiplier plus its spacing add, then truncated; for example ascent -28.3 and descent
        // 7.4 give 36, times 1.0 plus 0 = 36.
        int lineHeight = (int) ((int) Math.ceil(metrics.descent - metrics.ascent) * layout.getSpacingMultiplier()
                + layout.getSpacingAdd());
        for (int i = 0; i < layout.getLineCount(); i++) {
            final int lineStart = layout.getLineStart(i);
            String lineText;
            // 表示该行的末尾偏移位置
            final int lineEnd = layout.getLineEnd(i);
            final float lineWidth = Layout.getDesiredWidth(text, lineStart, lineEnd, getPaint());
            lineText = text.substring(lineStart, lineEnd);
            // The last line is always drawn unstretched, even when it does not end in a newline.
            if (isJustifiable(lineText) && i < layout.getLineCount() - 1) {
                // 非最后一行且不是段落结尾，两端对齐绘制
                drawJustifiedLine(canvas, lineStart, lineText, lineWidth);
            } else {
                // 最后一行或段落结尾，直接绘制
                canvas.drawText(lineText, 0, baselineY, textPaint);
            }
            baselineY += lineHeight;
        }
    }

    @Override
    protected void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

}
