package com.evletix.erpleader;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.evletix.erpleader.module.view.MainActivity;
import com.evletix.erpleader.module.view.fragment.FragmentFactory;
import com.evletix.erpleader.utils.SpUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowToast;

import erp.ErpServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests that talk to the ERP API: each test gets a fresh stand-in loaded from its seed,
 * and the app's requests go to it through the erp.api setting.
 */
public abstract class ErpTest {
    protected ErpServer server;

    @Before
    public void startServer() {
        server = ErpServer.start();
        System.setProperty("erp.api", server.url());
    }

    @After
    public void stopServer() {
        Screens.closeAll();
        System.clearProperty("erp.api");
        server.stop();
    }

    /** Saves a login of this seed user (password erp123) as the login screen does. */
    protected void signIn(String username) {
        SpUtils sp = SpUtils.getInstance();
        sp.put("tooken", server.login(username, "erp123"));
        for (JsonElement user : server.table("users")) {
            JsonObject u = user.getAsJsonObject();
            if (username.equals(u.get("username").getAsString())) {
                sp.put("pid", u.get("pid").getAsString());
                sp.put("style", u.get("style").getAsString());
            }
        }
        sp.put("loginState", true);
    }

    /** Adds a unit to the stand-in's organisations: a company under pid 0, a venue under a company. */
    protected void addOrganization(int id, int pid, String name) {
        JsonObject unit = new JsonObject();
        unit.addProperty("id", id);
        unit.addProperty("pid", pid);
        unit.addProperty("name", name);
        server.table("organizations").add(unit);
    }

    /** Opens the main screen on this bottom tab and returns the tab's fragment. */
    protected static Fragment openTab(int index) {
        MainActivity main = Screens.launch(MainActivity.class, new Intent());
        ((ViewPager) main.findViewById(R.id.vp_content)).setCurrentItem(index);
        shadowOf(Looper.getMainLooper()).idle();
        return FragmentFactory.createFragment(index);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The text of the TextView with this id below root. */
    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Waits until the view shows this text. */
    protected static void waitText(TextView view, String text) throws Exception {
        Screens.waitFor(() -> text.equals(view.getText().toString()));
    }
}
