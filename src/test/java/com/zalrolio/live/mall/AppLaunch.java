/*
 * Runs the launcher under Robolectric with native graphics and follows the intent it started into
 * whichever screen it chose. It then waits until that screen is laid out, prints the visible texts
 * of its window and saves the drawn window as a PNG.
 */
package com.zalrolio.live.mall;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.zalrolio.live.mall.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README), not part of the test suite: starts the backend stand-in, runs the
 * launcher under Robolectric pointed at it, prints the texts of the screen that opens and writes
 * its screenshot to target/screenshots/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLaunch {
    @Test
    public void start() throws Exception {
        // Asking for the server first starts it and sets mall.baseUrl, so the property is in place
        // before SplashActivity is built.
        System.out.println("backend stand-in at " + TestUtil.server().baseUrl());
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = TestUtil.started(splash);
        // The class is read from the intent, so the screen shown is whatever the launcher chose
        // for the current stored login.
        Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, next).setup().visible().get();
        // Until the decor view has a width, createBitmap below would be given zero and throw.
        TestUtil.waitFor("layout", () -> activity.getWindow().getDecorView().getWidth() > 0);
        View decor = activity.getWindow().getDecorView();
        System.out.println("screen: " + screen.getSimpleName());
        for (String text : TestUtil.texts(decor)) {
            System.out.println("  " + text);
        }
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File out = new File("target/screenshots/start.png");
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            // This fails the run if the PNG could not be encoded.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos));
        }
        System.out.println("screenshot: " + out.getAbsolutePath());
    }
}
