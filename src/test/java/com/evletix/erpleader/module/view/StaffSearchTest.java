/*
 * Drives SearchActivity in staff mode. search sets the query and clicks the hint row to run it,
 * and rows counts items only once the list is laid out, through StaffTabTest.shown. The tests
 * check paging of ten results, that a new query replaces the list, that a tap opens the matching
 * employee, and that an empty result shows the empty view.
 */
package com.evletix.erpleader.module.view;

import android.content.Intent;

import com.evletix.erpleader.ErpTest;
import com.evletix.erpleader.R;
import com.evletix.erpleader.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.evletix.erpleader.module.view.StaffTabTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** SearchActivity in its staff mode (no type), opened from the staff tab. */
@RunWith(RobolectricTestRunner.class)
public class StaffSearchTest extends ErpTest {

    private static void search(SearchActivity screen, String query) {
        // The search runs when the hint row is clicked after the text has been set.
        screen.mEtContent.setText(query);
        Screens.click(screen.mLlSearchHint);
    }

    private static int rows(SearchActivity screen) {
        // Returns 0 until the list is laid out, so a wait cannot pass on a stale adapter count.
        return StaffTabTest.shown(screen.mRvContent);
    }

    @Test
    public void staffSearchPagesStartsAgainForANewQueryAndOpensTheEmployee() throws Exception {
        signIn("zhangwei");
        Screens.click(StaffTabTest.openStaffTab().findViewById(R.id.iv_toolbarMenu));
        final SearchActivity screen = (SearchActivity) Screens.next();
        search(screen, "138000000");
        // The first page for this phone prefix holds 10 rows, and scrolling to the end loads a
        // second page, reaching 20.
        Screens.waitFor(() -> rows(screen) == 10);
        screen.mRvContent.scrollBy(0, 10000);
        Screens.waitFor(() -> rows(screen) == 20);
        search(screen, "1380000002");
        // Reaching 8 rather than 28 shows that the longer query replaced the list instead of
        // adding to it.
        Screens.waitFor(() -> rows(screen) == 8);
        assertEquals("何晴", row(screen.mRvContent, 0, R.id.tv_name));
        assertEquals("马超", row(screen.mRvContent, 1, R.id.tv_name));
        Screens.tap(screen.mRvContent, 1);
        PersonActivity person = (PersonActivity) Screens.next();
        // Row 1 of the new results is employee 21.
        assertEquals(21, person.getIntent().getIntExtra("id", -1));
    }

    @Test
    public void noMatchShowsTheEmptyView() throws Exception {
        signIn("zhangwei");
        // Launched without a type extra, which is the staff mode.
        final SearchActivity screen = Screens.launch(SearchActivity.class, new Intent());
        search(screen, "不存在");
        // No match shows the toast "没有相关数据" (no related data), shows the empty view and hides the
        // refresh layout.
        Screens.waitFor(() -> "没有相关数据".equals(toast()));
        assertTrue(screen.findViewById(R.id.rl_nothing).isShown());
        assertFalse(screen.srLayout.isShown());
    }
}
