/*
 * Tests the staff tab and the unit screens it leads to: the units with their staff counts, the
 * step down to sub-units and staff lists, paging, the footer total, the empty view and sharing to
 * WeChat. staffTab signs in, then openStaffTab starts MainActivity, clicks the 员工 tab and waits
 * for its list. loaded, shown, list and row are static and reused by PersonTest and
 * StaffSearchTest. Without a WeChat package, sharing shows a toast. With one installed,
 * weChatAnswers sends a reply back through the SDK into WXEntryActivity.
 */
package com.evletix.erpleader.module.view;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.drawable.TransitionDrawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evletix.erpleader.ErpTest;
import com.evletix.erpleader.R;
import com.evletix.erpleader.Screens;
import com.evletix.erpleader.module.view.fragment.FragmentFactory;
import com.evletix.erpleader.utils.wx.WXShare;
import com.evletix.erpleader.wxapi.WXEntryActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The staff tab (StaffFragment) and the unit lists it opens: StaffItemActivity, PersonListActivity. */
@RunWith(RobolectricTestRunner.class)
public class StaffTabTest extends ErpTest {

    /** Starts the main screen with this saved login, opens the 员工 tab and waits for its list. */
    private View staffTab(String user) throws Exception {
        // The login is saved before the main screen starts, which openStaffTab relies on.
        signIn(user);
        return openStaffTab();
    }

    /** Starts the main screen with the saved login, opens the 员工 tab and waits for its list. */
    static View openStaffTab() throws Exception {
        MainActivity main = Screens.launch(MainActivity.class, new Intent());
        Screens.click(main.mLlTwo);
        // Index 2 is the fragment behind the 员工 tab, and its view holds the list.
        View tab = FragmentFactory.createFragment(2).getView();
        loaded(list(tab));
        return tab;
    }

    /** Waits until the list shows rows besides its footer. */
    static void loaded(final RecyclerView list) throws Exception {
        // More than 1, because the footer alone is one item.
        Screens.waitFor(() -> shown(list) > 1);
    }

    /** The count of rows, once the list has laid them out. */
    static int shown(RecyclerView list) {
        // A list that still awaits layout or has no children counts as 0; for example, 3 adapter
        // items with a layout pending give 0.
        boolean laidOut = !list.isLayoutRequested() && list.getChildCount() > 0;
        return laidOut ? list.getAdapter().getItemCount() : 0;
    }

    static RecyclerView list(View root) {
        return (RecyclerView) root.findViewById(R.id.rv_content);
    }

    /** The text of a view in the row at this position. */
    static String row(RecyclerView list, int position, int id) {
        // findViewByPosition only finds laid-out rows, so the position must be on screen.
        return text(list.getLayoutManager().findViewByPosition(position), id);
    }

    @Test
    public void staffTabListsTheUnitsWithTheirStaffAndOpensTheUnit() throws Exception {
        View tab = staffTab("zhangwei");
        RecyclerView list = list(tab);
        // 3 items: the two companies and the footer, whose total is 27 people.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("悦动健身集团", row(list, 0, R.id.tv_content));
        assertEquals("力行健身有限公司", row(list, 1, R.id.tv_content));
        assertEquals("共27人", text(tab, R.id.tv_count));
        Screens.tap(list, 0);
        assertEquals("悦动健身集团", text(Screens.next(), R.id.tv_toolbarTitle));
    }

    @Test
    public void theFooterCountsTheStaffOfEveryLoadedPage() throws Exception {
        // The nine added companies plus the two seeded ones make 11 units, which need two pages.
        for (int id = 1001; id <= 1009; id++) {          // nine companies without staff: two pages
            addOrganization(id, 0, "公司" + id);
        }
        View tab = staffTab("zhangwei");
        final RecyclerView list = list(tab);
        list.scrollBy(0, 10000);
        // 12 items means both pages loaded, 11 units plus the footer.
        Screens.waitFor(() -> list.getAdapter().getItemCount() == 12);
        // The footer still counts 27, because the added companies have no staff.
        assertEquals("共27人", Rows.text(list, 11, R.id.tv_count));   // the footer
    }

