/*
 * Text view that draws a filled rectangle under each line of text and reserves room for it. The
 * setLineSpacing override adds the underline offset and thickness to every line's extra spacing,
 * and onMeasure adds the same amount to the height. onDraw draws the underlines before the text,
 * placing them either below the baseline or below the line bounds depending on linePosition.
 * Setters that change the offset or thickness reapply the line spacing so the layout always
 * carries the current room.
 */
package com.taltatro.bonmink2.utils.customview;

import com.taltatro.bonmink2.R;

import kotlin.NoWhenBranchMatchedException;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;


public final class UnderlinedTextView extends androidx.appcompat.widget.AppCompatTextView {
    /**
     * 0 places the underline relative to the baseline and 1 relative to the bottom of the line
     * bounds; onDraw throws for any other value.
     */
    public int linePosition;
    /**
     * Extra spacing requested by the caller, kept apart from the underline room that
     * setLineSpacing adds on top.
     */
    public float lineSpacingExtra;
    public float lineTopOffset;
    public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Rect textBounds = new Rect();

    public UnderlinedTextView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.linePaint.setStyle(Paint.Style.FILL);
        // Read before the attribute setters run, because each of them calls setLineSpacing with
        // this stored value.
        this.lineSpacingExtra = getLineSpacingExtra();
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.UnderlinedTextView, 0, 0);
        setLineColor(attributes.getColor(R.styleable.UnderlinedTextView_underlineColor, getCurrentTextColor()));
        setLineTopOffset(attributes.getDimension(R.styleable.UnderlinedTextView_underlineTopOffset, 0.0f));
        // Default thickness is 1 dp in pixels, for example 2 px at density 2.
        setLineHeight(attributes.getDimension(R.styleable.UnderlinedTextView_underlineHeight, 1 * density));
        this.linePosition = attributes.getInt(R.styleable.UnderlinedTextView_underlineAt, 0);
        attributes.recycle();
    }

    private final float getExtraSpace() {
        return this.lineTopOffset + getLineThickness();
    }

    public final int getLineColor() {
        return this.linePaint.getColor();
    }

    /**
     * The thickness is kept as the paint's stroke width even though the underline is drawn as a
     * filled rectangle of that height.
     */
    public final float getLineThickness() {
        return this.linePaint.getStrokeWidth();
    }

    public final int getLinePosition() {
        return this.linePosition;
    }

    public final float getLineTopOffset() {
        return this.lineTopOffset;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if (canvas != null) {
            CharSequence text = getText();
            if (!(text == null || text.length() == 0)) {
                int lineCount = getLineCount();
                Layout layout = getLayout();
                float lineSpacingExtra = getLineSpacingExtra();
                // Despite its name this is the multiplier times the extra spacing; with the
                // multiplier at 1.0, as the setLineSpacing override passes, it equals the full
                // spacing, underline room included.
                float lineSpacingMultiplier = getLineSpacingMultiplier() * lineSpacingExtra;
                for (int line = 0; line < lineCount; line++) {
                    // Fills textBounds with the line's bounds and returns its baseline.
                    int baseline = getLineBounds(line, this.textBounds);
                    boolean isLastLine = line == lineCount - 1;
                    // Every line but the last ends with the wrapping character, which is not underlined
                    boolean adjustLineLength = !isLastLine;
                    int lineStart = layout.getLineStart(line);
                    int lineEnd = layout.getLineEnd(line) - (adjustLineLength ? 1 : 0);
                    float lineStartX = layout.getPrimaryHorizontal(lineStart);
                    float lineEndX = layout.getPrimaryHorizontal(lineEnd);
                    int position = this.linePosition;
                    if (position != 0) {
                        if (position == 1) {
                            // For every line but the last, the spacing is subtracted from the
                            // bottom of the bounds before the offset is added.
                            float y1 = (this.textBounds.bottom + this.lineTopOffset) - (isLastLine ? 0.0f : lineSpacingMultiplier);
                            canvas.drawRect(lineStartX, y1, lineEndX, y1 + getLineThickness(), this.linePaint);
                        } else {
                            throw new NoWhenBranchMatchedException();
                        }
                    } else {
                        // Position 0: the underline starts the offset below the baseline.
                        float top = baseline + this.lineTopOffset;
                        canvas.drawRect(lineStartX, top, lineEndX, top + getLineThickness(), this.linePaint);
                    }
                }
            }
        }
        // Called after the underlines so the text is drawn over them.
        super.onDraw(canvas);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Adds the underline room, rounded to the nearest pixel, to the measured height: an offset
        // of 3 and thickness of 2 add 5 px.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight() + ((int) (this.lineTopOffset + getLineThickness() + 0.5f)));
    }

    public final void setLineColor(int color) {
        if (this.linePaint.getColor() != color) {
            this.linePaint.setColor(color);
            invalidate();
        }
    }

    public final void setLineHeight(float lineThickness) {
        boolean unchanged = this.linePaint.getStrokeWidth() == lineThickness;
        if (unchanged) {
            return;
        }
        this.linePaint.setStrokeWidth(lineThickness);
        // Reapplies the spacing so the reserved room grows or shrinks with the new thickness.
        setLineSpacing(this.lineSpacingExtra, 1.0f);
    }

    public final void setLinePosition(int position) {
        // Does not invalidate; the new position shows on the next redraw, and only 0 and 1 are
        // drawable.
        this.linePosition = position;
    }

    // Reserves room for the underline on top of the requested extra spacing
    @Override
    public final void setLineSpacing(float add, float mult) {
        this.lineSpacingExtra = add;
        // The multiplier argument is dropped and 1.0 is always used; with an offset of 4, a
        // thickness of 2 and add of 0 the superclass gets 6.
        super.setLineSpacing(this.lineTopOffset + getLineThickness() + add, 1.0f);
    }

    public final void setLineTopOffset(float value) {
        if (this.lineTopOffset == value) {
            return;
        }
        this.lineTopOffset = value;
        // Reapplies the spacing so the reserved room includes the new offset.
        setLineSpacing(this.lineSpacingExtra, 1.0f);
    }
}
