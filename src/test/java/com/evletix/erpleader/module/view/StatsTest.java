package com.evletix.erpleader.module.view;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evletix.erpleader.ErpTest;
import com.evletix.erpleader.R;
import com.evletix.erpleader.Screens;
import com.evletix.erpleader.module.view.bean.SelectCGBean;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the statistics, chart and ranking tests: popups, date pickers, lists, charts, seed sums. */
public abstract class StatsTest extends ErpTest {

    /** Signs in and opens the screen from its Intent, with the int extra "flag" when given. */
    protected <T extends Activity> T open(Class<T> screen, Integer flag) {
        signIn("zhangwei");
        Intent intent = new Intent();
        if (flag != null) {
            intent.putExtra("flag", flag);
        }
        return Screens.launch(screen, intent);
    }

    /** Taps the row showing this name (a venue, a behaviour) in the popup the screen showed last. */
    protected static void choose(String name) throws Exception {
        waitFor(() -> popup() != null && popup().isShowing());
        View content = popup().getContentView();
        RecyclerView rv = content.findViewById(R.id.rv_content);
        rv = rv != null ? rv : (RecyclerView) content.findViewById(R.id.lv_listview);
        BaseQuickAdapter adapter = (BaseQuickAdapter) rv.getAdapter();
        int row = 0;
        while (!name.equals(((SelectCGBean.DataBean) adapter.getItem(row)).getName())) {
            row++;
        }
        Screens.tap(rv, row);
    }

    /** Opens the date picker of this field and picks the day this many days before today. */
    protected static String pickDate(View field, int daysAgo) {
        Screens.click(field);
        return Taps.daysAgo(daysAgo);
    }

    protected static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        Screens.waitFor(condition);
    }

    /** The data rows, each as the texts of these ids joined by "/". */
    protected static String rows(RecyclerView rv, int... ids) {
        BaseQuickAdapter adapter = (BaseQuickAdapter) rv.getAdapter();
        List<String> out = new ArrayList<>();
        for (int p = adapter.getHeaderLayoutCount(); p < adapter.getItemCount() - adapter.getFooterLayoutCount(); p++) {
            View row = Screens.row(rv, p);
            List<String> texts = new ArrayList<>();
            for (int id : ids) {
                texts.add(((TextView) row.findViewById(id)).getText().toString());
            }
            out.add(String.join("/", texts));
        }
        return String.join(" ", out);
    }

    /** How many data rows the list's adapter holds. */
    protected static int items(RecyclerView rv) {
        BaseQuickAdapter adapter = (BaseQuickAdapter) rv.getAdapter();
        return adapter.getItemCount() - adapter.getHeaderLayoutCount() - adapter.getFooterLayoutCount();
    }

    /** The view and all views below it. */
    protected static List<View> all(View v) {
        List<View> list = new ArrayList<>();
        list.add(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            list.addAll(all(((ViewGroup) v).getChildAt(i)));
        }
        return list;
    }

    /** The bars of a chart as "label=value". */
    protected static String bars(HorizontalBarChart chart) {
        IBarDataSet set = chart.getData().getDataSetByIndex(0);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < set.getEntryCount(); i++) {
            BarEntry e = set.getEntryForIndex(i);
            out.add(chart.getXAxis().getValueFormatter().getFormattedValue(e.getX(), chart.getXAxis())
                    + "=" + new DecimalFormat("0.##").format(e.getY()));
        }
        return String.join(" ", out);
    }

    /** The labels of a pie's slices (the stand-in keeps what PieChartManager gave it). */
    protected static String slices(PieChart chart) throws Exception {
        Field data = PieChart.class.getDeclaredField("mData");
        data.setAccessible(true);
        PieDataSet set = ((PieData) data.get(chart)).getDataSet();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < set.getEntryCount(); i++) {
            out.add(set.getEntryForIndex(i).getLabel());
        }
        return String.join(" ", out);
    }

    /** The start of the period "d", "w", "m", "s" or "y" (today, this week ... this year), in epoch seconds. */
    protected static long start(String type) {
        LocalDate today = LocalDate.now();
        LocalDate from = type.equals("d") ? today : type.equals("w") ? today.with(DayOfWeek.MONDAY)
                : type.equals("m") ? today.withDayOfMonth(1)
                : type.equals("s") ? today.withDayOfMonth(1).withMonth((today.getMonthValue() - 1) / 3 * 3 + 1)
                : today.withDayOfYear(1);
        return from.atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
    }

    /** Seed records of the table from this time until now, of this venue (0: all). */
    protected int count(String table, String timeKey, long from, int venue) {
        int n = 0;
        for (JsonElement e : server.table(table)) {
            JsonObject o = e.getAsJsonObject();
            long t = o.get(timeKey).getAsLong();
            n += t >= from && t <= System.currentTimeMillis() / 1000
                    && (venue == 0 || o.get("venue_id").getAsInt() == venue) ? 1 : 0;
        }
        return n;
    }

    /** The seed's paid orders (paid, refund asked or refused) since this time, of this venue (0: all): their number and sum. */
    protected double[] paid(long from, int venue, boolean cardsOnly) {
        double[] out = new double[2];
        for (JsonElement e : server.table("orders")) {
            JsonObject o = e.getAsJsonObject();
            int status = o.get("status").getAsInt();
            if ((status == 2 || status == 4 || status == 6) && o.get("pay_money_time").getAsLong() >= from
                    && (venue == 0 || o.get("venue_id").getAsInt() == venue) && (!cardsOnly || o.has("category_id"))) {
                out[0]++;
                out[1] += o.get("total_price").getAsDouble();
            }
        }
        return out;
    }

    /** The toolbar's title, menu and message of a screen. */
    protected static String title(Activity a) {
        return ((TextView) a.findViewById(R.id.tv_toolbarTitle)).getText().toString();
    }

    protected static TextView menu(Activity a) {
        return a.findViewById(R.id.tv_toolbarMenu);
    }

    protected static TextView msg(Activity a) {
        return a.findViewById(R.id.tv_toolbarMsg);
    }
}
