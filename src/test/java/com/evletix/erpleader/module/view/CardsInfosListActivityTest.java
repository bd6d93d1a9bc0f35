/*
 * Tests the card income list and its filter screen, MySelectActivity. The list pages ten rows at a
 * time, and its toolbar menu opens the filter. The filter turns the chosen venue, reason, pay
 * method and date into a query-string fragment returned as the "url" extra. The list reloads with
 * that fragment when the result comes back under request code 101. The helpers drive the filter's
 * popup lists and date pickers, and day and midnight rebuild the date strings and epoch seconds
 * the filter should produce, so the asserts hold on whatever day the test runs.
 */
package com.evletix.erpleader.module.view;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.evletix.erpleader.ErpTest;
import com.evletix.erpleader.R;
import com.evletix.erpleader.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CardsInfosListActivityTest extends ErpTest {

    /** Opens a popup list of the filter and taps one of its rows. */
    private void choose(View field, int row) throws Exception {
        // The click opens the popup, and Taps.popupRow then taps the row at this index.
        Screens.click(field);
        Taps.popupRow(row);
    }

    /** Picks a day in the filter's date picker. */
    private void pick(View field, Calendar day) {
        Screens.click(field);
        // The latest dialog is taken to be the picker this click just opened.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        // Confirming with the positive button is what writes the date into the field.
        Screens.click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static String day(Calendar c) {
        // Uses the yyyy-MM-dd form that the filter puts in its date parameter.
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    @Test
    public void incomeListPagesAndItsFilterNarrowsIt() throws Exception {
        signIn("zhangwei");
        CardsInfosListActivity list = Screens.launch(CardsInfosListActivity.class, new Intent());
        Rows.await(list.mRvContent, 10);          // 13 paid card orders in all
        Rows.more(list.mRvContent, 13);
        Screens.click(list.findViewById(R.id.tv_toolbarMenu));
        MySelectActivity select = (MySelectActivity) Screens.next();
        // Opened from the income list, the filter keeps its time-range row, llTime, hidden.
        assertEquals(View.GONE, select.llTime.getVisibility());
        choose(select.tvLocation, 0);             // 朝阳店
        choose(select.tvPayWhy, 0);               // 办卡
        choose(select.tvPayStyle, 2);             // 微信
        Calendar today = Calendar.getInstance();
        pick(select.tvDate, today);
        Screens.click(select.findViewById(R.id.tv_click));
        String url = shadowOf(select).getResultIntent().getStringExtra("url");
        // Parameters come in the order date, venue, behavior, pay mode, each with a leading &. The
        // rows chosen above map to venue_id 11, 办卡 and 微信.
        assertEquals("&date=" + day(today) + "&venue_id=11&behavior=办卡&pay_money_mode=微信", url);
        // Hands the filter's result to the list as if the filter had returned under code 101, so
        // the list reloads with this url.
        shadowOf(list).receiveResult(select.getIntent(), 101, shadowOf(select).getResultIntent());
        Rows.await(list.mRvContent, 1);
        assertEquals("朝阳店", Rows.text(list.mRvContent, 0, R.id.tv_one));
        assertEquals("尊爵年卡", Rows.text(list.mRvContent, 0, R.id.tv_four));
    }

    @Test
    public void filterRulesAndAnEmptyResult() throws Exception {
        signIn("zhangwei");
        // With type 3 and nothing chosen, confirming is refused and the screen stays open.
        MySelectActivity select = Screens.launch(MySelectActivity.class, new Intent().putExtra("type", 3));
        Screens.click(select.findViewById(R.id.tv_click));
        assertEquals("请先选择筛选条件", toast());
        assertFalse(select.isFinishing());

        // With type 2 the filter uses start and end pickers: the end day is two months back and
        // the start three days before it.
        select = Screens.launch(MySelectActivity.class, new Intent().putExtra("type", 2));
        Calendar end = Calendar.getInstance();
        end.add(Calendar.MONTH, -2);
        Calendar start = (Calendar) end.clone();
        start.add(Calendar.DAY_OF_MONTH, -3);
        Calendar late = (Calendar) end.clone();
        late.add(Calendar.DAY_OF_MONTH, 1);
        pick(select.mTvEnd, end);
        // A start one day after the end is refused with a toast; the next pick of the start
        // replaces it.
        pick(select.mTvStart, late);
        assertEquals("开始日期不得大于结束日期", toast());
        pick(select.mTvStart, start);
        Screens.click(select.findViewById(R.id.tv_click));
        String url = shadowOf(select).getResultIntent().getStringExtra("url");
        // The range is sent as start and end in epoch seconds at local midnight of each picked
        // day.
        assertEquals("&start=" + midnight(start) + "&end=" + midnight(end), url);

        CardsInfosListActivity list = Screens.launch(CardsInfosListActivity.class, new Intent());
        Rows.await(list.mRvContent, 10);
        Screens.click(list.findViewById(R.id.tv_toolbarMenu));
        // The filter is never opened here: a hand-built url for venue 21 and today is fed back,
        // and it matches no order.
        shadowOf(list).receiveResult(shadowOf(list).peekNextStartedActivity(), 101,
                new Intent().putExtra("url", "&venue_id=21&date=" + day(Calendar.getInstance())));
        Rows.await(list.mRvContent, 0);
        assertEquals("没有相关数据", toast());
    }

    /**
     * Drops the time of day so the value matches a picked date. For example, a day picked at 15:30
     * yields that day's 00:00 in the default time zone, converted from milliseconds to seconds by
     * dividing by 1000.
     */
    private static long midnight(Calendar c) {
        Calendar d = (Calendar) c.clone();
        d.set(Calendar.HOUR_OF_DAY, 0);
        d.set(Calendar.MINUTE, 0);
        d.set(Calendar.SECOND, 0);
        d.set(Calendar.MILLISECOND, 0);
        return d.getTimeInMillis() / 1000;
    }
}
