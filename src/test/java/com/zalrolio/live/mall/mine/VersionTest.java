/*
 * Tests VersionManage, which compares the app's version with the one the server publishes and
 * downloads a newer APK, and VersionContentActivity, which lists release notes. open() logs in,
 * then polls the private versionContent field reflectively, using its being set as the sign that
 * the server's answer arrived. The download test publishes a newer version on the test server. It
 * restores the previous version and notes in a finally block, so other tests see the server's
 * version again even if an assertion fails.
 */
package com.zalrolio.live.mall.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.TestUtil;
import com.zalrolio.live.mall.ui.menu.mine.activity.VersionContentActivity;
import com.zalrolio.live.mall.ui.menu.mine.activity.VersionManage;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import backend.MallServer;

/** Version (VersionManage): current and server version, release notes, and the download of a newer one. */
@RunWith(RobolectricTestRunner.class)
public class VersionTest {

    private static VersionManage open() throws InterruptedException {
        TestUtil.loginAs(MineTestSupport.newPhone());
        VersionManage version = Robolectric.buildActivity(VersionManage.class).setup().get();
        // Polling a private field by name ties this helper to VersionManage's internals; if that
        // field were renamed, the condition would stay false.
        TestUtil.waitFor("server version", () -> ReflectionHelpers.getField(version, "versionContent") != null);
        return version;
    }

    private static String text(VersionManage version, int id) {
        return ((TextView) version.findViewById(id)).getText().toString();
    }

    @Test
    public void sameVersionIsLatestAndNotesAreSplitAtHash() throws Exception {
        VersionManage version = open();
        // The app and the server both report 1.0.0, so the page shows the up-to-date label and a
        // tap on the row only shows a toast.
        assertEquals("Version1.0.0", text(version, R.id.current_version));
        assertEquals("已是最新版本", text(version, R.id.version_number));
        TestUtil.click(version.findViewById(R.id.version_layout));
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());

        TestUtil.click(version.findViewById(R.id.about_version_layout));
        Intent notes = TestUtil.started(version);
        String content = notes.getStringExtra("versionContent");
        VersionContentActivity list = Robolectric.buildActivity(VersionContentActivity.class, notes).setup().get();
        RecyclerView rows = list.findViewById(R.id.mRecycler);
        // The notes travel as one string with # separators, and each piece becomes one row; for
        // example "更快#更稳" gives two rows.
        String[] notesSent = content.split("#");
        assertTrue(notesSent.length > 1);
        assertEquals(notesSent.length, rows.getAdapter().getItemCount());
        for (int i = 0; i < notesSent.length; i++) {
            // A row may put something before its note, so the check is only that the row's first
            // text ends with that note.
            assertTrue(TestUtil.texts(MineTestSupport.row(rows, i)).get(0).endsWith(notesSent[i]));
        }
    }

    @Test
    public void newerVersionIsShownAndItsApkDownloaded() throws Exception {
        TestUtil.freshFileProvider();
        MallServer mall = TestUtil.server();
        // publishVersion returns the previous version and notes, which are kept in old so the
        // finally block can restore them.
        String[] old = mall.publishVersion("1.1.0", "更快#更稳");
        try {
            VersionManage version = open();
            assertEquals("Version1.1.0", text(version, R.id.version_number));
            TestUtil.click(version.findViewById(R.id.version_layout));
            TestUtil.waitFor("downloaded", () -> "下载成功".equals(ShadowToast.getTextOfLatestToast()));
            // The APK is looked for first in the external files dir under apk, then in the
            // internal files dir at apk/koumentu.apk.
            File apk = new File(version.getExternalFilesDir("apk"), "koumentu.apk");
            if (!apk.exists()) {
                apk = new File(version.getFilesDir(), "apk/koumentu.apk");
            }
            byte[] data = Files.readAllBytes(apk.toPath());
            // An APK is a ZIP archive, so a downloaded file begins with the two bytes PK.
            assertEquals("PK", new String(data, 0, 2, "ISO-8859-1"));
        } finally {
            mall.publishVersion(old[0], old[1]);
        }
    }
}
