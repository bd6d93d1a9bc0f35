// Stand-in for MPAndroidChart 3 (not served by any registry): only the members this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

/**
 * Draws the slices clockwise from the top, each in proportion to its value and in its colour,
 * with its label outside the pie, the centre text in a white hole, and the description at the
 * bottom right.
 */
public class PieChart extends View {

    private static final int TEXT_COLOR = 0xFF333333;

    private final Description mDescription = new Description();
    private final Paint mSlicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private PieData mData;
    private CharSequence mCenterText;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Dark text needs a light background when the layout gives none.
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        mTextPaint.setColor(TEXT_COLOR);
    }

    public void setData(PieData data) {
        mData = data;
        invalidate();
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text;
        invalidate();
    }

    public Description getDescription() {
        return mDescription;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float dp = getResources().getDisplayMetrics().density;
        float left = getPaddingLeft() + 8 * dp;
        float top = getPaddingTop() + 8 * dp;
        float right = getWidth() - getPaddingRight() - 8 * dp;
        float bottom = getHeight() - getPaddingBottom() - 8 * dp;
        mTextPaint.setTextSize(12 * dp);
        float lineHeight = mTextPaint.getFontSpacing();

        // The description is drawn even when there is no data, while MPAndroidChart draws it only
        // with data and shows its no-data text otherwise.
        if (mDescription.isEnabled() && mDescription.getText() != null) {
            mTextPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(mDescription.getText(), right,
                    bottom - mTextPaint.getFontMetrics().descent, mTextPaint);
        }
        if (mData == null) {
            return;
        }
        PieDataSet set = mData.getDataSet();
        float total = 0f;
        float labelWidth = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            total += set.getEntryForIndex(i).getValue();
            labelWidth = Math.max(labelWidth,
                    mTextPaint.measureText(set.getEntryForIndex(i).getLabel()));
        }

        // The pie sits above the description line, leaving room around it for the labels; on a
        // narrow view the labels are drawn smaller so that they fit beside the smallest pie.
        float cx = (left + right) / 2;
        float cy = (top + bottom - lineHeight) / 2;
        float minRadius = Math.min(right - left, bottom - top) / 6;
        float room = (right - left) / 2 - minRadius - 12 * dp;
        if (labelWidth > room && room > 0) {
            mTextPaint.setTextSize(12 * dp * room / labelWidth);
            labelWidth = room;
        }
        float radius = Math.min((right - left) / 2 - labelWidth - 12 * dp,
                (bottom - top - lineHeight) / 2 - lineHeight - 12 * dp);
        radius = Math.max(radius, minRadius);
        mOval.set(cx - radius, cy - radius, cx + radius, cy + radius);

        if (total > 0) {
            float angle = 270f;
            for (int i = 0; i < set.getEntryCount(); i++) {
                float sweep = 360f * set.getEntryForIndex(i).getValue() / total;
                mSlicePaint.setColor(set.getColor(i));
                canvas.drawArc(mOval, angle, sweep, true, mSlicePaint);

                double middle = Math.toRadians(angle + sweep / 2);
                float cos = (float) Math.cos(middle);
                float sin = (float) Math.sin(middle);
                canvas.drawLine(cx + cos * radius, cy + sin * radius,
                        cx + cos * (radius + 6 * dp), cy + sin * (radius + 6 * dp), mSlicePaint);
                mTextPaint.setTextAlign(cos >= 0 ? Paint.Align.LEFT : Paint.Align.RIGHT);
                Paint.FontMetrics fm = mTextPaint.getFontMetrics();
                // Only the entry label is drawn, outside the pie; MPAndroidChart by default draws
                // both the entry labels and the values inside the slices.
                canvas.drawText(set.getEntryForIndex(i).getLabel(),
                        cx + cos * (radius + 8 * dp),
                        cy + sin * (radius + 8 * dp) - (fm.ascent + fm.descent) / 2, mTextPaint);
                angle += sweep;
            }
        }

        mSlicePaint.setColor(Color.WHITE);
        canvas.drawCircle(cx, cy, radius / 2, mSlicePaint);
        if (mCenterText != null) {
            mTextPaint.setTextSize(14 * dp);
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            canvas.drawText(mCenterText.toString(), cx, cy - (fm.ascent + fm.descent) / 2,
                    mTextPaint);
        }
    }
}
