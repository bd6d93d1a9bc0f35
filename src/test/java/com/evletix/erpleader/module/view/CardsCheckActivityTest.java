/*
 * Walks the card-approval list the way a user reaches it, from MainActivity's work tab, then
 * checks its three tabs, paging, pull-to-refresh, the search screen it links to, and the empty
 * case. Every tab shares one RecyclerView, so each Rows.await count checks the rows of the tab
 * just selected, as served for the signed-in account. The search test continues from the list into
 * SearchActivity and then into CardsCheckDetailsActivity, checking the extras the tapped row
 * sends.
 */
package com.evletix.erpleader.module.view;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.evletix.erpleader.ErpTest;
import com.evletix.erpleader.R;
import com.evletix.erpleader.Screens;
import com.evletix.erpleader.module.view.fragment.main.WorkFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CardsCheckActivityTest extends ErpTest {

    /** 工作 tab → 卡种审批, as the user opens it. */
    private CardsCheckActivity open() throws Exception {
        MainActivity main = Screens.launch(MainActivity.class, new Intent());
        Screens.click(main.mLlOne);
        // Clicking mLlOne is expected to attach a WorkFragment; the loop finds it among the
        // attached fragments and clicks its rl_one row. If none is attached, no row is clicked.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof WorkFragment) {
                Screens.click(f.getView().findViewById(R.id.rl_one));
            }
        }
        // The activity started by the rl_one click is taken as the next screen; the cast fails if
        // a different activity was started.
        return (CardsCheckActivity) Screens.next();
    }

    @Test
    public void tabsShowTheirOwnRowsRefreshAndPage() throws Exception {
        signIn("zhangwei");
        CardsCheckActivity a = open();
        Rows.await(a.rvContent, 10);            // 12 waiting for zhangwei, 10 a page
        assertEquals("申请人：王芳", Rows.text(a.rvContent, 0, R.id.tv_name));
        assertEquals("卡名称：尊爵年卡", Rows.text(a.rvContent, 0, R.id.tv_name_card));
        assertEquals("审批中", Rows.text(a.rvContent, 0, R.id.tv_state));
        // Scrolling for more appends the remaining two rows to the first ten.
        Rows.more(a.rvContent, 12);
        a.mTbLayout.getTabAt(1).select();        // processed by zhangwei: one page
        Rows.await(a.rvContent, 4);
        assertEquals("已通过", Rows.text(a.rvContent, 0, R.id.tv_state));
        assertEquals("已拒绝", Rows.text(a.rvContent, 1, R.id.tv_state));
        a.mTbLayout.getTabAt(2).select();        // copied to zhangwei
        Rows.await(a.rvContent, 5);
        // Returning to tab 0 resets paging: the list shows ten rows again before more loads the
        // rest.
        a.mTbLayout.getTabAt(0).select();
        Rows.await(a.rvContent, 10);
        Rows.more(a.rvContent, 12);              // load-more works again after the switches
        a.srLayout.autoRefresh();                // a pull back to page 1
        Rows.await(a.rvContent, 10);
    }

    @Test
    public void searchShowsTheTabsApprovalsAndOpensTheOneTapped() throws Exception {
        signIn("zhangwei");
        CardsCheckActivity list = open();
        Rows.await(list.rvContent, 10);
        // The toolbar menu icon opens the search screen, which Screens.next returns.
        Screens.click(list.findViewById(R.id.iv_toolbarMenu));
        SearchActivity search = (SearchActivity) Screens.next();
        search.mEtContent.setText("杨磊");
        // Clicking the hint row submits the text in mEtContent; each new search replaces the
        // previous results.
        Screens.click(search.mLlSearchHint);
        Rows.await(search.mRvContent, 2);        // 杨磊's approvals waiting for zhangwei
        search.mEtContent.setText("舞蹈");
        Screens.click(search.mLlSearchHint);
        Rows.await(search.mRvContent, 4);        // 舞蹈季卡 approvals waiting for zhangwei
        assertEquals("申请人：杨磊", Rows.text(search.mRvContent, 1, R.id.tv_name));
        Screens.tap(search.mRvContent, 1);
        // peekNextStartedActivity reads the intent without removing it from the queue, unlike
        // getNextStartedActivity; the details screen is then taken from Screens.next.
        Intent sent = shadowOf(search).peekNextStartedActivity();
        assertEquals(6, sent.getIntExtra("id", -1));
        // id2 travels as a String while id is an int; the row at position 1 carries approval 6
        // with id2 "3".
        assertEquals("3", sent.getStringExtra("id2"));
        final CardsCheckDetailsActivity details = (CardsCheckDetailsActivity) Screens.next();
        Rows.await(details.mRvContent, 3);        // header, zhangwei's turn, cc footer
        assertEquals("杨磊", Rows.text(details.mRvContent, 0, R.id.tv_name));
        assertEquals(View.VISIBLE, details.mLlContent.getVisibility());   // pending: approve or reject
    }

    @Test
    public void anEmptyTabSaysSo() throws Exception {
        signIn("machao");                        // nothing waits for machao
        CardsCheckActivity a = open();
        // With no rows, the toast is the only sign that the load finished, so the test waits for
        // it before checking the adapter is empty.
        Screens.waitFor(() -> "没有相关数据".equals(toast()));
        assertEquals(0, a.rvContent.getAdapter().getItemCount());
    }
}
