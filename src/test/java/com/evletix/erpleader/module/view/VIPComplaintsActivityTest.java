/*
 * Checks the VIP complaint list against the test server's complaints table: paging on scroll,
 * filtering by venue and start date, and the details screen opened from a row. Expected values are
 * recomputed from the seed through since(), time() and complaint() rather than written out. Rows
 * are compared as id sets, so order does not matter. The filter screen is launched by hand from
 * the intent the list started, and its result is handed back with receiveResult before the list is
 * checked.
 */
package com.evletix.erpleader.module.view;

import android.content.Intent;
import android.view.View;

import com.evletix.erpleader.ErpTest;
import com.evletix.erpleader.R;
import com.evletix.erpleader.Screens;
import com.evletix.erpleader.module.view.bean.VIPComplaintsBean;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VIPComplaintsActivityTest extends ErpTest {

    /**
     * Waits for both the row count and the end of loading, so a page that is still arriving cannot
     * pass the check early.
     */
    private static void waitRows(final VIPComplaintsActivity list, final int rows) throws Exception {
        Screens.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return list.dataBean.size() == rows && !list.srLayout.isLoading();
            }
        });
    }

    private JsonObject complaint(String id) {
        return server.find("complaints", id);
    }

    /** The seed's complaints made since the start of the day this many days ago, of one venue or all (0). */
    private Set<String> since(int days, int venue) {
        // The cutoff is local midnight of that day; milliseconds are left unset but disappear in
        // the division to seconds below.
        Calendar from = Calendar.getInstance();
        from.add(Calendar.DAY_OF_MONTH, -days);
        from.set(Calendar.HOUR_OF_DAY, 0);
        from.set(Calendar.MINUTE, 0);
        from.set(Calendar.SECOND, 0);
        Set<String> ids = new HashSet<>();
        for (JsonElement e : server.table("complaints")) {
            JsonObject c = e.getAsJsonObject();
            // created_at is in seconds, so the cutoff is divided by 1000; a complaint made exactly
            // at midnight counts, and venue 0 skips the venue test.
            if (c.get("created_at").getAsLong() >= from.getTimeInMillis() / 1000
                    && (venue == 0 || c.get("venue_id").getAsInt() == venue)) {
                ids.add(c.get("id").getAsString());
            }
        }
        return ids;
    }

    /** When the complaint was made, as the list and the details show it (24-hour clock). */
    private static String time(JsonObject complaint) {
        // created_at is in seconds while Date takes milliseconds; the format uses the default time
        // zone, so the text follows the machine's clock.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(complaint.get("created_at").getAsLong() * 1000));
    }

    /**
     * A set drops repeats, so comparing its size with the row count shows whether any complaint
     * was listed twice.
     */
    private static Set<String> ids(List<VIPComplaintsBean.DataBean> rows) {
        Set<String> ids = new HashSet<>();
        for (VIPComplaintsBean.DataBean c : rows) {
            ids.add(c.getId());
        }
        return ids;
    }

    /** Opens the filter, picks the venue popup's row (or none, -1) and a start date, confirms and hands the result back. */
    private static void filter(VIPComplaintsActivity list, int venueRow, int daysAgo) throws Exception {
        // Robolectric records the started activity instead of running it, so the requested intent
        // is taken, launched and driven by hand, and its result code and intent are handed back to
        // the list.
        Screens.click(list.findViewById(R.id.tv_toolbarMenu));
        ShadowActivity.IntentForResult asked = shadowOf(list).getNextStartedActivityForResult();
        VIPComplaintsFilterActivity f = Screens.launch(VIPComplaintsFilterActivity.class, asked.intent);
        // -1 leaves the venue unset, which the second filter round uses to clear the earlier
        // venue.
        if (venueRow >= 0) {
            Screens.click(f.llCg);
            Taps.popupRow(venueRow);
        }
        Screens.click(f.llStime);
        Taps.daysAgo(daysAgo);
        Screens.click(f.findViewById(R.id.tv_toolbarMenu));
        shadowOf(list).receiveResult(asked.intent, shadowOf(f).getResultCode(), shadowOf(f).getResultIntent());
    }

    @Test
    public void openedWithoutExtrasListsComplaintsPageByPage() throws Exception {
        signIn("zhangwei");
        VIPComplaintsActivity list = Screens.launch(VIPComplaintsActivity.class, new Intent());
        // The total comes from the seed table, so the test holds for any count of at least ten
        // complaints.
        int all = server.table("complaints").size();
        waitRows(list, 10);
        VIPComplaintsBean.DataBean first = list.dataBean.get(0);
        View row = list.rvContent.findViewHolderForAdapterPosition(0).itemView;
        JsonObject seed = complaint(first.getId());
        assertEquals(seed.get("content").getAsString(), text(row, R.id.tv_content));
        assertEquals(time(seed), text(row, R.id.tv_time));
        assertTrue(text(row, R.id.tv_name).length() > 0);

        // Scrolling far past the end asks for more rows; the wait then expects every complaint to
        // be loaded once loading stops.
        list.rvContent.scrollBy(0, 100000);
        waitRows(list, all);
        assertEquals(all, ids(list.dataBean).size());
        // With nothing left, another scroll only gives the toast and must not change the list.
        list.rvContent.scrollBy(0, 100000);
        assertEquals("暂无更多数据...", toast());
        assertEquals(all, list.dataBean.size());
        // the oldest, made at 15:30 on this machine's clock (UTC) or later in the day
        assertEquals(time(complaint(list.dataBean.get(all - 1).getId())), Rows.text(list.rvContent, all - 1, R.id.tv_time));
    }

    @Test
    public void filterNarrowsToVenueAndDatesAndWithoutVenueKeepsAllVenues() throws Exception {
        signIn("zhangwei");
        VIPComplaintsActivity list = Screens.launch(VIPComplaintsActivity.class, new Intent());
        waitRows(list, 10);
        Screens.click(list.findViewById(R.id.tv_toolbarMenu));     // 筛选, then back without choosing
        ShadowActivity.IntentForResult none = shadowOf(list).getNextStartedActivityForResult();
        VIPComplaintsFilterActivity back = Screens.launch(VIPComplaintsFilterActivity.class, none.intent);
        // Backing out returns without a choice, so the first page of ten must stay as it was.
        back.onBackPressed();
        shadowOf(list).receiveResult(none.intent, shadowOf(back).getResultCode(), shadowOf(back).getResultIntent());
        assertEquals(10, list.dataBean.size());

        filter(list, 0, 7);
        // Popup row 0 is expected to be venue 11, and the list must hold exactly that venue's seed
        // complaints from seven days back.
        Set<String> expected = since(7, 11);
        // A non-empty set keeps the comparison from passing on an empty list.
        assertTrue(expected.size() > 0);
        waitRows(list, expected.size());
        assertEquals(expected, ids(list.dataBean));

        filter(list, -1, 7);
        expected = since(7, 0);
        // More complaints than venue 11 alone shows the venue was dropped, not carried over from
        // the previous filter.
        assertTrue(expected.size() > since(7, 11).size());
        waitRows(list, expected.size());
        assertEquals(expected, ids(list.dataBean));
        // After the venue is cleared, no message logged under this tag may contain the text null.
        List<ShadowLog.LogItem> asked = ShadowLog.getLogsForTag("aTAG");
        for (ShadowLog.LogItem request : asked) {
            assertFalse(request.msg, request.msg.contains("null"));
        }
    }

    @Test
    public void tappedComplaintShowsItsDetails() throws Exception {
        signIn("zhangwei");
        VIPComplaintsActivity list = Screens.launch(VIPComplaintsActivity.class, new Intent());
        waitRows(list, 10);
        // Row 1 rather than row 0 shows that the details belong to the tapped row.
        JsonObject seed = complaint(list.dataBean.get(1).getId());
        Screens.tap(list.rvContent, 1);
        final VIPComplaintsDetailsActivity d = (VIPComplaintsDetailsActivity) Screens.next();
        // The details fill in after the screen opens, so the wait is for the content text.
        Screens.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return d.tvContent.length() > 0;
            }
        });
        assertEquals("投诉详情", text(d.getWindow().getDecorView(), R.id.tv_toolbarTitle));
        assertEquals(seed.get("content").getAsString(), d.tvContent.getText().toString());
        // Venue ids 11 and 12 map to their names; any other id is expected to be the third venue.
        assertEquals(seed.get("venue_id").getAsInt() == 11 ? "朝阳店" : seed.get("venue_id").getAsInt() == 12 ? "海淀店" : "望京店",
                d.tvName.getText().toString());
        assertTrue(d.tvVipName.getText().toString().startsWith("会员：") && d.tvVipName.length() > 3);
        // A mobile here is 1 followed by ten more digits, eleven in all.
        assertTrue(d.tvVipTel.getText().toString().matches("联系电话：1\\d{10}"));
        assertEquals(time(seed), d.tvVipTime.getText().toString());
    }
}
