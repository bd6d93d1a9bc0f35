package com.evletix.erpleader.module.view;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.evletix.erpleader.R;
import com.evletix.erpleader.Screens;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InfoListsTest extends StatsTest {

    private Activity list;
    private RecyclerView rv;

    /**
     * Opens the report for this year, loads all its pages (so many rows), then opens its filter
     * and picks the days from and to (days before today).
     */
    private MySelectActivity report(Class<? extends Activity> screen, int rows, int from, int to) throws Exception {
        signIn("zhangwei");
        list = Screens.launch(screen, new Intent().putExtra("type", "&type=y"));
        rv = list.findViewById(R.id.rv_content);
        waitFor(() -> items(rv) > 0);
        assertEquals(Math.min(rows, 10), items(rv));
        while (items(rv) < rows) {
            int before = items(rv);
            rv.scrollBy(0, 100000);
            waitFor(() -> items(rv) > before);
        }
        assertEquals(rows, items(rv));
        Screens.click(menu(list));
        MySelectActivity select = (MySelectActivity) Screens.next();
        pickDate(select.mTvStart, from);
        pickDate(select.mTvEnd, to);
        return select;
    }

    /** Confirms the filter, hands its answer back to the report and returns the report's only row. */
    private String apply(MySelectActivity select, int... ids) throws Exception {
        Screens.click(select.findViewById(R.id.tv_click));
        shadowOf(list).receiveResult(new Intent(list, MySelectActivity.class),
                shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        waitFor(() -> items(rv) == 1);
        return rows(rv, ids);
    }

    @Test
    public void lessonReportIsPagedThenFilteredByPickedDaysAndVenue() throws Exception {
        Set<String> pairs = new HashSet<>();
        for (JsonElement e : server.table("lessons")) {
            JsonObject l = e.getAsJsonObject();
            if (l.get("time").getAsLong() >= start("y")) {
                for (JsonElement m : l.getAsJsonArray("members")) {
                    pairs.add(l.get("coach_id") + "/" + m);
                }
            }
        }
        MySelectActivity select = report(InClassInfoListActivity.class, pairs.size(), 4, 4);
        Screens.click(select.tvLocation);
        choose("朝阳店");
        // 朝阳店 four days ago: one private lesson of 周杰 with 许晴
        assertEquals("周杰/许晴/13900000002/1/200.00",
                apply(select, R.id.tv_one, R.id.tv_two, R.id.tv_three, R.id.tv_four, R.id.tv_five));
    }

    @Test
    public void salesReportIsPagedThenFilteredByPickedDaysAndBehaviour() throws Exception {
        MySelectActivity select = report(SellInfoListActivity.class, (int) paid(start("y"), 0, false)[0], 12, 8);
        Screens.click(select.tvTyle);
        choose("办卡");
        // 12 to 8 days ago: 卡种续费, 办卡 and 私教小团体课程 were paid; 办卡 was 何平's 尊爵年卡
        assertEquals("何平/办卡/尊爵年卡/6800.00/" + LocalDate.now().minusDays(10),
                apply(select, R.id.tv_two, R.id.tv_three, R.id.tv_four, R.id.tv_five, R.id.tv_six));
    }
}
