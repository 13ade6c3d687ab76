/*
 * Checks that the home feed prompts for an update when the server publishes another version, and
 * that accepting the prompt downloads the apk and starts an install intent. setUp publishes a
 * version and keeps the previous values that publishVersion returns. tearDown publishes those
 * values back, so later tests see the server as before.
 */
package com.zalrolio.live.mall.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.TestUtil;
import com.zalrolio.live.mall.ui.menu.TabActivity;
import com.zalrolio.live.mall.ui.menu.home.fragment.HomeRecommendFragment;
import com.zalrolio.live.mall.ui.menu.mine.view.UpdateTipDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import backend.MallServer;

/** The update prompt of the home feed and its download. */
@RunWith(RobolectricTestRunner.class)
public class UpdatePromptTest {
    private MallServer server;
    private String[] offered;

    @Before
    public void setUp() {
        TestUtil.freshFileProvider();
        server = TestUtil.server();
        HomeTestSupport.loginNewUser();
        // publishVersion answers the earlier version and note as a two-element array, which
        // tearDown restores.
        offered = server.publishVersion("1.0.1", "修复问题");
    }

    @After
    public void tearDown() {
        server.publishVersion(offered[0], offered[1]);
    }

    @Test
    public void otherVersionPromptsAndTheDownloadOffersTheApkToInstall() throws Exception {
        TabActivity tabs = Robolectric.buildActivity(TabActivity.class).setup().get();
        // The prompt is a dialog tagged updateTipDialog in the recommend fragment's child fragment
        // manager; the wait covers both the fragment and the dialog appearing.
        TestUtil.waitFor("update prompt", () -> {
            HomeRecommendFragment home = HomeTestSupport.find(tabs, HomeRecommendFragment.class);
            return home != null && home.getChildFragmentManager().findFragmentByTag("updateTipDialog") != null;
        });
        UpdateTipDialog tip = (UpdateTipDialog) HomeTestSupport.find(tabs, HomeRecommendFragment.class)
                .getChildFragmentManager().findFragmentByTag("updateTipDialog");
        TestUtil.click(tip.getView().findViewById(R.id.button_update));
        // The success toast marks the end of the download, and only then is the started install
        // intent read.
        TestUtil.waitFor("download", () -> "下载成功".equals(ShadowToast.getTextOfLatestToast()));

        Intent install = TestUtil.started(tabs);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.cs.camera.fileProvider", install.getData().getAuthority());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // the offered file, by the provider's paths (res/xml/mine_file_paths.xml): apk/ in the external or internal files
        Uri uri = install.getData();
        // The first path segment picks the directory: apk means getExternalFilesDir("apk"),
        // anything else the apk folder under the internal files dir.
        File dir = "apk".equals(uri.getPathSegments().get(0)) ? tabs.getExternalFilesDir("apk") : new File(tabs.getFilesDir(), "apk");
        try (InputStream served = new URL(server.baseUrl() + "android_apk/koumentu.apk").openStream()) {
            // The saved file must equal, byte for byte, the apk the server serves.
            assertArrayEquals(served.readAllBytes(), Files.readAllBytes(new File(dir, uri.getLastPathSegment()).toPath()));
        }
    }
}
