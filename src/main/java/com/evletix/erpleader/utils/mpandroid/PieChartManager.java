package com.evletix.erpleader.utils.mpandroid;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.List;

/** Fills a PieChart with named, coloured slices and redraws it. */
public class PieChartManager {

    private PieChart mPieChart;

    public PieChartManager(PieChart pieChart) {
        mPieChart = pieChart;
    }

    public void setDescription(String text) {
        mPieChart.getDescription().setText(text);
        mPieChart.invalidate();
    }

    /** One slice per value, labelled names[i] and coloured colors[i]. */
    public void setPieChart(List<String> names, List<Float> values, List<Integer> colors) {
        List<PieEntry> entries = new ArrayList<PieEntry>();
        for (int i = 0; i < values.size(); i++) {
            entries.add(new PieEntry(values.get(i), names.get(i)));
        }
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setColors(colors);
        mPieChart.setData(new PieData(dataSet));
        mPieChart.invalidate();
    }

    /** As {@link #setPieChart}, with centerText in the middle of the pie. */
    public void setPieChartText(List<String> names, List<Float> values, List<Integer> colors,
                                String centerText) {
        mPieChart.setCenterText(centerText);
        setPieChart(names, values, colors);
    }
}
