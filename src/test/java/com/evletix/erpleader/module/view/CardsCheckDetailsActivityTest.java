/*
 * Covers the card-approval details screen: its header, decision timeline and copied names,
 * approving and rejecting, and commenting both there and through DisActivity. Some tests reach the
 * screen from CardsCheckActivity, so the row's extras are the ones the app itself sends. Others
 * launch it directly through open with an id, a fixed id2 of "1" and a type. After each action the
 * test reads the approval back with approval(id) to check its stored status, decision text or
 * comments. Several tests also check the toast and whether the screen finished or stayed open on a
 * refused action.
 */
package com.evletix.erpleader.module.view;

import android.content.Intent;
import android.view.View;

import com.evletix.erpleader.ErpTest;
import com.evletix.erpleader.R;
import com.evletix.erpleader.Screens;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CardsCheckDetailsActivityTest extends ErpTest {

    /**
     * Returns the server's JSON record for this approval id; the asserts read status, details and
     * comments from it.
     */
    private JsonObject approval(int id) {
        return server.find("approvals", id);
    }

    /** The card approvals as zhangwei sees them, on this tab, with this many rows. */
    private CardsCheckActivity list(int tab, int rows) throws Exception {
        // Signs in here, so the tests that start with list rely on it for the sign-in.
        signIn("zhangwei");
        CardsCheckActivity list = Screens.launch(CardsCheckActivity.class, new Intent());
        // Waits for the first tab's first page before switching tabs, so the tab change starts
        // from a loaded list.
        Rows.await(list.rvContent, 10);
        list.mTbLayout.getTabAt(tab).select();
        Rows.await(list.rvContent, rows);
        return list;
    }

    private CardsCheckDetailsActivity open(int id, int type) {
        // id is the approval and type is the int the list rows send; CardFragmentsTest shows 2
        // coming from the copied-to-me tab.
        Intent intent = new Intent().putExtra("id", id).putExtra("id2", "1").putExtra("type", type);
        return Screens.launch(CardsCheckDetailsActivity.class, intent);
    }

    @Test
    public void showsHeaderTimelineAndCopiedNames() throws Exception {
        CardsCheckActivity list = list(1, 4);
        Screens.tap(list.rvContent, 2);                  // approval 17, decided by lina then zhangwei
        CardsCheckDetailsActivity d = (CardsCheckDetailsActivity) Screens.next();
        // Four rows: the header, one timeline row for each of the two decisions, and the
        // copied-names footer.
        Rows.await(d.mRvContent, 4);
        assertEquals("陈静", Rows.text(d.mRvContent, 0, R.id.tv_name));
        assertEquals("已通过", Rows.text(d.mRvContent, 0, R.id.tv_state));
        assertEquals("审批类型：新增卡种", Rows.text(d.mRvContent, 0, R.id.tv_type));
        assertEquals("所在场馆：朝阳店", Rows.text(d.mRvContent, 0, R.id.tv_location));
        assertEquals("所在部门：销售部", Rows.text(d.mRvContent, 0, R.id.tv_bm));
        assertEquals("所属职位：会籍顾问", Rows.text(d.mRvContent, 0, R.id.tv_zw));
        assertEquals("李娜-已通过", Rows.text(d.mRvContent, 1, R.id.tv_name));
        assertEquals("张伟-已通过", Rows.text(d.mRvContent, 2, R.id.tv_name));
        assertEquals("抄送人：何晴", Rows.text(d.mRvContent, 3, R.id.tv_content));
        assertEquals(View.GONE, d.mLlContent.getVisibility());      // processed: read only
        // tv_four is the comment button, as commentOnOneCopiedToMe shows, so a processed approval
        // offers neither a decision nor a comment.
        assertEquals(View.GONE, d.mTvFour.getVisibility());
    }

    @Test
    public void approvingMovesTheItemFromPendingToProcessed() throws Exception {
        CardsCheckActivity list = list(0, 10);
        // Loads the second page first, so the reload after the result can show that the list went
        // back to page one.
        Rows.more(list.rvContent, 12);
        Screens.tap(list.rvContent, 0);                  // approval 1, the newest
        final CardsCheckDetailsActivity d = (CardsCheckDetailsActivity) Screens.next();
        Rows.await(d.mRvContent, 3);
        d.mEtContent.setText("价格合适");
        // tv_two approves and tv_three rejects, as the reject test shows; the screen finishes once
        // the server accepts the decision.
        Screens.click(d.findViewById(R.id.tv_two));
        Screens.waitFor(d::isFinishing);
        assertEquals("审批成功", toast());
        assertEquals(2, approval(1).get("status").getAsInt());
        // Feeds request code 1021 back to the list as if the details screen had returned, and the
        // list reloads. The pending tab now holds 11 approvals, ten of them on the first page.
        shadowOf(list).receiveResult(d.getIntent(), 1021, new Intent());
        Rows.await(list.rvContent, 10);
        assertEquals("申请人：高燕", Rows.text(list.rvContent, 0, R.id.tv_name));   // approval 2 now leads
        Rows.more(list.rvContent, 11);                   // and the second page comes again
        // The processed tab held four rows; the approval just decided makes five and comes first.
        list.mTbLayout.getTabAt(1).select();
        Rows.await(list.rvContent, 5);
        assertEquals("申请人：王芳", Rows.text(list.rvContent, 0, R.id.tv_name));
        assertEquals("已通过", Rows.text(list.rvContent, 0, R.id.tv_state));
    }

    @Test
    public void rejectKeepsTheReasonAndAnEndedApprovalIsRefused() throws Exception {
        signIn("zhangwei");
        // Approval 3 opened directly as pending. The reason typed in mEtContent becomes the
        // describe of the first details entry on the server.
        CardsCheckDetailsActivity d = open(3, 0);
        Rows.await(d.mRvContent, 3);
        d.mEtContent.setText("价格过低");
        Screens.click(d.findViewById(R.id.tv_three));
        Screens.waitFor(d::isFinishing);
        JsonObject decision = approval(3).getAsJsonArray("details").get(0).getAsJsonObject();
        assertEquals(3, approval(3).get("status").getAsInt());
        assertEquals("价格过低", decision.get("describe").getAsString());
        // Approval 15 has already passed, so approving it again is refused with a toast and the
        // screen stays open.
        CardsCheckDetailsActivity ended = open(15, 0);  // passed before
        Rows.await(ended.mRvContent, 3);
        Screens.click(ended.findViewById(R.id.tv_two));
        Screens.waitFor(() -> "该审批已结束".equals(toast()));
        assertFalse(ended.isFinishing());
    }

    @Test
    public void commentOnOneCopiedToMe() throws Exception {
        // Tab 2 is the copied-to-me tab, with five rows.
        CardsCheckActivity list = list(2, 5);
        Screens.tap(list.rvContent, 0);                  // approval 13
        final CardsCheckDetailsActivity d = (CardsCheckDetailsActivity) Screens.next();
        Rows.await(d.mRvContent, 3);
        assertEquals(View.GONE, d.mLlContent.getVisibility());
        // For a copied approval the approve/reject row is hidden and only the comment button
        // shows.
        assertEquals(View.VISIBLE, d.mTvFour.getVisibility());
        d.mEtContent.setText("请尽快处理");
        Screens.click(d.mTvFour);
        Screens.waitFor(d::isFinishing);
        assertEquals("评论成功", toast());
        JsonObject comment = approval(13).getAsJsonArray("comments").get(0).getAsJsonObject();
        assertEquals("请尽快处理", comment.get("content").getAsString());
        // employee_id 1 is the id the server records for the signed-in account that wrote the
        // comment.
        assertEquals(1, comment.get("employee_id").getAsInt());
    }

    @Test
    public void commentThroughDisActivity() throws Exception {
        signIn("zhangwei");
        // DisActivity takes the approval id as a String extra, unlike the int id of the details
        // screen.
        final DisActivity dis = Screens.launch(DisActivity.class, new Intent().putExtra("id", "19"));
        dis.mEtContent.setText("已知悉");
        // The toolbar menu text sends the comment.
        Screens.click(dis.findViewById(R.id.tv_toolbarMenu));
        Screens.waitFor(dis::isFinishing);
        assertEquals("已知悉", approval(19).getAsJsonArray("comments").get(0).getAsJsonObject().get("content").getAsString());
    }

    @Test
    public void emptyOrForbiddenCommentsAreRefused() throws Exception {
        signIn("zhangwei");
        CardsCheckDetailsActivity d = open(13, 2);
        Rows.await(d.mRvContent, 3);
        // On the details screen an empty comment still ends in the 网络异常 toast rather than a
        // prompt, so the test waits for that toast.
        Screens.click(d.mTvFour);
        Screens.waitFor(() -> "网络异常，请稍后重试".equals(toast()));
        DisActivity dis = Screens.launch(DisActivity.class, new Intent().putExtra("id", "13"));
        // DisActivity checks the empty box itself and shows its toast straight away, so no wait is
        // needed before the assert.
        Screens.click(dis.findViewById(R.id.tv_toolbarMenu));
        assertEquals("请先输入内容", toast());
        signIn("machao");                             // neither approver nor copied on approval 1
        dis = Screens.launch(DisActivity.class, new Intent().putExtra("id", "1"));
        dis.mEtContent.setText("看看");
        Screens.click(dis.findViewById(R.id.tv_toolbarMenu));
        Screens.waitFor(() -> "您不能评论该审批".equals(toast()));
        assertFalse(dis.isFinishing());
        // None of the refused attempts may add a comment to approval 13; the server may leave the
        // comments array absent or empty.
        assertTrue(approval(13).getAsJsonArray("comments") == null || approval(13).getAsJsonArray("comments").size() == 0);
    }
}
