/*
 * Drives the member-lessons pie screen. It first loads today's lessons for all venues. Moving the
 * start date back and choosing a venue then reloads the total and the slices once the menu is
 * tapped. The second test checks that each date picker keeps its old date and shows a toast when a
 * pick would put the start after the end.
 */
package com.evletix.erpleader.module.view;

import com.evletix.erpleader.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ChartPieActivityTest extends StatsTest {

    @Test
    public void memberLessonsPerCourseBetweenTwoPickedDatesInAVenue() throws Exception {
        ChartPieActivity a = open(ChartPieActivity.class, null);
        // today, all venues: 6 lessons
        waitText(msg(a), "共计6节");
        assertEquals("私教增肌：2 私教减脂：1 燃脂单车：1 流瑜伽：1 搏击操：1", slices(a.mPieView));

        // pickDate returns the date it set, so matching text proves a start seven days back was
        // accepted.
        assertEquals(pickDate(a.tvStart, 7), a.tvStart.getText().toString());
        Screens.click(a.tvVenues);
        choose("朝阳店");
        Screens.click(menu(a));
        // 朝阳店 over the last 7 days and today: 8 lessons
        waitText(msg(a), "共计8节");
        assertEquals("私教减脂：2 燃脂单车：2 流瑜伽：2 私教增肌：1 普拉提：1", slices(a.mPieView));
    }

    @Test
    public void aStartAfterTheEndOrAnEndBeforeTheStartIsRefused() throws Exception {
        ChartPieActivity a = open(ChartPieActivity.class, null);
        String today = a.tvStart.getText().toString();
        pickDate(a.tvStart, -1);
        assertEquals("开始日期不得大于结束日期", toast());
        assertEquals(today, a.tvStart.getText().toString());
        pickDate(a.tvEnd, 1);
        assertEquals("结束日期不得小于开始日期", toast());
        assertEquals(today, a.tvEnd.getText().toString());
    }
}