    @Test
    public void aVenueManagerSeesHisVenuesUnitsAlsoAfterARefreshAndATapOpensTheStaffList() throws Exception {
        // A venue manager sees only his venue's units.
        View tab = staffTab("machao");
        RecyclerView list = list(tab);
        final SmartRefreshLayout refresh = (SmartRefreshLayout) tab.findViewById(R.id.sr_layout);
        refresh.autoRefresh();
        Screens.waitFor(() -> !refresh.isRefreshing());
        // After the refresh there are still 4 items: 3 units plus the footer, totalling 2 people.
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("销售部", row(list, 0, R.id.tv_content));
        assertEquals("共2人", text(tab, R.id.tv_count));
        // One page only: the load-more footer says there is no more.
        assertEquals("没有更多数据了", ((TextView) refresh.getChildAt(1)).getText().toString());
        Screens.tap(list, 0);
        PersonListActivity staff = (PersonListActivity) Screens.next();
        assertEquals("销售部", text(staff, R.id.tv_toolbarTitle));
    }

    @Test
    public void subUnitsGoOneLevelDeeperThenToTheStaff() throws Exception {
        // A company opens its venues, a venue opens its departments, and a department opens the
        // staff list.
        Screens.tap(list(staffTab("zhangwei")), 0);
        StaffItemActivity company = (StaffItemActivity) Screens.next();
        loaded(company.mRvContent);
        assertEquals(4, company.mRvContent.getAdapter().getItemCount());
        assertEquals("朝阳店", row(company.mRvContent, 0, R.id.tv_content));
        assertEquals("望京店", row(company.mRvContent, 2, R.id.tv_content));
        Screens.tap(company.mRvContent, 0);
        StaffItemActivity venue = (StaffItemActivity) Screens.next();
        assertEquals("朝阳店", text(venue, R.id.tv_toolbarTitle));
        loaded(venue.mRvContent);
        // A refresh of the venue screen reloads the same 4 items.
        venue.srLayout.autoRefresh();
        Screens.waitFor(() -> !venue.srLayout.isRefreshing());
        assertEquals(4, venue.mRvContent.getAdapter().getItemCount());
        assertEquals("销售部", row(venue.mRvContent, 0, R.id.tv_content));
        Screens.tap(venue.mRvContent, 1);
        PersonListActivity staff = (PersonListActivity) Screens.next();
        assertEquals("教练部", text(staff, R.id.tv_toolbarTitle));
    }

    @Test
    public void staffListShowsNamePositionAndCountAndOpensTheEmployee() throws Exception {
        Screens.tap(list(staffTab("lina")), 0);
        PersonListActivity staff = (PersonListActivity) Screens.next();
        loaded(staff.mRvContent);
        // 5 items: 4 employees plus the footer, matching "共4人".
        assertEquals(5, staff.mRvContent.getAdapter().getItemCount());
        assertEquals("王芳", row(staff.mRvContent, 0, R.id.tv_name));
        assertEquals("销售经理", row(staff.mRvContent, 0, R.id.tv_content));
        assertEquals("共4人", text(staff, R.id.tv_count));
        Screens.tap(staff.mRvContent, 1);
        PersonActivity person = (PersonActivity) Screens.next();
        // Row 1 is employee 4.
        assertEquals(4, person.getIntent().getIntExtra("id", -1));
    }

    @Test
    public void aLargeUnitShowsAvatarsAndPagesAndAUnitWithoutStaffShowsTheEmptyView() throws Exception {
        signIn("zhangwei");
        final PersonListActivity coaches = Screens.launch(PersonListActivity.class,
                new Intent().putExtra("id", 112).putExtra("title", "教练部"));
        loaded(coaches.mRvContent);
        // The first page holds 10 of the 13 coaches, and the 11th item is the footer.
        assertEquals(11, coaches.mRvContent.getAdapter().getItemCount());
        // Glide fades from the placeholder to the avatar it loaded from the stand-in.
        final ImageView avatar = (ImageView) coaches.mRvContent.getLayoutManager().findViewByPosition(0)
                .findViewById(R.id.iv_head);
        Screens.waitFor(() -> avatar.getDrawable() instanceof TransitionDrawable);
        coaches.mRvContent.scrollBy(0, 10000);
        // The second page brings the 3 remaining coaches: 13 rows plus the footer make 14.
        Screens.waitFor(() -> coaches.mRvContent.getAdapter().getItemCount() == 14);
        assertEquals("共13人", Rows.text(coaches.mRvContent, 13, R.id.tv_count));   // the footer
        // Unit 123 has no staff, so it shows the empty-data toast and the empty view.
        PersonListActivity desk = Screens.launch(PersonListActivity.class,
                new Intent().putExtra("id", 123).putExtra("title", "前台"));
        Screens.waitFor(() -> "没有相关数据".equals(toast()));
        assertTrue(desk.findViewById(R.id.rl_nothing).isShown());
        assertFalse(desk.srLayout.isShown());
    }

