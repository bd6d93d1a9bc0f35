/*
 * Checks the statistics tab of the main screen: its four figure tiles, the group ranking, the
 * period tabs, the date and venue pickers, and the chart screens its tiles open. dashboard() signs
 * in and finds the tab's fragment among the main activity's fragments. It then waits for the
 * fragment's first figures. figures() and rank() join what the tests compare. The week's counts
 * are computed from the seed, while the day's figures are written out.
 */
package com.evletix.erpleader.module.view.fragment.main;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;

import com.evletix.erpleader.R;
import com.evletix.erpleader.Screens;
import com.evletix.erpleader.module.view.ChartBarActivity;
import com.evletix.erpleader.module.view.ChartHBarActivity;
import com.evletix.erpleader.module.view.MainActivity;
import com.evletix.erpleader.module.view.StatsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class StatisticalFragmentTest extends StatsTest {

    private MainActivity main;

    /** The 统计 tab as it shows after sign-in, once its first answer arrived. */
    private StatisticalFragment dashboard() throws Exception {
        signIn("zhangwei");
        main = Screens.launch(MainActivity.class, new Intent());
        StatisticalFragment f = null;
        // If more than one fragment matches, the last one found is used.
        for (Fragment x : main.getSupportFragmentManager().getFragments()) {
            if (x instanceof StatisticalFragment) {
                f = (StatisticalFragment) x;
            }
        }
        final StatisticalFragment s = f;
        // A non-empty first tile means the first answer has been shown.
        waitFor(() -> s.tvOne.getText().length() > 0);
        return s;
    }

    private static String figures(StatisticalFragment f) {
        // The four tiles in order, separated by single spaces, as the expected strings are
        // written.
        return f.tvOne.getText() + " " + f.tvTwo.getText() + " " + f.tv_three.getText() + " " + f.tv_four.getText();
    }

    private static String rank(StatisticalFragment f) {
        return rows(f.rvContent, R.id.tv_index, R.id.tv_content, R.id.tv_num1, R.id.tv_num2);
    }

    @Test
    public void showsTheDaysFiguresAndGroupRankingThenTheWeeks() throws Exception {
        StatisticalFragment f = dashboard();
        // today: 9 entries, 10380 paid (1.04 万元), 3 private lessons, 3 complaints
        assertEquals("9 1.04 3 3", figures(f));
        assertEquals("1/燃脂单车/4/1 2/流瑜伽/3/1 3/搏击操/2/1", rank(f));

        f.tabLayout.getTabAt(1).select();
        // The week's entries are counted from the seed from the week's start, so the check holds
        // on any day.
        String week = count("entries", "time", start("w"), 0) + "";
        waitText(f.tvOne, week);
    }

    @Test
    public void aPickedDayOrVenueNarrowsTheFigures() throws Exception {
        StatisticalFragment f = dashboard();
        Screens.click(f.ivToolbarMenu);
        Dialog picker = ShadowDialog.getLatestDialog();
        List<View> views = all(picker.getWindow().getDecorView());
        int wheel = 0;
        // Wheels are set in the order they appear in the view tree, so that order must be year,
        // month, day; a fourth picker would run past the array.
        for (View v : views) {
            if (v instanceof NumberPicker) {
                ((NumberPicker) v).setValue(new int[]{2, 2, 14}[wheel++]); // 2019年 3月 15日
            }
        }
        for (View v : views) {
            // Clicking each button with this text confirms the picked date.
            if (v instanceof Button && "确定".equals(((Button) v).getText().toString())) {
                Screens.click(v);
            }
        }
        // the seed's records of that day: 3 entries, 2400 paid, 1 private lesson, 1 complaint
        waitFor(() -> "3".equals(f.tvOne.getText().toString()));
        // 2400 paid shows as 0.24, the sum over 10000 to two places.
        assertEquals("3 0.24 1 1", figures(f));
        assertEquals("1/燃脂单车/3/1 2/流瑜伽/2/1", rank(f));

        f.tabLayout.getTabAt(1).select();
        // The week tab is expected to show the whole week's count even after a day was picked.
        waitText(f.tvOne, count("entries", "time", start("w"), 0) + "");
        Screens.click(f.ivImg);
        choose("朝阳店");             // back to tab 0, whose request goes out beside the pick's own
        assertEquals("朝阳店", f.tvToolbarMsg.getText().toString());
        // every dashboard request sent has had its answer (the fragment logs both)
        waitFor(() -> ShadowLog.getLogsForTag("TAG").stream().mapToInt(l -> l.msg.contains("count/index") ? 1
                : l.msg.contains("group_rank") ? -1 : 0).sum() == 0);
        // today in 朝阳店: 6 entries, 7280 paid, 1 private lesson, 2 complaints
        assertEquals("6 0.73 1 2", figures(f));
        // The paid tile above rounds 7280 / 10000 = 0.728 to 0.73; the venue's ranking holds two
        // groups.
        assertEquals("1/燃脂单车/4/1 2/流瑜伽/3/1", rank(f));
    }

    @Test
    public void itsTilesOpenTheEntryTheSalesAndTheLessonCharts() throws Exception {
        StatisticalFragment f = dashboard();
        // The entry and sales charts repeat today's 9 entries and 10380 paid shown on the tiles;
        // the lesson chart reports 6 lessons.
        Screens.click(f.ll_one);
        ChartBarActivity entries = (ChartBarActivity) Screens.next();
        waitText(entries.findViewById(R.id.tv_toolbarMsg), "总计9人");
        Screens.click(f.ll_two);
        ChartHBarActivity sales = (ChartHBarActivity) Screens.next();
        waitText(sales.findViewById(R.id.tv_toolbarMsg), "总计10380.0元");
        Screens.click(f.ll_three);
        ChartHBarActivity lessons = (ChartHBarActivity) Screens.next();
        waitText(lessons.findViewById(R.id.tv_toolbarMsg), "总计6节");
    }
}
