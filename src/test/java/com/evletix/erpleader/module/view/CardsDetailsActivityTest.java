/*
 * Tests the card-type details screen reached from an approval: its fields, the sub-screens its
 * rows open, the contract web page, and approving or rejecting from it. open launches the screen
 * with the category id in "id" and the approval id in "ids", both as strings, and waits for
 * cardsDetailBean to load. sub clicks a row and waits for the rows of the list screen it opens.
 * status reads back the approval's stored status: the asserts expect 2 after approval, 3 after
 * rejection and 1 while still in progress.
 */
package com.evletix.erpleader.module.view;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.evletix.erpleader.ErpTest;
import com.evletix.erpleader.R;
import com.evletix.erpleader.Screens;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CardsDetailsActivityTest extends ErpTest {

    private int status(int approval) {
        JsonObject a = server.find("approvals", approval);
        // Returns -1 when the server has no such approval, so a missing record fails the assert
        // instead of throwing here.
        return a == null ? -1 : a.get("status").getAsInt();
    }

    private CardsDetailsActivity open(String category, String approval) throws Exception {
        final CardsDetailsActivity card = Screens.launch(CardsDetailsActivity.class,
                new Intent().putExtra("id", category).putExtra("ids", approval));
        // The fields and sub-screen rows read from cardsDetailBean, so the screen is only checked
        // once the load has set it.
        Screens.waitFor(() -> card.cardsDetailBean != null);
        return card;
    }

    private RecyclerView sub(CardsDetailsActivity card, int row, int rows) throws Exception {
        Screens.click(card.findViewById(row));
        // row is the layout id to click; the screen it opens must contain an rv_content list.
        RecyclerView rv = Screens.next().findViewById(R.id.rv_content);
        Rows.await(rv, rows);
        return rv;
    }

    @Test
    public void cardTypeItsSubScreensAndContractThenApprove() throws Exception {
        signIn("zhangwei");
        CardsCheckDetailsActivity approval = Screens.launch(CardsCheckDetailsActivity.class,
                new Intent().putExtra("id", 1).putExtra("id2", "1").putExtra("type", 0));
        Rows.await(approval.mRvContent, 3);
        // tv_one on the approval details screen opens the card-type screen for approval 1.
        Screens.click(approval.findViewById(R.id.tv_one));
        final CardsDetailsActivity card = (CardsDetailsActivity) Screens.next();
        Screens.waitFor(() -> card.cardsDetailBean != null);
        assertEquals("名称：尊爵年卡", card.tv1Left.getText().toString());
        assertEquals("类型：健身", card.tv1Right.getText().toString());
        assertEquals("有效期：365天", card.tv2Left.getText().toString());
        assertEquals("售价：3280-3680元", card.tv4Left.getText().toString());
        assertEquals("优惠价：3280元", card.tv4Right.getText().toString());
        assertEquals("转让次数：1", card.tv19Left.getText().toString());
        assertEquals("每次最低天数：7天", card.tv20Right.getText().toString());

        // rlAll1 opens a screen of plain text fields rather than a list, so it is read directly
        // instead of through sub.
        Screens.click(card.rlAll1);
        CardsDetail_Basic_Activity basic = (CardsDetail_Basic_Activity) Screens.next();
        assertEquals("激活期限：30天", basic.tv2Right.getText().toString());
        RecyclerView out = sub(card, R.id.rl_all_2, 2);
        assertEquals("售卖场馆：朝阳店", Rows.text(out, 0, R.id.tv_6_left));
        assertEquals("售卖张数：不限", Rows.text(out, 1, R.id.tv_6_right));
        RecyclerView universal = sub(card, R.id.rl_all_3, 2);
        assertEquals("通用场馆：朝阳店，海淀店，望京店", Rows.text(universal, 0, R.id.tv_10_left));
        assertEquals("通店限制：4月", Rows.text(universal, 1, R.id.tv_10_right));
        RecyclerView group = sub(card, R.id.rl_all_4, 2);
        assertEquals("课程名称：燃脂单车，流瑜伽", Rows.text(group, 0, R.id.tv_13_left));
        assertEquals("每日节数：不限节", Rows.text(group, 0, R.id.tv_13_right));
        RecyclerView bound = sub(card, R.id.rl_all_5, 1);
        assertEquals("私课节数：6节", Rows.text(bound, 0, R.id.tv_17_left));
        Screens.click(card.rlHetong);
        Activity contract = Screens.next();
        assertEquals("合同详情", ((TextView) contract.findViewById(R.id.tv_toolbarTitle)).getText().toString());
        // The contract screen is a BaseWebViewActivity, and the shadow's last loadData call holds
        // the page, which must contain 入会协议.
        assertTrue(shadowOf(((BaseWebViewActivity) contract).wvWebview).getLastLoadData().data.contains("入会协议"));

        // Approving from the card screen sets approval 1 to status 2, the same result as approving
        // from the details screen.
        Screens.click(card.tvTwo);
        Screens.waitFor(() -> "审批成功".equals(toast()));
        assertEquals(2, status(1));
    }

    @Test
    public void aRowTappedAfterTheLoadFailedOpensNothing() throws Exception {
        signIn("zhangwei");
        // Stopping the server before launch makes the load fail, so cardsDetailBean stays null and
        // the rows must ignore clicks.
        server.stop();
        final CardsDetailsActivity card = Screens.launch(CardsDetailsActivity.class,
                new Intent().putExtra("id", "1").putExtra("ids", "1"));
        Screens.waitFor(() -> card.getString(R.string.net_error).equals(toast()));
        Screens.click(card.rlAll1);
        Screens.click(card.rlHetong);
        // An empty started-activity queue shows that neither rlAll1 nor rlHetong opened a screen.
        assertNull(shadowOf(card).getNextStartedActivity());
    }

    @Test
    public void rejectThenDecidingAgainOrOutOfTurnIsRefused() throws Exception {
        signIn("zhangwei");
        CardsDetailsActivity card = open("2", "2");
        card.etContent.setText("库存不足");
        // A rejection with a reason sets status 3; a second decision on the same screen then gets
        // the ended toast.
        Screens.click(card.tvThree);
        Screens.waitFor(() -> "审批成功".equals(toast()));
        assertEquals(3, status(2));
        Screens.click(card.tvTwo);
        Screens.waitFor(() -> "该审批已结束".equals(toast()));
        card = open("3", "13");                         // copied to zhangwei, lina's turn
        Screens.click(card.tvTwo);
        Screens.waitFor(() -> "您不是当前审批人".equals(toast()));
        // Status 1 shows that the out-of-turn approval changed nothing.
        assertEquals(1, status(13));
    }
}
