/*
 * Reads sizes from the current context's resources and display metrics, sets the status bar style
 * on a given activity, and reads the version name from the package manager.
 */
package com.zalrolio.live.mall.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

/**
 * Screen and status bar measures, and the app's version name.
 */
public class ScreenUtils {
    public static int getStatusBarHeight(Context context) {
        // Looks up the system dimension by name; a device without it gives 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int dp2px(float dp, Context context) {
        // Adding 0.5 before the int cast rounds to the nearest pixel; 10 dp at density 2.625 gives
        // 26.25 + 0.5, which becomes 26.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Draws the window under the status bar; dark status bar icons when isDark.
     */
    public static void setLightStatusBar(Activity activity, boolean isDark) {
        // Below Android M nothing is changed: neither the layout flags nor the bar color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // These flags let the window draw under the status bar while the layout stays stable;
            // the light-status-bar flag is what turns the icons dark.
            int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            if (isDark) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            activity.getWindow().getDecorView().setSystemUiVisibility(flags);
            activity.getWindow().setStatusBarColor(android.graphics.Color.TRANSPARENT);
        }
    }

    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An empty string is returned when the app's own package cannot be found.
            return "";
        }
    }
}
