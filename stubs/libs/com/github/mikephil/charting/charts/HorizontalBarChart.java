// Stand-in for MPAndroidChart 3 (not served by any registry): only the members this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

/**
 * Draws one horizontal bar per entry, the first entry at the bottom: the category label from the
 * X axis's formatter on the left, the bar (length in proportion to its value) and the value text.
 */
public class HorizontalBarChart extends View {

    private static final int TEXT_COLOR = 0xFF333333;

    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Legend mLegend = new Legend();
    /**
     * This bar chart keeps the description but never draws it, whereas MPAndroidChart draws an
     * enabled description at the bottom right.
     */
    private final Description mDescription = new Description();
    private final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mAxisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final DecimalFormat mValueFormat = new DecimalFormat("0.##");
    private BarData mData;

    public HorizontalBarChart(Context context) {
        this(context, null);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Dark text needs a light background when the layout gives none.
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        mTextPaint.setColor(TEXT_COLOR);
        mAxisPaint.setColor(Color.GRAY);
    }

    public void setData(BarData data) {
        mData = data;
        invalidate();
    }

    public BarData getData() {
        return mData;
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public Description getDescription() {
        return mDescription;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    /** No animation: the bars are drawn at once. */
    public void animateY(int durationMillis) {
        invalidate();
    }

    // Styling only: ignored.
    public void setDrawBarShadow(boolean enabled) {
    }

    public void setDrawValueAboveBar(boolean enabled) {
    }

    public void setMaxVisibleValueCount(int count) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    public void setFitBars(boolean enabled) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data the view draws nothing here, while MPAndroidChart draws its no-data text in
        // this case.
        if (mData == null) {
            return;
        }
        float dp = getResources().getDisplayMetrics().density;
        float left = getPaddingLeft() + 8 * dp;
        float top = getPaddingTop() + 8 * dp;
        float right = getWidth() - getPaddingRight() - 8 * dp;
        float bottom = getHeight() - getPaddingBottom() - 8 * dp;

        // First pass: the number of bars, the largest value and the room the texts need.
        int count = 0;
        float maxY = 0f;
        float labelWidth = 0f;
        float valueWidth = 0f;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IBarDataSet set = mData.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry entry = set.getEntryForIndex(i);
                count++;
                maxY = Math.max(maxY, entry.getY());
                String label = label(entry);
                mTextPaint.setTextSize(12 * dp);
                if (label != null) {
                    labelWidth = Math.max(labelWidth, mTextPaint.measureText(label));
                }
                mTextPaint.setTextSize(mData.getValueTextSize() * dp);
                valueWidth = Math.max(valueWidth,
                        mTextPaint.measureText(mValueFormat.format(entry.getY())));
            }
        }
        if (count == 0) {
            return;
        }
        float axisX = left + Math.min(labelWidth, (right - left) * 0.4f) + 6 * dp;
        float maxLength = right - valueWidth - 4 * dp - axisX;
        float rowHeight = (bottom - top) / count;
        // Only this one axis line is drawn, with no value-axis labels or grid lines, which
        // MPAndroidChart draws by default.
        canvas.drawLine(axisX, top, axisX, bottom, mAxisPaint);

        // Second pass: row 0 is at the bottom, as the X axis of a horizontal bar chart runs upwards.
        int row = 0;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IBarDataSet set = mData.getDataSetByIndex(s);
            mBarPaint.setColor(set.getColor());
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry entry = set.getEntryForIndex(i);
                // Rows follow the order of the entries across all data sets and ignore each
                // entry's x, which is used only for its label; MPAndroidChart places each bar at
                // its x value.
                float centerY = bottom - (row + 0.5f) * rowHeight;
                float length = maxY > 0 ? maxLength * entry.getY() / maxY : 0f;
                canvas.drawRect(axisX, centerY - rowHeight * 0.35f, axisX + length,
                        centerY + rowHeight * 0.35f, mBarPaint);

                String label = label(entry);
                if (label != null) {
                    mTextPaint.setTextSize(12 * dp);
                    mTextPaint.setTextAlign(Paint.Align.RIGHT);
                    canvas.drawText(label, axisX - 6 * dp, baseline(centerY), mTextPaint);
                }
                mTextPaint.setTextSize(mData.getValueTextSize() * dp);
                mTextPaint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(mValueFormat.format(entry.getY()), axisX + length + 4 * dp,
                        baseline(centerY), mTextPaint);
                row++;
            }
        }
    }

    private String label(BarEntry entry) {
        return mXAxis.getValueFormatter().getFormattedValue(entry.getX(), mXAxis);
    }

    /** The baseline that centres the text paint's current font on centerY. */
    private float baseline(float centerY) {
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        return centerY - (fm.ascent + fm.descent) / 2;
    }
}
