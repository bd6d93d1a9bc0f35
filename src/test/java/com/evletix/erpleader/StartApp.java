package com.evletix.erpleader;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import erp.ErpServer;

/**
 * The start: starts the ERP API stand-in and points the app at it (erp.api), launches the
 * manifest's launcher activity, follows the screens it opens, then prints the screen that shows and
 * saves its screenshot as target/start.png.
 * Run it with: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        ErpServer server = ErpServer.start();
        System.setProperty("erp.api", server.url());
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity screen = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        for (Activity next = Screens.next(); next != null; next = Screens.next()) {
            screen = next;
        }
        File file = new File("target/start.png");
        Screens.screenshot(screen, file);
        System.out.println("Showing: " + screen.getClass().getSimpleName() + ", screenshot: " + file.getAbsolutePath());
        server.stop();
    }
}