    @Test
    public void shareFromTheFootersSaysWeChatIsMissing() throws Exception {
        View tab = staffTab("machao");
        // The footer row holding tv_count is the share button, so its parent is clicked.
        Screens.click((View) tab.findViewById(R.id.tv_count).getParent());
        // With no WeChat package installed, sharing stops at the toast "您还未安装微信客户端" (WeChat not
        // installed).
        assertEquals("您还未安装微信客户端", toast());
        Screens.tap(list(tab), 0);
        PersonListActivity staff = (PersonListActivity) Screens.next();
        loaded(staff.mRvContent);
        // The toast record is cleared before each footer is checked, so each assertion sees that
        // screen's own toast.
        ShadowToast.reset();
        Screens.click((View) staff.findViewById(R.id.tv_count).getParent());
        assertEquals("您还未安装微信客户端", toast());
        StaffItemActivity units = Screens.launch(StaffItemActivity.class,
                new Intent().putExtra("id", 12).putExtra("title", "海淀店"));
        loaded(units.mRvContent);
        ShadowToast.reset();
        Screens.click((View) units.findViewById(R.id.tv_count).getParent());
        assertEquals("您还未安装微信客户端", toast());
    }

    /** The signing certificate of WeChat that the served SDK checks before it talks to WeChat. */
    private static final String WECHAT_SIGNATURE = "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e74301e170d3131303131393134333933325a170d3431303131313134333933325a3081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e7430819f300d06092a864886f70d010101050003818d0030818902818100c05f34b231b083fb1323670bfbe7bdab40c0c0a6efc87ef2072a1ff0d60cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859e52428a064555d80db448cdcacc1aea2501eba06f8bad12a4fa49d85cacd7abeb68945a5cb5e061629b52e3254c373550ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e930203010001300d06092a864886f70d0101050500038181009c8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce545842d5f520aea69550b6bd8bfd94e987b75a3077eb04ad341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9d9cc6f6ace57c746515f71234df3a053e33ba93ece5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b891499";

    /** Hands this answer to the app as WeChat sends it: through the SDK's channel, with WeChat's token. */
    private static void weChatAnswers(int code) throws Exception {
        // Builds a share reply carrying this code, packs it into a bundle addressed to
        // WXEntryActivity and sends it through the SDK's channel.
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = code;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        // Robolectric records the started activity instead of running it, so the test takes the
        // intent, adds WeChat's message token and launches it itself.
        Intent answer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                .putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        // WXEntryActivity finishes as soon as it has handled the reply.
        assertTrue(Screens.launch(WXEntryActivity.class, answer).isFinishing());
    }

    @Test
    public void aShareGoesToWeChatAndItsAnswerShows() throws Exception {
        // A package with WeChat's name and signing certificate makes the SDK treat WeChat as
        // installed.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature(WECHAT_SIGNATURE)};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        View tab = staffTab("machao");
        Screens.click((View) tab.findViewById(R.id.tv_count).getParent());
        // The share starts an activity in WeChat's package, carrying a sendreq link with the app
        // id.
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
        assertEquals("weixin://sendreq?appid=" + WXShare.APP_ID, sent.getStringExtra(ConstantsAPI.CONTENT));
        // An OK reply shows "分享成功" (shared), and a user cancel shows "分享取消" (cancelled).
        weChatAnswers(BaseResp.ErrCode.ERR_OK);
        assertEquals("分享成功", toast());
        weChatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL);
        assertEquals("分享取消", toast());
    }
}
