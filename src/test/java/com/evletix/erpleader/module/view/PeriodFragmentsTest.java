/*
 * Tests the statistics fragments by hosting each in a plain activity and waiting for its list to
 * fill. The day, week and month dashboards show entry counts and course rows, and the day
 * dashboard's complaints tile opens the complaints screen. The ranking fragments from the factory
 * must sum to the paid sales of their period, and the card fragment lists today's paid card sales.
 */
package com.evletix.erpleader.module.view;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evletix.erpleader.R;
import com.evletix.erpleader.Screens;
import com.evletix.erpleader.base.App;
import com.evletix.erpleader.module.view.bean.TopSalesBean;
import com.evletix.erpleader.module.view.fragment.FragmentFactory;
import com.evletix.erpleader.module.view.fragment.tongji.DayFragment;
import com.evletix.erpleader.module.view.fragment.tongji.MonFragment;
import com.evletix.erpleader.module.view.fragment.tongji.WeekFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PeriodFragmentsTest extends StatsTest {

    /** Shows the fragment in a plain activity and returns its list once it has rows. */
    private static RecyclerView host(Fragment fragment) throws Exception {
        FragmentActivity activity = Screens.launch(FragmentActivity.class, new Intent());
        // commitNow attaches the fragment at once, so its view can be read on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView rv = fragment.getView().findViewById(R.id.rv_content);
        // The adapter is set only once data has arrived, so both it and a non-zero item count are
        // required.
        waitFor(() -> rv.getAdapter() != null && items(rv) > 0);
        return rv;
    }

    /** The first figure (entries) of a tongji fragment's header. */
    private static TextView entries(RecyclerView rv) {
        // The header is the list's item at position 0.
        return rv.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_one);
    }

    @Test
    public void dayWeekAndMonthDashboardsShowTheirFiguresAndTheDaysComplaintsTileOpensTheComplaints() throws Exception {
        signIn("zhangwei");
        App.venue_id = "";
        RecyclerView day = host(new DayFragment());
        assertEquals("9", entries(day).getText().toString());
        assertEquals("1/燃脂单车/4/1 2/流瑜伽/3/1 3/搏击操/2/1",
                rows(day, R.id.tv_index, R.id.tv_content, R.id.tv_num1, R.id.tv_num2));
        // The week and month entry counts are counted from the server's entries table from the
        // start of each period.
        assertEquals("" + count("entries", "time", start("w"), 0), entries(host(new WeekFragment())).getText().toString());
        assertEquals("" + count("entries", "time", start("m"), 0), entries(host(new MonFragment())).getText().toString());

        Screens.click(day.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_four));
        assertTrue(Screens.next() instanceof VIPComplaintsActivity);
    }

    @Test
    public void rankingFragmentsOfTheFactoriesShowTheirPeriodsSales() throws Exception {
        signIn("zhangwei");
        // Factory position i matches types[i]: day, week, month, "s" and year.
        String[] types = {"d", "w", "m", "s", "y"};
        for (int i = 0; i < types.length; i++) {
            RecyclerView rv = host(FragmentFactory.createSalesFragment(i));
            double sum = 0;
            for (int row = 0; row < items(rv); row++) {
                sum += Double.parseDouble(((TopSalesBean.DataBean) ((BaseQuickAdapter) rv.getAdapter()).getItem(row)).getSum());
            }
            // Each ranking's row sums must equal the second value paid returns for the same
            // period. The tolerance absorbs double rounding, and the type names the failing
            // period.
            assertEquals(types[i], paid(start(types[i]), 0, false)[1], sum, 0.001);
            // The first row is ranked 1.
            assertEquals("1", Rows.text(rv, 0, R.id.tv_top));
        }
        // Card fragment 0 lists today's paid card sales as name, behaviour and amount.
        RecyclerView cards = host(FragmentFactory.createCsFragment(0));
        // today's paid card sales
        assertEquals("钱多多/办卡/3680.00 何平/卡种续费/1200.00 何平/办卡/1200.00",
                rows(cards, R.id.tv_name, R.id.tv_count, R.id.tv_class_count));
    }
}
